/*
 * Offers only already-paired devices, read from the default adapter's bonded set when the screen
 * is created; no discovery is started.
 */
package com.cyratec.infinitytouch.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fgtit.reader.DeviceListActivity;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the paired Bluetooth devices. Tapping one returns its address under
 * DeviceListActivity.EXTRA_DEVICE_ADDRESS, the key the capture screens read.
 */
public class BluetoothDeviceListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_device_list);
        // Set first, so leaving with Back, or when nothing is listed, reports RESULT_CANCELED.
        setResult(RESULT_CANCELED);

        // Two parallel lists share indexes. devices holds the shown "name\naddress" text and
        // addresses holds the bare address, so the tapped position picks the matching address.
        List<String> devices = new ArrayList<>();
        List<String> addresses = new ArrayList<>();
        for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            devices.add(device.getName() + "\n" + device.getAddress());
            addresses.add(device.getAddress());
        }
        ListView lv_pairedDevices = findViewById(R.id.lv_pairedDevices);
        // With no paired devices, the no-devices text is shown in place of the list.
        lv_pairedDevices.setEmptyView(findViewById(R.id.tv_noPairedDevices));
        lv_pairedDevices.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, devices));
        lv_pairedDevices.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, addresses.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
