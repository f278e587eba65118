/*
 * Collects a street address in a dialog, checks it, and hands it to the hosting activity.
 * onCreateView inflates the layout, and setFragment then binds the views with ButterKnife and
 * attaches the two click listeners. Submit runs checkValidation, builds an Address from the text
 * fields and passes it to OrderSummaryActivity.setAddressData before dismissing; cancel only
 * dismisses. The window size is set twice: onStart applies 1000 by 700 pixels, then onResume,
 * which runs after onStart, replaces that with the width and height from the dimension resources.
 */
package com.cyratec.infinitytouch.fragment.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.OrderSummaryActivity;
import com.cyratec.infinitytouch.model.pojo.Address;

public class DialogFragment_AddAddress extends DialogFragment {
    private View rootView;



    @BindView(R.id.btn_addAddress_submit)
    Button btn_submit;
    @BindView(R.id.btn_addAddress_cancel)
    TextView tvBtn_cancels;

    @BindView(R.id.et_addAddress_line1)
    EditText et_addressLine1;
    @BindView(R.id.et_addAddress_line2)
    EditText et_addressLine2;
    @BindView(R.id.et_addAddress_city)
    EditText et_city;
    @BindView(R.id.et_addAddress_state)
    EditText et_state;
    @BindView(R.id.et_addAddress_zipCode)
    EditText et_zipCode;

    public DialogFragment_AddAddress() {
    }

    @Override
    public void onResume() {
        //code to manage dialog fragment size is below.
        super.onResume();
        // getDialog() is not null-checked here, unlike in onStart, so this relies on the fragment
        // being shown as a dialog.
        Window window = getDialog().getWindow();
        window.setLayout(getResources().getDimensionPixelSize(R.dimen.layout_width_dialogFragment_addAddress),
                getResources().getDimensionPixelSize(R.dimen.layout_height_dialogFragment_addAddress));
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_dialog_fragment));

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_add_address, container, false);
        setFragment();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog == null)
            return;

        // These raw pixel values last only until onResume applies the dimension-based layout.
        dialog.getWindow().setLayout(1000, 700);
    }

    public void setupOnclick() {
        btn_submit.setOnClickListener(view -> {
            if (checkValidation()) {
                // The fields are read only after validation passes; the host must be
                // OrderSummaryActivity, because any other activity makes the cast below throw
                // ClassCastException on submit.
                Address address = getAddressData();
                ((OrderSummaryActivity) getActivity()).setAddressData(address);
                getDialog().dismiss();
            }

        });
        tvBtn_cancels.setOnClickListener(view -> {
            getDialog().dismiss();
        });
    }

    public void setFragment() {
        // Binding has to come before setupOnclick, since the listeners are set on the bound
        // fields, which are null until this call fills them.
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

    private Address getAddressData() {
        Address address = new Address();
        address.setAddressLine1(et_addressLine1.getText().toString());
        address.setAddressLine2(et_addressLine2.getText().toString());
        address.setCity(et_city.getText().toString());
        address.setZipCode(et_zipCode.getText().toString());
        address.setState(et_state.getText().toString());
        // The country is fixed to "USA" and is never taken from user input.
        address.setCountry("USA");

        return address;
    }

    private boolean checkValidation() {
        if (et_addressLine1.getText().length() == 0 ||
                et_city.getText().length() == 0 ||
                et_zipCode.getText().length() == 0 ||
                et_state.getText().length() == 0) {
            Toast.makeText(getActivity(), "Fields cannot be blank", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_zipCode.getText().length() != 5) {
            // Only the length is checked: "1234" fails here, while any five characters, digits or
            // not, pass.
            Toast.makeText(getActivity(), "Enter valid zip code", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }

    }





}
