/*
 * Displays the activity_fingerprint_capturing_usb layout and nothing more: it binds no views, sets
 * no listeners and holds no state.
 */
package com.cyratec.infinitytouch.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyratec.infinitytouch.R;

public class FingerprintCapturingActivity_Usb extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint_capturing_usb);
    }
}
