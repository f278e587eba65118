/*
 * Connects to a Bluetooth fingerprint reader, asks it for images, and saves up to five captures as
 * PNG files clipped to a vector outline. The user picks a device from a list, onActivityResult
 * builds a BluetoothReaderService and connects, and mHandler receives the service's messages on
 * the main thread. The capture button leads through showSingleCaptureLayout and startCapturing to
 * SendCommand. Incoming chunks pass through MESSAGE_READ to ReceiveCommand, which fills mUpImage,
 * unpacks it into a BMP, decodes and crops it, and hands it to SavePngFile, which updates the
 * image list. The fields mIsWork, mUpImageSize and isStateTimeout carry state across these
 * callbacks, and the done button returns RESULT_OK.
 */
package com.cyratec.infinitytouch.activity;

import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fgtit.data.wsq;
import com.fgtit.reader.BluetoothReaderService;
import com.fgtit.reader.DeviceListActivity;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.adapter.FingerprintImageAdapter;
import com.cyratec.infinitytouch.rest.CallbackFingerprintImage;
import com.cyratec.infinitytouch.util.BitmapUtils;
import com.cyratec.infinitytouch.util.Datamanger;
import com.cyratec.infinitytouch.util.PathParser;
import com.cyratec.infinitytouch.util.ProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.Timer;
import java.util.TimerTask;

public class FingerprintCapturingActivity_Bluetooth extends AppCompatActivity implements CallbackFingerprintImage {

    // Debugging
    private static final String TAG = "BluetoothReader";
    /**
     * D gates only the debug logs in onActivityResult and ensureDiscoverable; the other Log calls
     * run regardless.
     */
    private static final boolean D = true;

    // Message types sent from the BluetoothReaderService Handler
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    /**
     * mHandler has no case for MESSAGE_WRITE, so a message with this value is ignored there.
     */
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;

    /**
     * Command codes that SendCommand places in byte 4 of each outgoing frame and that
     * ReceiveCommand reads back from byte 4 of framed replies. CMD_GETIMAGE replies skip framing
     * and arrive as raw pixel chunks.
     */
    private static final byte CMD_GETSN = 0x10;
    private static final byte CMD_GETBAT = 0x21;
    private static final byte CMD_PRINTCMD = 0x20;
    private static final byte CMD_GET_VERSION = 0x22;
    private static final byte CMD_GETIMAGE = 0x30;
    private static final byte CMD_GETCHAR = 0x31;

    // Key names received from the BluetoothReaderService Handler
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";

    // Intent request codes
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;

    /**
     * Full-size dimensions give 256 × 288 = 73728 bytes, which sizes mUpImage and the WSQ buffer.
     * The largest packed upload, 256 × 360 / 2 = 46080 bytes, still fits.
     */
    public static final int IMG_WIDTH = 256;
    public static final int IMG_HEIGHT = 288;
    public static final int IMG_SIZE = (IMG_WIDTH * IMG_HEIGHT);
    public static final int WSQBUFSIZE = 200000;

    /**
     * Heights that imgSize can hold. Each one picks the width, the byte count to wait for and the
     * size passed to getFingerprintImage in ReceiveCommand. Only IMG288 is ever assigned to
     * imgSize.
     */
    public static final int IMG360 = 360;
    public static final int IMG288 = 288;
    public static final int IMG200 = 200;
    private int imgSize;
    private static Handler captureClickHandler;

    private Handler captureHandler;
    private Runnable captureRunnable;
    private String connectedDevice, sDirectory = "";
    ProgressDialog progressDialog;
    Datamanger datamanger;
    Bitmap sourceBitmap, croppedBitmap;
    private boolean imageCaptured;
    /**
     * Counts finished images in series mode. Both start...Mechanism methods reset it to 0.
     */
    private int imageCounter;
    /**
     * Set true only when a device-name message arrives outside a timeout, and set false each time
     * a new connection is requested.
     */
    private boolean isdeviceConnected;
    public int mRefCount;
    private final int SPLASH_DISPLAY_LENGTH = 10000;
    /**
     * The last command sent. It decides whether incoming bytes are treated as image data or as a
     * framed reply.
     */
    private byte mDeviceCmd;
    /**
     * Busy flag. While it is true, SendCommand drops new commands. It is set when a frame is sent
     * and cleared when a reply completes, by either timeout, and by startSingleCapturingMechanism.
     */
    private boolean mIsWork;
    /**
     * Collects a framed reply across several reads. mCmdSize counts the bytes so far and is reset
     * to 0 at each send and at each completed reply.
     */
    private byte[] mCmdData = new byte[10240];
    private int mCmdSize;
    private Timer mTimerTimeout;
    private TimerTask mTaskTimeout;
    /**
     * Milliseconds to wait for the first image chunk before timeoutPopup is shown.
     */
    private final int PROGRESS_DELAY = 4000;
    /**
     * Set by timeoutPopup so that the next successful connection goes straight back to capturing
     * instead of showing the connected screen.
     */
    private boolean isStateTimeout;
    private boolean isSeriesMechanism;
    /**
     * File name for the next single-mode save, set in showSingleCaptureLayout as "fingerprint" +
     * count + ".png".
     */
    private String selectedFingerprintImage = "";
    private String mConnectedDeviceName;
    private BluetoothAdapter mBluetoothAdapter;
    private StringBuffer mOutStringBuffer;
    private BluetoothReaderService mChatService;
    public byte[] mMatData = new byte[512];
    public int mMatSize;
    public byte[] mBat = new byte[2];
    /**
     * Packed image bytes, two pixels per byte, filled chunk by chunk starting at offset
     * mUpImageSize.
     */
    public byte[] mUpImage = new byte[IMG_SIZE];
    public int mUpImageSize;
    public int mUpImageCount;
    private Handler mHandlerTimeout;
    /**
     * isImageEdited is true while an image picked from the list is being re-captured. SavePngFile
     * then overwrites the file and adds no new list item.
     */
    private boolean isImageCaptured, capturingInProgress, savingInProgress, isImageEdited;
    private Runnable progressRunnable;
    private Handler progressHandler;
    FingerprintImageAdapter fingerprintImageAdapter;
    String deviceAddress;

    @BindView(R.id.singleCapturinglayout)
    LinearLayout layout_singleCapture;
    @BindView(R.id.automatedCapturinglayout)
    RelativeLayout layout_seriesCapture;
    @BindView(R.id.layout_connectBluetooth)
    ConstraintLayout layout_connectBluetooth;
    @BindView(R.id.tv_counterSingle_single)
    TextView tv_counter_single;
    @BindView(R.id.pd_buletooth_single)
    ProgressBar pd_bluetooth_single;
    @BindView(R.id.layout_progressBar)
    FrameLayout layout_progress;
    @BindView(R.id.tv_headerText_captureSingle)
    TextView tv_singleCapture_headerText;
    @BindView(R.id.fbBtn_retake)
    Button fbBtn_retake;
    @BindView(R.id.iv_singelCapture_done)
    ImageView ivBtn_done;
    @BindView(R.id.tv_instructionFingerprint)
    TextView tv_instructionFingerprint;
    @BindView(R.id.tv_instructionRecapture)
    TextView tv_instructionCapture;

