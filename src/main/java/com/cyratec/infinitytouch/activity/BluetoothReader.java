/*
 * Drives one capture as a three-state screen: device not found, connected and ready, and captured.
 * The capture button is rebound in each state. Picking a device starts a BluetoothReaderService
 * whose messages reach mHandler on the main thread. capture sends the get-image command, and each
 * read chunk goes to receiveImage until half a byte per pixel has arrived. The nibbles are then
 * expanded into a grey bitmap and cropped with the fingerprint path. Accepting writes that bitmap
 * as a PNG and returns its path.
 */
package com.cyratec.infinitytouch.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fgtit.reader.BluetoothReaderService;
import com.fgtit.reader.DeviceListActivity;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.util.BitmapUtils;
import com.cyratec.infinitytouch.util.PathParser;
import com.cyratec.infinitytouch.util.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Captures one fingerprint with the Bluetooth reader: pick a paired device, capture, then accept
 * (the PNG path is returned under "result", as FingerprintActivity does) or try again.
 */
public class BluetoothReader extends AppCompatActivity {
    /**
     * Request code for the device list; onActivityResult matches on it.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final byte CMD_GETIMAGE = 0x30;
    /**
     * Both dimensions come from FingerprintCapturingActivity_Bluetooth, so the two screens decode
     * the same image size.
     */
    private static final int IMG_WIDTH = FingerprintCapturingActivity_Bluetooth.IMG_WIDTH;
    private static final int IMG_HEIGHT = FingerprintCapturingActivity_Bluetooth.IMG288;

    @BindView(R.id.tvTitle_fingerprint_heading)
    TextView fingerprintHeading;
    @BindView(R.id.tv_fingerprintActivity_subheading)
    TextView fingerprintSubheading;
    @BindView(R.id.iv_fingeprintActivity_image)
    ImageView fingerprintImage;
    @BindView(R.id.pv_fingerprintActivity_image)
    ImageView pv_fingerprintImage;
    @BindView(R.id.btn_fingerprint_single)
    Button buttonSingle;
    @BindView(R.id.btn_fingerprint_double_1)
    Button tryAgain;
    @BindView(R.id.btn_fingerprint_double_2)
    Button accept;
    @BindView(R.id.layout_fingerprintActivity_successCapture)
    LinearLayout layoutSuccessCapture;
    @BindView(R.id.tv_fingerprintActivity_heading)
    TextView tv_fingerprintActivity_heading;
    @BindView(R.id.tvBtn_changeMode_USB)
    TextView changeModeUsb;
    @BindView(R.id.layout_fingerprintCaptureSuccess)
    LinearLayout layout_fingrprintCaptureSuccess;

    private BluetoothReaderService mChatService;
    private ProgressDialog progressDialog;
    private Bitmap croppedBitmap;
    /**
     * Holds W*H bytes, while a full image needs only W*H/2, since each byte carries two pixels.
     */
    private byte[] mUpImage = new byte[IMG_WIDTH * IMG_HEIGHT];
    /**
     * Total bytes reported received for the current capture; it can pass the buffer length.
     */
    private int mUpImageSize;
    /**
     * True from sending the command until the image is complete or the service sends a toast. It
     * blocks a second capture and gates incoming data.
     */
    private boolean mIsWork;
    /**
     * Folder for accepted PNGs, under the app's external pictures folder.
     */
    private String sDirectory;

