package com.fgtit.reader;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Stand-in for the fgtit reader SDK's Bluetooth serial service (not served by any registry). It
 * simulates the reader: a connect succeeds at once, and the get-image command is answered with a
 * generated 256x288 image, two 4-bit pixels a byte, through the caller's Handler.
 */
public class BluetoothReaderService {

    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    // Message codes the caller's Handler expects
    private static final int MESSAGE_STATE_CHANGE = 1;
    private static final int MESSAGE_READ = 2;
    private static final int MESSAGE_DEVICE_NAME = 4;

    private static final byte CMD_GETIMAGE = 0x30;
    private static final int IMG_WIDTH = 256;
    private static final int IMG_HEIGHT = 288;

    private final Handler mHandler;
    private int mState = STATE_NONE;

    public BluetoothReaderService(Context context, Handler handler) {
        mHandler = handler;
    }

    public synchronized int getState() {
        return mState;
    }

    private synchronized void setState(int state) {
        mState = state;
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    public synchronized void start() {
        setState(STATE_LISTEN);
    }

    public synchronized void connect(BluetoothDevice device) {
        setState(STATE_CONNECTING);
        setState(STATE_CONNECTED);
        Message msg = mHandler.obtainMessage(MESSAGE_DEVICE_NAME);
        Bundle bundle = new Bundle();
        // The address: reading the name needs the BLUETOOTH_CONNECT permission.
        bundle.putString("device_name", device.getAddress());
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    public synchronized void stop() {
        setState(STATE_NONE);
    }

    public void write(byte[] out) {
        if (getState() != STATE_CONNECTED || out[4] != CMD_GETIMAGE) return;
        byte[] image = new byte[IMG_WIDTH * IMG_HEIGHT / 2];
        for (int i = 0; i < image.length; i++) {
            int x = (i * 2) % IMG_WIDTH, y = (i * 2) / IMG_WIDTH;
            image[i] = (byte) ((ridge(x, y) << 4) | ridge(x + 1, y));
        }
        mHandler.obtainMessage(MESSAGE_READ, image.length, -1, image).sendToTarget();
    }

    // Concentric ridges around the centre: 0x3 dark, 0xD light
    private static int ridge(int x, int y) {
        double r = Math.hypot(x - IMG_WIDTH / 2, (y - IMG_HEIGHT / 2) * 0.8);
        return ((int) r / 5) % 2 == 0 ? 0x3 : 0xD;
    }
}
