/*
 * Shows a prompt that either sends the user to the app's store listing or closes the hosting
 * activity. onCreateView inflates the layout, binds the two views with ButterKnife and then
 * attaches the click listeners. The update button opens the listing through goToPlaystore.
 * onResume stretches the dialog window to the full screen width and a fixed height taken from
 * resources.
 */
package com.cyratec.infinitytouch.fragment.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.Home;

public class DialogFragment_UpdateApp extends DialogFragment {
    private View rootView;



    @BindView(R.id.btn_update)
    Button btn_update;
    @BindView(R.id.tvBtn_cancel)
    TextView tvBtn_cancel;

    public DialogFragment_UpdateApp() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dialog_fragment__update_app, container, false);
        setFragment();
        return rootView;
    }

    public void setupOnclick() {
        btn_update.setOnClickListener(view -> {
                    goToPlaystore();
                }
        );
        tvBtn_cancel.setOnClickListener(view -> {
            Intent intent=new Intent(getActivity(),Home.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Closes the hosting activity, which also takes this dialog away.
            getActivity().finish();
        });
    }

    public void setFragment() {
        ButterKnife.bind(this, rootView);
        initFields();
        setupOnclick();
    }

    public void initFields() {
    }


    private void goToPlaystore() {
        final String appPackageName = getActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // getAttributes returns WindowManager.LayoutParams, so the cast in setAttributes holds;
        // setting the attributes back is what applies the new width and height.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = getResources().getDimensionPixelSize(R.dimen.height_dialogFragment_updateApp);
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
    }
}