    /**
     * Created while the activity is being built on the main thread, so service messages are
     * handled there and may update views.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FingerprintCapturingActivity_Bluetooth.MESSAGE_READ:
                    // msg.arg1 is the number of valid bytes, which can be fewer than the array
                    // length.
                    byte[] readBuf = (byte[]) msg.obj;
                    // 0x1b starts a status message, not image data, unless an image is being received.
                    if (readBuf.length > 0 && (readBuf[0] != 0x1b || mIsWork)) receiveImage(readBuf, msg.arg1);
                    break;
                // The device-name message marks a finished connection.
                case FingerprintCapturingActivity_Bluetooth.MESSAGE_DEVICE_NAME:
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Connected to "
                            + msg.getData().getString(FingerprintCapturingActivity_Bluetooth.DEVICE_NAME), Toast.LENGTH_SHORT).show();
                    setDeviceConnectedLayout();
                    break;
                // Any toast from the service is handled as a lost or failed connection: the
                // capture state is reset and the not-found layout returns.
                case FingerprintCapturingActivity_Bluetooth.MESSAGE_TOAST:
                    mIsWork = false;
                    progressDialog.dismiss();
                    setDeviceNotFoundLayout();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_reader);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        // Created up front so the accept step can write into it.
        sDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/FingerprintReader";
        new File(sDirectory).mkdirs();

        // Switches to USB capture by replacing this screen with FingerprintActivity.
        changeModeUsb.setOnClickListener(view -> {
            finish();
            startActivity(new Intent(this, FingerprintActivity.class));
        });
        // Every visit starts unconnected; a service exists only after a device is picked.
        setDeviceNotFoundLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service so its connection does not outlive the screen.
        if (mChatService != null) mChatService.stop();
    }

    /**
     * Each layout method sets every view's visibility, because it can be reached from either other
     * state.
     */
    private void setDeviceNotFoundLayout() {
        tv_fingerprintActivity_heading.setVisibility(View.GONE);
        fingerprintImage.setVisibility(View.VISIBLE);
        pv_fingerprintImage.setVisibility(View.GONE);
        layout_fingrprintCaptureSuccess.setVisibility(View.GONE);
        buttonSingle.setVisibility(View.VISIBLE);
        layoutSuccessCapture.setVisibility(View.GONE);
        fingerprintHeading.setText(R.string.tvTitle_fingerprintActivity_deviceNotFound_bluetooth);
        fingerprintSubheading.setText(R.string.tvSubtitle_fingerprintActivity_deviceNotFound_bluetooth);
        buttonSingle.setText(R.string.btnText_search);
        fingerprintImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_device_not_found));
        // The device list reports back through onActivityResult with REQUEST_CONNECT_DEVICE.
        buttonSingle.setOnClickListener(view ->
                startActivityForResult(new Intent(this, BluetoothDeviceListActivity.class), REQUEST_CONNECT_DEVICE));
    }

    private void setDeviceConnectedLayout() {
        tv_fingerprintActivity_heading.setVisibility(View.VISIBLE);
        fingerprintImage.setVisibility(View.VISIBLE);
        pv_fingerprintImage.setVisibility(View.GONE);
        layout_fingrprintCaptureSuccess.setVisibility(View.GONE);
        buttonSingle.setVisibility(View.VISIBLE);
        layoutSuccessCapture.setVisibility(View.GONE);
        fingerprintHeading.setText(R.string.tvTitle_fingerprintActivity_takeFingerprintImage);
        fingerprintSubheading.setText(R.string.tvSubtitle_fingerprintActivity_takeFingerprintImage);
        buttonSingle.setText(R.string.btnText_capture);
        fingerprintImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fingerprint));
        // Reached only from the connected handler message or Try Again, so mChatService exists
        // when capture runs.
        buttonSingle.setOnClickListener(view -> capture());
    }

    private void setFingerprintCaptureSuccess() {
        fingerprintImage.setVisibility(View.GONE);
        pv_fingerprintImage.setVisibility(View.VISIBLE);
        layout_fingrprintCaptureSuccess.setVisibility(View.VISIBLE);
        buttonSingle.setVisibility(View.GONE);
        layoutSuccessCapture.setVisibility(View.VISIBLE);
        tv_fingerprintActivity_heading.setVisibility(View.GONE);
        fingerprintHeading.setText(R.string.tvTitle_fingerprintActivity_success);
        fingerprintSubheading.setText(R.string.tvSubtitle_fingerprintActivity_success);
        // Try Again keeps the connection and returns to the ready state; the next capture resets
        // the byte count.
        tryAgain.setOnClickListener(view -> setDeviceConnectedLayout());
        accept.setOnClickListener(view -> {
            // The caller may fix the file name with the "imageFileName" extra; otherwise the
            // current time in milliseconds plus .png is used.
            String fileName = getIntent().getStringExtra("imageFileName");
            File file = new File(sDirectory, fileName != null ? fileName : System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // croppedBitmap is set by receiveImage just before this layout appears. A false
                // return from compress is treated like a write error.
                if (!croppedBitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) throw new IOException("PNG not written");
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not save image", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, "Image Selected", Toast.LENGTH_SHORT).show();
            // Same "result" key as FingerprintActivity, so callers read either screen's result the
            // same way.
            setResult(RESULT_OK, new Intent().putExtra("result", file.getPath()));
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONNECT_DEVICE && resultCode == RESULT_OK) {
            progressDialog.setMessage("Connecting device..");
            progressDialog.show();
            // A previous service is stopped first, so only one connection is open at a time.
            if (mChatService != null) mChatService.stop();
            mChatService = new BluetoothReaderService(this, mHandler);
            // The address comes from BluetoothDeviceListActivity under the shared extra key.
            String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
            mChatService.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address));
        }
    }

    /**
     * Sends the get-image command: "FT", two zero bytes, the command, a zero data length and a
     * two-byte checksum.
     */
    private void capture() {
        // Ignores taps while a capture is in progress.
        if (mIsWork) return;
        mIsWork = true;
        // The count restarts so the new image fills the buffer from the start.
        mUpImageSize = 0;
        progressDialog.setMessage("Capturing Image");
        progressDialog.show();
        byte[] bytes = {0x46, 0x54, 0x00, 0x00, CMD_GETIMAGE, 0x00, 0x00, 0x00, 0x00};
        int ck = 0;
        // The checksum is the sum of the first seven bytes: 0x46 + 0x54 + 0x30 = 0xCA.
        for (int i = 0; i < 7; i++) ck += bytes[i];
        // Only the low byte of the sum is stored.
        bytes[7] = (byte) (ck & 0xFF);
        mChatService.write(bytes);
    }

    /**
     * The image arrives in chunks of 4-bit pixels, two per byte.
     */
    private void receiveImage(byte[] data, int length) {
        // Chunks arriving when no capture is pending are dropped.
        if (!mIsWork) return;
        // Copies only what still fits, so an oversized chunk cannot write past the buffer.
        System.arraycopy(data, 0, mUpImage, mUpImageSize, Math.min(length, mUpImage.length - mUpImageSize));
        mUpImageSize += length;
        // For example, a 256 by 288 image completes after 36864 bytes; chunk arrival order is the
        // pixel order.
        if (mUpImageSize < IMG_WIDTH * IMG_HEIGHT / 2) return;
        // Cleared before decoding, so further chunks are ignored until the next capture.
        mIsWork = false;
        progressDialog.dismiss();
        int[] pixels = new int[IMG_WIDTH * IMG_HEIGHT];
        for (int i = 0; i < pixels.length / 2; i++) {
            // & 0xF0 also removes the sign extension of Java bytes. For example, 0xA5 gives high
            // 0xA0 (160) and low 0x50 (80): two greys from one byte, the high nibble first.
            int high = mUpImage[i] & 0xF0, low = (mUpImage[i] << 4) & 0xF0;
            pixels[i * 2] = Color.rgb(high, high, high);
            pixels[i * 2 + 1] = Color.rgb(low, low, low);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, IMG_WIDTH, IMG_HEIGHT, Bitmap.Config.ARGB_8888);
        // The path parsed from R.string.fingerprintPath is scaled to the bitmap size before
        // cropping. The cropped bitmap is both shown and later saved.
        Path path = FingerprintActivity.resizePath(PathParser.createPathFromPathData(getString(R.string.fingerprintPath)),
                bitmap.getWidth(), bitmap.getHeight());
        croppedBitmap = BitmapUtils.getCroppedBitmap(bitmap, path);
        pv_fingerprintImage.setImageBitmap(croppedBitmap);
        setFingerprintCaptureSuccess();
    }
}
