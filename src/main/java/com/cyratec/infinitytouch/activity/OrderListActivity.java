/*
 * Shows the order list screen by inflating its layout on creation, after BaseActivity's own
 * onCreate runs.
 */
package com.cyratec.infinitytouch.activity;

import android.os.Bundle;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.base.BaseActivity;

public class OrderListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
    }
}
