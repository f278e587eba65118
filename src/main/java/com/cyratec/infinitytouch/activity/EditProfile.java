package com.cyratec.infinitytouch.activity;

import android.os.Bundle;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.base.BaseActivity;

/**
 * Inflates activity_edit_profile only when instance state is saved. onCreate is inherited
 * unchanged.
 */
public class EditProfile extends BaseActivity {

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        setContentView(R.layout.activity_edit_profile);
    }
}
