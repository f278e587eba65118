/*
 * Offline-mode panel for the Dashboard activity. Its order buttons are shown or hidden based on
 * the current app user's ids. Tapping them opens the offline order screens, or asks the Dashboard
 * to reload when a connection is available. onCreateView binds the views, applies the visibility
 * rules and then wires the clicks through the private setupOnClick. The BaseFragment hooks
 * initField and setupOnclick are left empty. The click handlers cast the host to Dashboard, so the
 * fragment must sit in that activity.
 */
package com.cyratec.infinitytouch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.Dashboard;
import com.cyratec.infinitytouch.activity.OfflineFingerprintActivity;
import com.cyratec.infinitytouch.activity.OfflineOrdersActivity;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseFragment;

public class FragmentFingerprintOfflineMode extends BaseFragment {

    @BindView(R.id.btn_offlineMode_addNewOrder)                             Button tvBtn_saveOrder;
    @BindView(R.id.tvBtn_fragmentOfflineOrder_offlineOrder)                Button tvBtn_offlineOrders;
    @BindView(R.id.tvBtn_offlineMode_checkConnection)                       TextView tvBtn_checkConnection;

    View parentView;

    /**
     * Builds the fragment with no arguments; onCreateView reads nothing from arguments.
     */
    public static FragmentFingerprintOfflineMode newInstance(){
        return new FragmentFingerprintOfflineMode();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.content_offline_mode_fingerprint, container, false);
        ButterKnife.bind(this,parentView);

        // An id counts as set only when it is non-null, non-empty and not "0". The funeral home id
        // is checked first and shows both buttons. A dealer id then hides them both. If neither is
        // set, the buttons keep their layout visibility.
        if(CyraTec.getAppUser().getFuneralHomeId() != null && !CyraTec.getAppUser().getFuneralHomeId().equals("") &&
                !CyraTec.getAppUser().getFuneralHomeId().equals("0")){
            tvBtn_offlineOrders.setVisibility(View.VISIBLE);
            tvBtn_saveOrder.setVisibility(View.VISIBLE);
        }else if(CyraTec.getAppUser().getDealerId() != null && !CyraTec.getAppUser().getDealerId().equals("") &&
                !CyraTec.getAppUser().getDealerId().equals("0")){
            tvBtn_offlineOrders.setVisibility(View.GONE);
            tvBtn_saveOrder.setVisibility(View.GONE);
        }

        setupOnClick();

        return parentView;
    }

    private void setupOnClick() {
        // Online, the save-order button does not open the offline flow. It shows a notice and
        // reloads the Dashboard instead, and the offline save screen opens only when there is no
        // connection.
        tvBtn_saveOrder.setOnClickListener(v -> {
            if(isInternetAvailable()){
                Toast.makeText(getLifecycleActivity(), "You are online.", Toast.LENGTH_SHORT).show();
                ((Dashboard)getLifecycleActivity()).reloadState();
            }else {
                goToSaveOrder();
            }
        });

        tvBtn_offlineOrders.setOnClickListener(v -> {
            goToOfflineOrders();
        });

        // Reloads the Dashboard only when a connection is available; otherwise it shows a
        // no-connection toast.
        tvBtn_checkConnection.setOnClickListener(v -> {
            if(isInternetAvailable())
                ((Dashboard)getLifecycleActivity()).reloadState();
            else
                Toast.makeText(getLifecycleActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        });
    }

    private void goToOfflineOrders() {
        startActivity(new Intent(getLifecycleActivity(), OfflineOrdersActivity.class));
    }

    private void goToSaveOrder() {
        startActivity(new Intent(getLifecycleActivity(), OfflineFingerprintActivity.class));}

    @Override
    public void initField() {

    }

    @Override
    public void setupOnclick() {

    }
}
