/*
 * Runs BaseActivity's creation steps before setting its layout, and adds no fields, listeners or
 * other lifecycle overrides of its own.
 */
package com.cyratec.infinitytouch.activity;

import android.os.Bundle;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.base.BaseActivity;

/**
 * Inflates activity_edit_profile when the activity is created.
 */
public class EditProfile extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
    }
}