    @BindView(R.id.btn_fingerprintCapture)
    Button btn_startCapturing;

    @BindView(R.id.layout_deviceConnected)
    RelativeLayout layout_deviceConnected;

    @BindView(R.id.layout_fingerprintCapture_fingerprintImages)
    LinearLayout layout_fingerprintImages;

    @BindView(R.id.rv_fingerprintCapture_fingerprintImage)
    RecyclerView rv_fingerprintImages;

    @BindView(R.id.pd_buletooth)
    ProgressBar pd_bluetooth;

    @BindView(R.id.tv_headerText)
    TextView tv_headerText;
    @BindView(R.id.tv_BottomText)
    TextView tv_bottomText;
    @BindView(R.id.tvBtn_changeMode_USB)
    TextView changeModeUsb;

    @BindView(R.id.iv_fingeprintActivity_image)
    ImageView fingerprintImage;

    @BindView(R.id.pv_fingerprintActivity_image)
    ImageView pv_fingerprintImage;

    @BindView(R.id.tv_fingerprintActivity_heading)
    TextView tv_fingerprintActivity_heading;

    @BindView(R.id.tvTitle_fingerprint_heading)
    TextView fingerprintHeading;

    @BindView(R.id.btn_fingerprint_double_1)
    Button tryAgain;

    @BindView(R.id.tv_fingerprintActivity_subheading)
    TextView fingerprintSubheading;

    @BindView(R.id.layout_fingerprintCaptureSuccess)
    LinearLayout layout_fingrprintCaptureSuccess;

    @BindView(R.id.layout_fingerprintActivity_successCapture)
    LinearLayout layoutSuccessCapture;

    @BindView(R.id.btn_fingerprint_double_2)
    Button accept;

    @BindView(R.id.btn_fingerprint_single)
    Button buttonSingle;

    @BindView(R.id.btn_Add)
    Button btn_add;

