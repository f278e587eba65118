/*
 * Shows the form layout, where one button opens FingerprintActivity on top, leaving this activity
 * on the back stack.
 */
package com.cyratec.infinitytouch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.base.BaseActivity;

public class FormActivity extends BaseActivity {

    @BindView(R.id.add_fingerprint)
    Button btn_addFingerprint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);

        ButterKnife.bind(this);


        // Not finished after starting, so Back from the fingerprint screen returns here.
        btn_addFingerprint.setOnClickListener(v -> {

            Intent addFingerprintIntent = new Intent(this, FingerprintActivity.class);
            startActivity(addFingerprintIntent);

        });
    }

}
