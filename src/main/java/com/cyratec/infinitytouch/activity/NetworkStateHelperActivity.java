/*
 * Shows a no-connection screen with a retry button, then lets the user retry and closes itself
 * once the network is back. Tapping retry swaps the button for a progress bar and a reconnecting
 * message. After a 500 ms delay it checks isInternetAvailable. If the check passes, the activity
 * finishes; if it fails or throws, the no-connection layout comes back.
 */
package com.cyratec.infinitytouch.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.base.BaseActivity;

public class NetworkStateHelperActivity extends BaseActivity {

    @BindView(R.id.ivBtn_networkStateHelper_retry)
    ImageView ivBtn_retry;

    @BindView(R.id.pb_networkStateHelper_loading)
    ProgressBar pb_loading;

    @BindView(R.id.tv_networkStateHelper_message)
    TextView tv_message;


    /**
     * Delay in milliseconds before the connectivity check, so the reconnecting state stays visible
     * briefly.
     */
    private final int LOADER_DELAY_TIME = 500;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_state_helper);
        // Must run before initFields and setupOnClick, because both touch the bound view fields,
        // which are null until binding.
        ButterKnife.bind(this);

        initFields();
        setupOnClick();
    }

    private void initFields() {
        showNoNetworkLayout();
    }

    private void setupOnClick() {
        ivBtn_retry.setOnClickListener(v -> {
            showReconnectingLayout();
            retryConnection();
        });
    }

    private void retryConnection() {

        // A no-argument Handler uses the calling thread's Looper; here that is the UI thread, so
        // run may update views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isInternetAvailable())
                        finish();
                    else
                        showNoNetworkLayout();
                } catch (Exception e) {
                    // Any failure of the check is treated the same as having no connection.
                    showNoNetworkLayout();
                }
            }
        }, LOADER_DELAY_TIME);
    }


    private void showReconnectingLayout() {
        ivBtn_retry.setVisibility(View.GONE);
        pb_loading.setVisibility(View.VISIBLE);
        tv_message.setText(getResources().getString(R.string.message_reconnecting));
    }

    private void showNoNetworkLayout() {
        ivBtn_retry.setVisibility(View.VISIBLE);
        pb_loading.setVisibility(View.GONE);
        tv_message.setText(getResources().getString(R.string.message_noInternetConnection));
    }
}
