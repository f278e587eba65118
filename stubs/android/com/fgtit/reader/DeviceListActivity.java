package com.fgtit.reader;

/**
 * Stand-in for the fgtit reader SDK's device list (not served by any registry): only the result
 * key under which a picked device's address is returned.
 */
public class DeviceListActivity {

    public static final String EXTRA_DEVICE_ADDRESS = "device_address";
}