    @BindView(R.id.btn_Substract)
    Button btn_substract;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint_capture_bluetooth);
        // Binding must follow setContentView and come before any helper below touches a bound
        // view.
        ButterKnife.bind(this);

        datamanger = new Datamanger(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        setupRecyclerView();
        // Sets sDirectory, which every save and the done button depend on, and deletes files left
        // in it from an earlier session.
        CreateDirectory();
        showConnectBluetoothLayout();

        //Get the Bluetooth adapter
        this.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // If the adapter is null, then Bluetooth is not supported
        if (this.mBluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Shows the search screen, which also asks to turn Bluetooth on when it is off.
        setDeviceNotFoundLayout();

        ivBtn_done.setOnClickListener(view -> startCompleteProcess());

        changeModeUsb.setOnClickListener(view -> new MaterialDialog
                .Builder(this)
                .title("Change Device")
                .content("Do you want to use USB device?")
                .positiveText("Yes")
                .negativeText("Cancel")
                .positiveColor(ContextCompat.getColor(this, R.color.green_accent_color))
                .negativeColor(ContextCompat.getColor(this, R.color.color_note))
                .onPositive(((dialog, which) -> {
                    // Stop the reader link before switching, so the connection does not outlive
                    // this activity.
                    closeDevice();
                    Intent intent = new Intent(this, FingerprintActivity.class);
                    dialog.dismiss();
                    finish();
                    startActivity(intent);
                }))
                .onNegative(((dialog, which) -> dialog.dismiss()))
                .show()
        );

        // Retake starts a new capture numbered one past the list size. With 2 images listed, the
        // next file is fingerprint3.png.
        fbBtn_retake.setOnClickListener(view ->
                showSingleCaptureLayout(String.valueOf(fingerprintImageAdapter.getTotalItem() + 1))
        );
    }

    private void setupRecyclerView() {
        fingerprintImageAdapter = new FingerprintImageAdapter();
        fingerprintImageAdapter.setCallback(this);
        rv_fingerprintImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_fingerprintImages.setAdapter(fingerprintImageAdapter);
    }

    /**
     * Shown after each single capture that leaves the list short of five. Yes starts the next
     * numbered capture and No keeps the current screen.
     */
    private void showImageCaptureSuccessPopup() {
        new MaterialDialog
                .Builder(this)
                .title("Image Captured")
                .content("Image successfully captured. Do you want to capture another Image?")
                .positiveText("Yes")
                .negativeText("No")
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    showSingleCaptureLayout(String.valueOf(fingerprintImageAdapter.getTotalItem() + 1));
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Marks capture in progress and arms the 4 s check before sending, so a reader that never
     * answers still reaches timeoutPopup. Zeroing mUpImageSize makes the first chunk land at
     * offset 0.
     */
    private void startCapturing() {
        capturingInProgress = true;
        startProgressTimeDelay();
        imgSize = IMG288;
        mUpImageSize = 0;
        SendCommand(CMD_GETIMAGE, null, 0);
    }

    /**
     * Returns RESULT_OK with no extras; the captures stay as files in sDirectory. Nothing happens
     * if that directory does not exist.
     */
    private void startCompleteProcess() {
        if ((new File(sDirectory).isDirectory())) {
            Toast.makeText(this, "Image Selected", Toast.LENGTH_SHORT).show();
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Relaunches this same activity, passing the chosen address as the "address" extra.
     */
    private void goToCaptureActivity() {
        Intent intent = new Intent(this, FingerprintCapturingActivity_Bluetooth.class);
        intent.putExtra("address", deviceAddress);
        startActivity(intent);
    }

    @Override
    public synchronized void onResume() {
        super.onResume();
        Log.e(TAG, "+ ON RESUME +");

        if (this.mChatService != null) {
            // Only if the state is STATE_NONE, do we know that we haven't started already
            if (this.mChatService.getState() == 0) {
                // Start the Bluetooth chat services
                this.mChatService.start();
            }
        }
    }

    /**
     * Creates the capture directory on first use. If it already exists, it is emptied instead, so
     * only this session's images remain. A failed mkdirs is only printed.
     */
    public void CreateDirectory() {
        sDirectory = Environment.getExternalStorageDirectory() + "/infinity/MyImages/CaptureImage";
        if (!(new File(Environment.getExternalStorageDirectory() + "/infinity/MyImages/CaptureImage").exists())) {
            File file = new File(Environment.getExternalStorageDirectory() + "/infinity/MyImages/CaptureImage");
            try {
                if (file.mkdirs()) {
                    System.out.println("Directory created");
                } else {
                    System.out.println("Directory is not created");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            clearFilesFromDirectory();
        }
    }

    /**
     * Deletes each entry directly inside the directory. File.delete fails on a non-empty
     * subfolder, so nested content would stay.
     */
    private void clearFilesFromDirectory() {
        sDirectory = Environment.getExternalStorageDirectory() + "/infinity/MyImages/CaptureImage";
        File file = new File(Environment.getExternalStorageDirectory() + "/infinity/MyImages/CaptureImage");
        String[] listOfFiles = file.list();
        // list() returns null when the directory does not exist
        if (listOfFiles == null) return;
        for (int i = 0; i < listOfFiles.length; i++) {
            new File(file, listOfFiles[i]).delete();
        }
    }

    /**
     * Formats len bytes as uppercase hex without leading zeros. For example, {0x0A, 0xFF} becomes
     * " A   FF  ".
     */
    private void AddStatusListHex(byte[] data, int len) {
        int i = 0;
        String strtm = "";

        while (i < len) {
            strtm += " " + Integer.toHexString(data[i++] & 0xff).toUpperCase() + "  ";
        }
    }

    /**
     * Copies byte by byte. An out-of-range index on either side is caught and ends the copy, so a
     * chunk that overruns the destination is cut off rather than thrown.
     */
    private void memcpy(byte[] dst, int dOffset, byte[] src, int sOffset, int size) {
        int i = 0;
        while (i < size) {
            try {
                dst[i + dOffset] = src[i + sOffset];
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
            ++i;
        }
    }

    /**
     * Sums signed bytes and keeps the low 8 bits, which equals the unsigned sum modulo 256. For an
     * image request with no data: 0x46 + 0x54 + 0x30 = 0xCA.
     */
    private int calcCheckSum(byte[] bufs, int size) {
        int n, sum = 0;

        for (n = 0; n < size; n++) {
            sum += bufs[n];
        }
        sum = sum & 0x0000FF;
        return (sum);
    }

    // Little-endian bytes of an int
    private byte[] changeByte(int data) {
        // Example: 1078 becomes {0x36, 0x04, 0x00, 0x00}.
        return new byte[]{(byte) data, (byte) (data >> 8), (byte) (data >> 16), (byte) (data >> 24)};
    }

    /**
     * Builds an 8-bit grayscale BMP in memory: a 14-byte file header, a 40-byte info header and a
     * 1024-byte palette. Pixels therefore start at 54 + 1024 = 1078, and a 256 × 288 image gives a
     * file of 1078 + 73728 = 74806 bytes. Returns null if any write throws.
     */
    private byte[] toBmpByte(int width, int height, byte[] data) {
        byte[] buffer = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            int bfType = 0x424d;
            int bfSize = 54 + 1024 + width * height;
            int bfReserved1 = 0;
            int bfReserved2 = 0;
            int bfOffBits = 54 + 1024;

            // writeShort is big-endian, so the two type bytes come out in the order written in the
            // constant. Every other field goes through changeByte to be little-endian, and 2-byte
            // fields take its low half.
            dos.writeShort(bfType);
            dos.write(changeByte(bfSize), 0, 4);
            dos.write(changeByte(bfReserved1), 0, 2);
            dos.write(changeByte(bfReserved2), 0, 2);
            dos.write(changeByte(bfOffBits), 0, 4);

            int biSize = 40;
            int biWidth = width;
            // A positive height makes the BMP bottom-up, so the first row of data becomes the
            // bottom row of the decoded bitmap.
            int biHeight = height;
            int biPlanes = 1;
            int biBitcount = 8;
            int biCompression = 0;
            // No row padding is written. This fits BMP's 4-byte row alignment only because both
            // widths used, 256 and 152, are multiples of 4.
            int biSizeImage = width * height;
            int biXPelsPerMeter = 0;
            int biYPelsPerMeter = 0;
            int biClrUsed = 256;
            int biClrImportant = 0;

            dos.write(changeByte(biSize), 0, 4);
            dos.write(changeByte(biWidth), 0, 4);
            dos.write(changeByte(biHeight), 0, 4);
            dos.write(changeByte(biPlanes), 0, 2);
            dos.write(changeByte(biBitcount), 0, 2);
            dos.write(changeByte(biCompression), 0, 4);
            dos.write(changeByte(biSizeImage), 0, 4);
            dos.write(changeByte(biXPelsPerMeter), 0, 4);
            dos.write(changeByte(biYPelsPerMeter), 0, 4);
            dos.write(changeByte(biClrUsed), 0, 4);
            dos.write(changeByte(biClrImportant), 0, 4);

            // Palette entry i is the gray (i, i, i) with a zero fourth byte, so each pixel byte is
            // shown as its own gray level.
            byte[] palette = new byte[256 * 4];
            for (int i = 0; i < 256; i++) {
                palette[i * 4] = (byte) i;
                palette[i * 4 + 1] = (byte) i;
                palette[i * 4 + 2] = (byte) i;
                palette[i * 4 + 3] = 0;
            }
            dos.write(palette);

            dos.write(data);
            dos.flush();

            buffer = baos.toByteArray();

            dos.close();
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buffer;
    }

    /**
     * Unpacks two 4-bit pixels per source byte, starting at iStart. The high nibble becomes the
     * even pixel and the low nibble the odd one, both kept in the top four bits, so 0x5A gives
     * 0x50 then 0xA0. Reads width × height / 2 source bytes.
     */
    public byte[] getFingerprintImage(byte[] buffers, int width, int height, int iStart) {
        if (buffers == null) return null;

        byte[] RawImage = new byte[width * height];
        for (int i = 0; i < width * height / 2; i++) {
            RawImage[i * 2] = (byte) (buffers[i + iStart] & 0xF0);
            RawImage[i * 2 + 1] = (byte) ((buffers[i + iStart] << 4) & 0xF0);
        }
        return toBmpByte(width, height, RawImage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the reader connection when the activity is destroyed.
        if (this.mChatService != null) this.mChatService.stop();
    }

    /**
     * Builds a fresh service bound to mHandler. It runs before every connect, so each connection
     * gets a new service object.
     */
    private void setupChat() {
        Log.d(TAG, "setupChat()");
        this.mChatService = new BluetoothReaderService(this, this.mHandler);
        this.mOutStringBuffer = new StringBuffer("");
    }

    /**
     * imgSize and mUpImageSize are set before sending because ReceiveCommand reads them on the
     * first chunk. After 3 s, startImageCaptureTimeDelay clears mIsWork and dismisses the dialog.
     */
    private void initializeCaptureButton() {

        this.buttonSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.setMessage("Capturing Image");
                startImageCaptureTimeDelay();
                progressDialog.show();

                imgSize = IMG288;
                mUpImageSize = 0;

                SendCommand(CMD_GETIMAGE, null, 0);
            }
        });
    }

    // The Handler that gets information back from the BluetoothReaderService
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    Log.i(TAG, "MESSAGE_STATE_CHANGE: " + msg.arg1);
                    break;
                case MESSAGE_READ:
                    byte[] readBuf = (byte[]) msg.obj;
                    if (readBuf.length > 0) {
                        // A read that starts with 0x1b is only hex-formatted, unless an image is
                        // expected. During an image request every byte is pixel data, even a
                        // leading 0x1b.
                        if (readBuf[0] == 0x1b && mDeviceCmd != CMD_GETIMAGE)
                            AddStatusListHex(readBuf, msg.arg1);
                        else
                            ReceiveCommand(readBuf, msg.arg1);
                    }
                    break;
                case MESSAGE_DEVICE_NAME:
                    // After a timeout, reconnecting skips the connected screen and restarts single
                    // capture with the next number.
                    if (isStateTimeout == false) {
                        // save the connected device's name
                        mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                        Toast.makeText(getApplicationContext(), "Connected to "
                                + mConnectedDeviceName, Toast.LENGTH_SHORT).show();

                        setDeviceConnectedLayout();
                        progressDialog.dismiss();
                        isdeviceConnected = true;
                    } else {
                        isStateTimeout = false;
                        showSingleCaptureLayout(String.valueOf(fingerprintImageAdapter.getTotalItem() + 1));
                    }
                    break;
                // Any toast message from the service is treated as a lost link: the reader is
                // closed and the search screen shown. The toast text itself is not displayed.
                case MESSAGE_TOAST:
                    closeDevice();
                    setDeviceNotFoundLayout();
                    break;
            }
        }
    };

    /**
     * Only one timer exists at a time; a second call is ignored. The task first fires after 100000
     * ms, and its handler stops the timer, so the timer acts once as a 100 s busy timeout that
     * clears mIsWork.
     */
    public void TimeOutStart() {
        if (mTimerTimeout != null) return;

        mTimerTimeout = new Timer();
        // The TimerTask runs on the Timer's own thread, so it only posts a message. This handler,
        // made on the thread that called TimeOutStart, does the state change there.
        mHandlerTimeout = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                TimeOutStop();
                if (mIsWork) {
                    mIsWork = false;
                }
                super.handleMessage(msg);
            }
        };
        mTaskTimeout = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                mHandlerTimeout.sendMessage(message);
            }
        };
        mTimerTimeout.schedule(mTaskTimeout, 100000, 100000);
    }

    /**
     * Cancels and nulls both timer and task so TimeOutStart can arm a new one. With no timer
     * running, it does nothing.
     */
    public void TimeOutStop() {
        if (mTimerTimeout != null) {
            mTimerTimeout.cancel();
            mTimerTimeout = null;
            mTaskTimeout.cancel();
            mTaskTimeout = null;
        }
    }

    private void SendCommand(byte CMD, byte[] Data, int DataLen) {
        // While a command is pending, new commands are dropped, not queued. Paths that must send
        // clear mIsWork first.
        if (mIsWork == true) return;

        // The frame is 7 header bytes (two fixed bytes, two zeros, the command, and the data
        // length low then high), then the data, then 2 checksum bytes. With no data it is 9 bytes,
        // and the checksum covers the first 7.
        byte[] bytes = new byte[9 + DataLen];
        bytes[0] = 0x46;
        bytes[1] = 0x54;
        bytes[2] = 0x00;
        bytes[3] = 0x00;
        bytes[4] = CMD;
        bytes[5] = (byte) DataLen;
        bytes[6] = (byte) (DataLen >> 8);
        if (DataLen > 0) {
            int j;
            for (j = 0; j < DataLen; j++)
                bytes[j + 7] = Data[j];
        }
        int ck = calcCheckSum(bytes, DataLen + 7);
        // calcCheckSum already masks to 8 bits, so ck >> 8 is 0 and the last byte is always zero.
        bytes[DataLen + 7] = (byte) ck;
        bytes[DataLen + 8] = (byte) (ck >> 8);
        mIsWork = true;
        TimeOutStart();
        // mDeviceCmd and mCmdSize are set before the write, so any reply is parsed against this
        // command starting from byte zero.
        mDeviceCmd = CMD;
        mCmdSize = 0;
        mChatService.write(bytes);
        switch (bytes[4]) {
            case CMD_GETSN:
                AddStatusList("Get Device SN ...");
                break;
            case CMD_GETBAT:
                AddStatusList("Get Battery Value ...");
                break;
            case CMD_GET_VERSION:
                AddStatusList("Get Version ...");
                break;
            case CMD_GETIMAGE:
                mUpImageSize = 0;
                AddStatusList("Get Fingerprint Image ...");
                break;
            case CMD_GETCHAR:
                AddStatusList("Get Fingerprint Data ...");
                break;
        }
    }

    /**
     * Two paths. During an image request, raw chunks of packed pixels are appended to mUpImage
     * until the expected count is reached. Otherwise, chunks are appended to mCmdData until a
     * whole frame, sized from its bytes 5 and 6, has arrived.
     */
    private void ReceiveCommand(byte[] dat, int dwLen) {
        int i;
        if (mDeviceCmd == CMD_GETIMAGE) {
            // Chunks are taken only while mIsWork is true. Once a finished image clears it, later
            // bytes for the same request are dropped.
            if (mIsWork == true) {
                // Every chunk, not just the first, clears the in-progress flag, cancels the 4 s
                // check, shows the processing text and stops the 100 s timer.
                capturingInProgress = false;
                stopProgressTimeDelay();
                processingImage();
                TimeOutStop();

                // Width here is 152, so an image is complete after 152 × 200 / 2 = 15200 bytes.
                if (imgSize == IMG200) {
                    memcpy(mUpImage, mUpImageSize, dat, 0, dwLen);
                    mUpImageSize = mUpImageSize + dwLen;
                    if (mUpImageSize >= 152 * IMG200 / 2) {

                        // Writes the whole 73728-byte mUpImage, including any unused tail, to
                        // test.raw in app-private storage. FileOutputStream truncates the earlier
                        // contents.
                        File testFile = new File(getFilesDir(), "test.raw");
                        try {
                            testFile.createNewFile();
                            try (FileOutputStream fos = new FileOutputStream(testFile)) {
                                fos.write(mUpImage);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // In series mode the counter rises with each image. Images 1 to 4 are
                        // saved as fingerprintN.png, while reaching 5 only hides the layouts and
                        // the fifth image is not decoded.
                        if (isSeriesMechanism) {
                            imageCounter++;
                            addImageCounter();
                            if (imageCounter < 5) {
                                mIsWork = false;
                                byte[] bmpdata = getFingerprintImage(mUpImage, 152, IMG200, 0);
                                sourceBitmap = BitmapFactory.decodeByteArray(bmpdata, 0, bmpdata.length);
                                Log.d(TAG, "bmpdata.length:" + bmpdata.length);
                                croppedBitmap = convertToHeart(sourceBitmap);
                                SavePngFile(croppedBitmap, "fingerprint" + imageCounter + ".png");
                            } else if (imageCounter == 5) {
                                showDisplayImageLayout();
                            }
                        } else {
                            // Single mode decodes, crops and saves under the name set by
                            // showSingleCaptureLayout. SavePngFile then updates the list and
                            // prompts.
                            mIsWork = false;
                            byte[] bmpdata = getFingerprintImage(mUpImage, 152, IMG200, 0);
                            sourceBitmap = BitmapFactory.decodeByteArray(bmpdata, 0, bmpdata.length);
                            Log.d(TAG, "bmpdata.length:" + bmpdata.length);
                            croppedBitmap = convertToHeart(sourceBitmap);
                            SavePngFile(croppedBitmap, selectedFingerprintImage);
                            layout_progress.setVisibility(View.GONE);
                        }
                    }
                } else if (imgSize == IMG288) {
                    memcpy(mUpImage, mUpImageSize, dat, 0, dwLen);
                    mUpImageSize = mUpImageSize + dwLen;
                    if (mUpImageSize >= IMG_WIDTH * IMG288 / 2) {

                        File testFile = new File(getFilesDir(), "test.raw");
                        try {
                            testFile.createNewFile();
                            try (FileOutputStream fos = new FileOutputStream(testFile)) {
                                fos.write(mUpImage);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (isSeriesMechanism) {
                            imageCounter++;
                            addImageCounter();
                            if (imageCounter < 5) {
                                mIsWork = false;
                                byte[] bmpdata = getFingerprintImage(mUpImage, IMG_WIDTH, IMG288, 0);
                                sourceBitmap = BitmapFactory.decodeByteArray(bmpdata, 0, bmpdata.length);
                                Log.d(TAG, "bmpdata.length:" + bmpdata.length);
                                croppedBitmap = convertToHeart(sourceBitmap);
                                SavePngFile(croppedBitmap, "fingerprint" + imageCounter + ".png");
                            } else if (imageCounter == 5) {
                                showDisplayImageLayout();
                            }
                        } else {
                            mIsWork = false;
                            byte[] bmpdata = getFingerprintImage(mUpImage, IMG_WIDTH, IMG288, 0);
                            sourceBitmap = BitmapFactory.decodeByteArray(bmpdata, 0, bmpdata.length);
                            Log.d(TAG, "bmpdata.length:" + bmpdata.length);
                            croppedBitmap = convertToHeart(sourceBitmap);
                            SavePngFile(croppedBitmap, selectedFingerprintImage);
                            layout_progress.setVisibility(View.GONE);
                        }
                    }
                } else if (imgSize == IMG360) {
                    memcpy(mUpImage, mUpImageSize, dat, 0, dwLen);

                    mUpImageSize = mUpImageSize + dwLen;
                    if (mUpImageSize >= IMG_WIDTH * IMG360 / 2) {

                        File testFile = new File(getFilesDir(), "test.raw");
                        try {
                            testFile.createNewFile();
                            try (FileOutputStream fos = new FileOutputStream(testFile)) {
                                fos.write(mUpImage);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (isSeriesMechanism) {
                            imageCounter++;
                            addImageCounter();
                            if (imageCounter < 5) {
                                mIsWork = false;

                                byte[] bmpdata = getFingerprintImage(mUpImage, IMG_WIDTH, IMG360, 0);
                                sourceBitmap = BitmapFactory.decodeByteArray(bmpdata, 0, bmpdata.length);
                                Log.d(TAG, "bmpdata.length:" + bmpdata.length);
                                croppedBitmap = convertToHeart(sourceBitmap);
                                SavePngFile(croppedBitmap, "fingerprint" + imageCounter + ".png");
                            } else if (imageCounter == 5) {
                                showDisplayImageLayout();
                            }
                        } else {
                            mIsWork = false;
                            byte[] bmpdata = getFingerprintImage(mUpImage, IMG_WIDTH, IMG360, 0);
                            sourceBitmap = BitmapFactory.decodeByteArray(bmpdata, 0, bmpdata.length);
                            Log.d(TAG, "bmpdata.length:" + bmpdata.length);
                            croppedBitmap = convertToHeart(sourceBitmap);
                            SavePngFile(croppedBitmap, selectedFingerprintImage);
                            layout_progress.setVisibility(View.GONE);
                        }

                    }
                }
            }
        } else {
            memcpy(mCmdData, mCmdSize, dat, 0, dwLen);
            mCmdSize += dwLen;
            // Total length is the payload length from byte 5 (low) and byte 6 (high), plus 9 bytes
            // of header and checksum. Length bytes 0x05, 0x00 give 14 bytes; anything shorter
            // waits for more reads.
            i = (mCmdData[6] << 8) & 0xff00;
            i += (mCmdData[5] & 0xff) + 9;

            if (mCmdSize >= i) {
                mCmdSize = 0;
                mIsWork = false;
                TimeOutStop();

                // The busy state is reset before the header check. A frame with the wrong first
                // two bytes is dropped, but the link is still free for the next command.
                if (mCmdData[0] != 0x46 || mCmdData[1] != 0x54) return;

                switch (mCmdData[4]) {
                    case CMD_PRINTCMD:
                        // Byte 7 is the status byte, where 1 means success. Data follows from byte
                        // 8, and dl is the payload length minus that status byte.
                        if (mCmdData[7] == 1)
                            AddStatusList("Print OK");
                        else
                            AddStatusList("Search Fail");
                        break;
                    case CMD_GETSN:
                        int dl = ((mCmdData[6] << 8) & 0xff00) + (mCmdData[5] & 0xff) - 1;
                        if (mCmdData[7] == 1) {
                            byte[] data = new byte[32];
                            memcpy(data, 0, mCmdData, 8, dl);
                            String snstr = null;
                            try {
                                // If the charset name is not supported, snstr stays null and the
                                // status reads "SN:null".
                                snstr = new String(data, 0, dl, "UNICODE");

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            AddStatusList("SN:" + snstr);
                        } else {
                            AddStatusList("Search Fail");
                        }
                        break;
                    case CMD_GETBAT:
                        dl = ((mCmdData[6] << 8) & 0xff00) + (mCmdData[5] & 0xff) - 1;
                        if (dl > 0) {
                            memcpy(mBat, 0, mCmdData, 8, dl);
                            // The first byte is read as tenths of a volt, so 37 prints "3.7V".
                            // Only that byte is used.
                            AddStatusList("Battery Value:" + Integer.toString(mBat[0] / 10) + "." + Integer.toString(mBat[0] % 10) + "V");
                        } else
                            AddStatusList("Search Fail");
                        break;
                    case CMD_GET_VERSION:
                        dl = ((mCmdData[6] << 8) & 0xff00) + (mCmdData[5] & 0xff) - 1;
                        if (mCmdData[7] == 1) {
                            memcpy(mMatData, 0, mCmdData, 8, dl);
                            // The one-argument bytesToAscii reads only the first 6 bytes, so
                            // longer version text is cut.
                            AddStatusList("Version：" + bytesToAscii(mMatData));
                        } else
                            AddStatusList("Search Fail");
                        break;
                    case CMD_GETCHAR:
                        dl = ((mCmdData[6] << 8) & 0xff00) + (mCmdData[5] & 0xff) - 1;
                        if (mCmdData[7] == 1) {
                            // Data lands in the 512-byte mMatData, and memcpy stops at its end if
                            // dl is larger.
                            memcpy(mMatData, 0, mCmdData, 8, dl);
                            mMatSize = dl;
                            AddStatusList("Len=" + String.valueOf(mMatSize));
                            AddStatusList("Get Data Succeed");
                            AddStatusListHex(mMatData, mMatSize);
                        } else
                            AddStatusList("Search Fail");
                        break;
                }
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (D)
            Log.d(TAG, "onActivityResult " + resultCode);
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == RESULT_OK) {
                    // On a reconnect after a timeout, the connecting dialog is skipped; mHandler
                    // then resumes capture instead of dismissing a dialog.
                    if (isStateTimeout == false) {
                        progressDialog.setMessage("Connecting device..");
                        progressDialog.show();
                    }
                    isdeviceConnected = false;
                    setupChat();
                    // Get the device MAC address
                    String address = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    deviceAddress = address;
                    connectedDevice = deviceAddress;
                    // Get the BluetoothDevice object
                    BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
                    // Attempt to connect to the device
                    mChatService.connect(device);
                }
                break;
            case REQUEST_ENABLE_BT:
                // When the request to enable Bluetooth returns
                if (resultCode == RESULT_OK) {
                    // Bluetooth is now enabled, so set up a chat session
                    setupChat();
                } else {
                    // User did not enable Bluetooth or an error occurred
                    Log.d(TAG, "BT not enabled");
                    Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
                    finish();
                }
        }
    }

    /**
     * Asks the user to enable Bluetooth only when it is off. The answer comes back to
     * onActivityResult as REQUEST_ENABLE_BT.
     */
    private void enableBluetooth() {
        // Ensure Bluetooth is enabled
        if (!this.mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Requests 300 seconds of discoverability unless the adapter is already connectable and
     * discoverable.
     */
    private void ensureDiscoverable() {
        if (D) Log.d(TAG, "ensure discoverable");
        if (this.mBluetoothAdapter.getScanMode() !=
                BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
            Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
            discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            startActivity(discoverableIntent);
        }
    }

    /**
     * Converts a raw image to WSQ with fixed 256 × 288 dimensions, then writes iImageSize[0] bytes
     * to /sdcard/filename. Because any old file is deleted first, seeking to its length lands at 0
     * and the file holds only this image.
     */
    public void SaveWsqFile(byte[] RawBuf, int os_raw, String filename) {
        int[] iImageSize = new int[1];
        byte[] ImgBuffer = new byte[IMG_SIZE];
        wsq.getInstance().RawToWsq(RawBuf, os_raw, IMG_WIDTH, IMG_HEIGHT,
                ImgBuffer, iImageSize, (float) 2.833755);
        try {
            File file = new File("/sdcard/" + filename);
            if (file.exists()) {
                file.delete();
            }
            file = new File("/sdcard/" + filename);
            RandomAccessFile raf = new RandomAccessFile("/sdcard/" + filename, "rw");
            raf.seek(raf.length());
            raf.write(ImgBuffer, 0, iImageSize[0]);
            raf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the string's bytes in the platform default charset, replacing any existing content.
     */
    public void SaveTextToFile(String filecontant, String filename) {
        File file = new File(filename);
        try {
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(filecontant.getBytes());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(TAG, ">>>Save To File");
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; the link is then closed and all
        // captures deleted, so none survive a back exit.
        super.onBackPressed();
        closeDevice();
        clearFilesFromDirectory();
    }

    // Set default byte array length to 6.
    public String bytesToAscii(byte[] bytes) {
        // Get The ASCII Text from offset 0, and 6 Characters long
        return bytesToAscii(bytes, 0, 6);
    }

    /**
     * Returns null when the range is empty or runs past the array; for example, 6 bytes from pos
     * 510 of a 512-byte array gives null. ISO8859-1 maps each byte to one char, so the result has
     * exactly length characters.
     */
    public String bytesToAscii(byte[] bytes, int pos, int length) {
        String temp = null;
        if (null == bytes || bytes.length == 0 || pos < 0 || length <= 0 || pos >= bytes.length
                || bytes.length - pos < length)
            return temp;
        // Create a byte array, and pass on the relevant values.
        byte[] relBytes = new byte[length];
        // System.arraycopy - Used for copying byte arrays.
        System.arraycopy(bytes, pos, relBytes, 0, length);
        try {
            temp = new String(relBytes, "ISO8859-1");
        } catch (UnsupportedEncodingException e) {
            // Exception Handling, blank is fine.
        }
        return temp;
    }


    private Bitmap convertToHeart(Bitmap sourceBitmap) {
        // Clips the bitmap to the outline from R.string.fingerprintPath, scaled to the bitmap's
        // size; BitmapUtils does the clipping.
        return BitmapUtils.getCroppedBitmap(sourceBitmap, getHeartPath(sourceBitmap));
    }

    private Path getHeartPath(Bitmap mBitmap) {
        // The path string is parsed again on every call.
        String heartXml = getString(R.string.fingerprintPath);
        Path path = PathParser.createPathFromPathData(heartXml);
        return resizePath(path, mBitmap.getWidth(), mBitmap.getHeight());
    }

    /**
     * Try again deletes the file named by datamanger and returns to the connected screen. Accept
     * writes croppedBitmap to fingerprint.png and returns sDirectory plus datamanger's name as the
     * "result" extra.
     */
    private void setFingerprintCaptureSuccess() {
        fingerprintImage.setVisibility(View.GONE);
        pv_fingerprintImage.setVisibility(View.VISIBLE);
        layout_fingrprintCaptureSuccess.setVisibility(View.VISIBLE);
        buttonSingle.setVisibility(View.GONE);
        layoutSuccessCapture.setVisibility(View.VISIBLE);
        tv_fingerprintActivity_heading.setVisibility(View.GONE);
        fingerprintHeading.setText(getResources().getString(R.string.tvTitle_fingerprintActivity_success));
        fingerprintSubheading.setText(getResources().getString(R.string.tvSubtitle_fingerprintActivity_success));
        tryAgain.setOnClickListener(view -> {
            new File(sDirectory + "/" + datamanger.getCapturedImage()).delete();
            setDeviceConnectedLayout();
            imageCaptured = false;
        });
        accept.setOnClickListener(view -> {
            if ((new File(sDirectory).isDirectory())) {
                SavePngFile(croppedBitmap, "fingerprint.png");
                String result = sDirectory + "/" + datamanger.getCapturedImage();
                Toast.makeText(this, "Image Selected", Toast.LENGTH_SHORT).show();

                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", result);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    /**
     * Scales and centres a copy of the path into a width × height box, keeping its aspect ratio. A
     * 100 × 200 outline fitted to 256 × 288 is scaled by min(2.56, 1.44) = 1.44 to 144 × 288 and
     * shifted right by (256 − 144) / 2 = 56.
     */
    public static Path resizePath(
            Path path, float width, float height) {
        RectF bounds = new RectF(0, 0, width, height);
        Path resizedPath = new Path(path);
        RectF src = new RectF();
        resizedPath.computeBounds(src, true);
        Matrix resizeMatrix = new Matrix();
        resizeMatrix.setRectToRect(src, bounds, Matrix.ScaleToFit.CENTER);
        resizedPath.transform(resizeMatrix);
        return resizedPath;
    }

    /**
     * enableBluetooth runs every time this screen is shown. The button opens the device list for
     * REQUEST_CONNECT_DEVICE.
     */
    private void setDeviceNotFoundLayout() {
        enableBluetooth();
        tv_fingerprintActivity_heading.setVisibility(View.GONE);
        fingerprintImage.setVisibility(View.VISIBLE);
        pv_fingerprintImage.setVisibility(View.GONE);
        layout_fingrprintCaptureSuccess.setVisibility(View.GONE);
        buttonSingle.setVisibility(View.VISIBLE);
        layoutSuccessCapture.setVisibility(View.GONE);
        fingerprintHeading.setText(getResources().getString(R.string.tvTitle_fingerprintActivity_deviceNotFound_bluetooth));
        fingerprintSubheading.setText(getResources().getString(R.string.tvSubtitle_fingerprintActivity_deviceNotFound_bluetooth));
        buttonSingle.setText(getResources().getString(R.string.btnText_search));
        fingerprintImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_device_not_found));
        fingerprintImage.setPadding(20, 20, 20, 20);
        buttonSingle.setClickable(true);

        buttonSingle.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, BluetoothDeviceListActivity.class), REQUEST_CONNECT_DEVICE);
        });
    }

    private void setDeviceConnectedLayout() {
        // Only shows the connected screen and arms its capture button; no command is sent yet.
        setLayoutContent();
    }

    private void capturingImage() {
        tv_headerText.setVisibility(View.VISIBLE);
        tv_bottomText.setVisibility(View.VISIBLE);
        tv_headerText.setText("Listening....");
        tv_bottomText.setText("Place Your Finger");
    }

    private void processingImage() {
        tv_headerText.setVisibility(View.VISIBLE);
        tv_bottomText.setVisibility(View.VISIBLE);
        tv_headerText.setText("Capture Success.Processing Image..");
        tv_bottomText.setText("Please Wait...");
    }

    private void captureComplete() {
        tv_headerText.setVisibility(View.VISIBLE);
        tv_bottomText.setVisibility(View.GONE);
        tv_headerText.setText("Image Saved");
        fbBtn_retake.setVisibility(View.VISIBLE);
    }

    private void processComplete() {
        tv_headerText.setVisibility(View.GONE);
        tv_bottomText.setVisibility(View.GONE);
        tv_headerText.setText("Complete...!!");
    }

    /**
     * Showing the series layout starts a capture at once.
     */
    private void showSeriesCaptureLayout() {
        layout_seriesCapture.setVisibility(View.VISIBLE);
        layout_singleCapture.setVisibility(View.GONE);
        layout_connectBluetooth.setVisibility(View.GONE);
        startSeriesCapturingMechanism();

    }

    /**
     * Besides swapping layouts, this sets the file name for the coming save, blocks list taps
     * while capturing and sends the image request. count is both the number shown and part of the
     * file name.
     */
    private void showSingleCaptureLayout(String count) {
        layout_seriesCapture.setVisibility(View.GONE);
        layout_singleCapture.setVisibility(View.VISIBLE);
        layout_connectBluetooth.setVisibility(View.GONE);
        tv_counter_single.setText(count);
        tv_counter_single.setTextSize(60);
        layout_progress.setVisibility(View.VISIBLE);
        Drawable drawable = pd_bluetooth_single.getProgressDrawable().mutate();
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.colorTranslucentButton), PorterDuff.Mode.SRC_IN);
        pd_bluetooth_single.setProgressDrawable(drawable);
        selectedFingerprintImage = "fingerprint" + count + ".png";
        tv_singleCapture_headerText.setText("Capturing");
        fbBtn_retake.setVisibility(View.GONE);
        tv_instructionCapture.setVisibility(View.GONE);
        fingerprintImageAdapter.disableClicks();
        ivBtn_done.setVisibility(View.GONE);
        tv_counter_single.setVisibility(View.VISIBLE);

        startSingleCapturingMechanism();

    }

    private void showConnectBluetoothLayout() {
        layout_seriesCapture.setVisibility(View.GONE);
        layout_singleCapture.setVisibility(View.GONE);
        layout_connectBluetooth.setVisibility(View.VISIBLE);
    }

    private void showTryAgainLayout() {
        layout_seriesCapture.setVisibility(View.VISIBLE);
        layout_singleCapture.setVisibility(View.GONE);
        layout_connectBluetooth.setVisibility(View.GONE);
    }

    private void showDisplayImageLayout() {
        layout_seriesCapture.setVisibility(View.GONE);
        layout_singleCapture.setVisibility(View.GONE);
        layout_connectBluetooth.setVisibility(View.GONE);
    }

    private void startSeriesCapturingMechanism() {
        isSeriesMechanism = true;
        imageCounter = 0;
        capturingImage();
        startCapturing();
    }

    /**
     * Clearing mIsWork first keeps SendCommand from dropping this request when an earlier command
     * never got its reply.
     */
    private void startSingleCapturingMechanism() {
        isSeriesMechanism = false;
        imageCounter = 0;
        mIsWork = false;
        startCapturing();
    }

    /**
     * Stops the 100 s timer before the service, so its handler cannot fire after disconnecting.
     * connectedDevice is cleared only when a service existed.
     */
    private void closeDevice() {
        this.TimeOutStop();
        if (this.mChatService != null) {
            this.mChatService.stop();
            connectedDevice = null;
        }
    }

    private void setLayoutContent() {

        layout_deviceConnected.setVisibility(View.VISIBLE);
        layout_connectBluetooth.setVisibility(View.GONE);

        // Each call replaces the earlier listener, so repeated connections do not stack handlers.
        btn_startCapturing.setOnClickListener(view -> {
            layout_deviceConnected.setVisibility(View.GONE);
            showSingleCaptureLayout(String.valueOf(fingerprintImageAdapter.getTotalItem() + 1));
        });
    }

    /**
     * After 3 s this clears mIsWork and dismisses the dialog, whatever has arrived. It also
     * replaces progressHandler and progressRunnable, so stopProgressTimeDelay will then cancel
     * this runnable.
     */
    private void startImageCaptureTimeDelay() {
        progressHandler = new Handler();
        progressRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    mIsWork = false;
                    progressDialog.dismiss();
                    Toast.makeText(FingerprintCapturingActivity_Bluetooth.this, "Place finger on device sensor", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(FingerprintCapturingActivity_Bluetooth.this, "Oops!. Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }

            }
        };
        progressHandler.postDelayed(progressRunnable, 3000);
    }


    private void startCaptureTimeDelay() {
        captureHandler = new Handler();
        captureRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    if (isdeviceConnected == false) {
                        progressDialog.dismiss();
                        Toast.makeText(FingerprintCapturingActivity_Bluetooth.this, "Error Capturing Image", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(FingerprintCapturingActivity_Bluetooth.this, "Unable to connect. Make sure device is turned On", Toast.LENGTH_SHORT).show();
                }

            }
        };
        progressHandler.postDelayed(progressRunnable, 10000);
    }


    /**
     * Replaces any file with that name and writes croppedBitmap as PNG; the quality argument has
     * no effect for PNG. The UI updates below run only if the write succeeds.
     */
    public void SavePngFile(Bitmap data, String filename) {
        File file = new File(sDirectory + "/" + filename);
        if (file.exists()) {
            file.delete();
        }

        try {
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // A false result from compress becomes an IOException, so the user sees the
                // save-failed toast.
                if (!croppedBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)) throw new IOException("PNG not written");
                fos.flush();
            }
            tv_singleCapture_headerText.setText("Done");
            layout_fingerprintImages.setVisibility(View.VISIBLE);
            fbBtn_retake.setVisibility(View.VISIBLE);
            ivBtn_done.setVisibility(View.VISIBLE);
            tv_counter_single.setVisibility(View.GONE);
            tv_instructionCapture.setVisibility(View.VISIBLE);
            fingerprintImageAdapter.enableClicks();
            // During an edit the file name matches an existing item, so the list is only redrawn
            // and not extended.
            if (!isImageEdited) {
                fingerprintImageAdapter.addItem(file);
            }

            fingerprintImageAdapter.notifyDataSetChanged();
            // Five images is the limit. Below it, a new capture prompts for another; exactly 5
            // shows the finished instructions; an edit prompts nothing.
            if ((fingerprintImageAdapter.getTotalItem() != 5) && (!isImageEdited)) {
                showImageCaptureSuccessPopup();
                captureSingleImageComplete();
            } else if (fingerprintImageAdapter.getTotalItem() == 5) {
                captureAllImageComplete();
            }
            isImageEdited = false;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not save image", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not save image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Advances the bar by 20 while it is at 80 or below, so five calls take it from 0 to 100 and
     * later calls do nothing. The animator runs asynchronously, so getProgress right after start
     * can still read the old value.
     */
    private void addImageCounter() {
        int progressCounter = pd_bluetooth.getProgress();
        if (progressCounter <= 80) {
            ObjectAnimator.ofInt(pd_bluetooth, "progress", progressCounter + 20).start();
            tv_counter_single.setText(String.valueOf(imageCounter));
            captureComplete();
            progressCounter = pd_bluetooth.getProgress();
        }
    }


    @Override
    public void onImageItemSelected(int position) {
        isImageEdited = true;
        showSingleCaptureLayout(String.valueOf(position + 1));
    }

    /**
     * Arms the no-response check. The first image chunk clears capturingInProgress, so only a
     * reader that sends nothing within PROGRESS_DELAY triggers timeoutPopup.
     */
    private void startProgressTimeDelay() {
        progressHandler = new Handler();
        progressRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    if (capturingInProgress) {
                        mIsWork = false;
                        timeoutPopup();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        };
        progressHandler.postDelayed(progressRunnable, PROGRESS_DELAY);
    }



    private void stopProgressTimeDelay() {
        // Removes only the runnable currently stored in progressRunnable.
        progressHandler.removeCallbacks(progressRunnable);
    }

    /**
     * The link is closed and isStateTimeout set before the dialog appears, so reconnecting from it
     * resumes capture. Exit keeps the activity open when images exist and cancels with
     * RESULT_CANCELED when there are none.
     */
    private void timeoutPopup() {
        captureTimeout();
        processComplete();
        closeDevice();
        isStateTimeout = true;
        new MaterialDialog
                .Builder(this)
                .title("Capturing Timeout")
                .content("Please reconnect to device to continue capturing or exit to stop capturing.")
                .positiveText("Reconnect")
                .negativeText("Exit")
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    startActivityForResult(new Intent(this, BluetoothDeviceListActivity.class), REQUEST_CONNECT_DEVICE);
                })
                .onNegative((dialog, which) -> {
                    if (fingerprintImageAdapter.getTotalItem() > 0) {
                        dialog.dismiss();
                    } else {
                        if (new File(sDirectory).isDirectory()) {
                            Toast.makeText(this, "No Image Selected", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_CANCELED, new Intent());
                            finish();
                        }

                    }
                })
                .show();
    }

    private void captureTimeout() {
        // Leaves the screen ready to finish with whatever images are already saved.
        tv_instructionCapture.setText("Press tick icon to proceed.");
        tv_instructionCapture.setVisibility(View.VISIBLE);
        tv_singleCapture_headerText.setText("Done");
        layout_fingerprintImages.setVisibility(View.VISIBLE);
        ivBtn_done.setVisibility(View.VISIBLE);
        tv_counter_single.setVisibility(View.GONE);
        layout_progress.setVisibility(View.GONE);
        tv_headerText.setVisibility(View.GONE);
        tv_bottomText.setVisibility(View.GONE);
        tv_headerText.setText("Complete...!!");
        fbBtn_retake.setVisibility(View.VISIBLE);
    }

    private void captureAllImageComplete() {
        tv_headerText.setVisibility(View.GONE);
        tv_bottomText.setVisibility(View.GONE);
        tv_headerText.setText("Complete...!!");
        fbBtn_retake.setVisibility(View.GONE);
        tv_instructionFingerprint.setVisibility(View.VISIBLE);
        tv_instructionCapture.setText("Press tick icon to proceed.");
        tv_instructionCapture.setVisibility(View.VISIBLE);
    }

    /**
     * Same as the all-complete state, but retake stays visible and the text invites another
     * capture.
     */
    private void captureSingleImageComplete() {
        tv_headerText.setVisibility(View.GONE);
        tv_bottomText.setVisibility(View.GONE);
        tv_headerText.setText("Complete...!!");
        fbBtn_retake.setVisibility(View.VISIBLE);
        tv_instructionFingerprint.setVisibility(View.VISIBLE);
        tv_instructionCapture.setText("Press capture to continue capturing or Press tick icon to proceed.");
        tv_instructionCapture.setVisibility(View.VISIBLE);
    }

    private void AddStatusList(String str) {

    }

}
