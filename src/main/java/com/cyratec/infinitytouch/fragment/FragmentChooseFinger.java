/*
 * Dialog that lets the user pick one of ten fingers from a spinner and hands the chosen finger
 * name to the hosting activity. onAttach stores the activity as the completion listener, and the
 * activity must implement OnCompleteListener. onCreateView builds the spinner entries from the
 * finger-name string array, led by a "Select Finger" placeholder. The button reports either a
 * finger name or "fingerprintNotSelected", then closes the dialog.
 */
package com.cyratec.infinitytouch.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentChooseFinger extends DialogFragment {

    @BindView(R.id.btn_chooseFinger)        Button btn_chooseFinger;

    @BindView(R.id.spinner_fingerNumber)    Spinner fingerList;

    /**
     * Spinner entries: position 0 is the placeholder, and position n (1 to 10) shows finger n.
     */
    List<String> fingerNumber = new ArrayList<>();
    List<String> list_fingerName;

    private OnCompleteListener mListener;
    View parentView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_fragment_choose_finger, container, false);
        ButterKnife.bind(this,parentView);

        //  create list of finger name
        list_fingerName = Arrays.asList(getResources().getStringArray(R.array.fingerNameList));

        //  create list of finger number
        fingerNumber.add("Select Finger");
        // Needs the fingerNameList array to hold at least ten names; for example, i = 3 gives "3 [
        // " plus the name at index 2 plus " ]".
        for (int i = 1; i <= 10; i++){
            fingerNumber.add(String.valueOf(i) + " [ " + list_fingerName.get(i - 1) + " ]");
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, fingerNumber);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fingerList.setAdapter(adapter);

        btn_chooseFinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spinner position p maps to name index p - 1; for example, position 4 sends
                // list_fingerName.get(3).
                int fingerNo = fingerList.getSelectedItemPosition();

                // The placeholder check sits inside the loop, so with an empty name list no
                // callback is sent at all, and a position of -1 (nothing selected) also matches no
                // branch.
                for(int i = 0; i < list_fingerName.size(); i++){
                    if(fingerNo == 0){
                        mListener.onComplete("fingerprintNotSelected");
                        break;
                    }else if((fingerNo - 1) == i) {
                        mListener.onComplete(list_fingerName.get(i));
                        break;
                    }
                }
                // Runs whatever the outcome, so the dialog closes even when no finger was
                // reported.
                dismiss();
            }
        });
        return parentView;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // The cast fails when the host activity does not implement the interface, and the
            // rethrow adds a message naming that context.
            mListener = (OnCompleteListener) context;
        } catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString() + " must implement OnCompleteListener");
        }
    }
    /**
     * Callback that receives either a finger name from fingerNameList or the literal
     * "fingerprintNotSelected".
     */
    public interface OnCompleteListener
    {
        public abstract void onComplete(String inputtext);
    }
}
