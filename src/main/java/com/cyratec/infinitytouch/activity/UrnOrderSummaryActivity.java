/*
 * Displays the activity_urn_order_summary layout and nothing more; no data is read, loaded or
 * bound here.
 */
package com.cyratec.infinitytouch.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyratec.infinitytouch.R;

public class UrnOrderSummaryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urn_order_summary);
    }
}
