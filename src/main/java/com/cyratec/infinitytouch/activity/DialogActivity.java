/*
 * Shows activity_dialog and turns off finish-on-touch-outside, so a tap outside its window leaves
 * the activity open.
 */
package com.cyratec.infinitytouch.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyratec.infinitytouch.R;

public class DialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        this.setFinishOnTouchOutside(false);
    }
}
