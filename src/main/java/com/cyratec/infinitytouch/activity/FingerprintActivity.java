/*
 * Runs a fingerprint capture screen on top of the fpdevice reader. The device is opened in
 * onCreate and onResume, and the result decides whether the not-found layout or the capture layout
 * is inflated. A capture click starts GenerateTemplate plus a 200 ms Timer that posts what=1
 * messages to the static handler. The handler polls the device's work and return codes, stores
 * templates, fetches the BMP image, crops it along a path from a string resource and saves it as
 * PNG. Accept returns that file's path through setResult. Helpers convert and match templates,
 * write WSQ files and keep the template list in fingerprint.dat as 512-byte records.
 */
package com.cyratec.infinitytouch.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fgtit.data.Conversions;
import com.fgtit.data.wsq;
import com.fgtit.fpcore.FPMatch;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.fragment.FragmentViewImage;
import com.cyratec.infinitytouch.util.BitmapUtils;
import com.cyratec.infinitytouch.util.Datamanger;
import com.cyratec.infinitytouch.util.PathParser;
import com.cyratec.infinitytouch.util.ProgressDialog;

import fgtit.fpengine.fpdevice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Timer;
import java.util.TimerTask;

public class FingerprintActivity extends AppCompatActivity {
    private static final String TAG = "Fingerprint Activity";
    /**
     * Static, so the device handle and the two flags below are shared by every instance and
     * outlive one activity. closeDevice resets them before another reader screen is started.
     */
    static fpdevice fpdev = new fpdevice();
    /**
     * True once OpenDevice has returned 0. It is set before setDeviceConnectedLayout runs, so the
     * checkDeviceStatus call inside that layout method returns at once instead of opening the
     * device again.
     */
    static boolean isopening = false;
    /**
     * True while a GenerateTemplate request is pending. It blocks a second capture, and it is
     * cleared by work status 5 or 8, by the delayed capture check or by closeDevice.
     */
    static boolean isworking = false;
    /**
     * Reassigned in every onCreate. The polling TimerTask sends its messages through this field,
     * so it must be set before TimerStart runs.
     */
    private static android.os.Handler handler = null;
    /**
     * Holds the delayed one-second capture check so that closeDevice can cancel it with
     * removeCallbacksAndMessages.
     */
    private static android.os.Handler captureClickHandler = null;
    @BindView(R.id.btn_fingerprint_double_2)
    Button accept;
    @BindView(R.id.tvBtn_changeMode_Bluetooth)
    TextView changeModeBluetooth;
    /**
     * sourceBitmap is the raw BMP decoded from the device. croppedBitmap is the same image cut
     * along the resource path, and it is the one shown and saved.
     */
    Bitmap sourceBitmap, croppedBitmap;
    Datamanger datamanger;
    ProgressDialog progressDialog;
    @BindView(R.id.pv_fingerprintActivity_image)
    ImageView pv_fingerprintImage;
    @BindView(R.id.iv_fingeprintActivity_image)
    ImageView fingerprintImage;
    @BindView(R.id.btn_fingerprint_single)
    Button buttonSingle;
    @BindView(R.id.btn_fingerprint_double_1)
    Button tryAgain;
    @BindView(R.id.layout_fingrprintCaptureSuccess)
    LinearLayout layout_fingrprintCaptureSuccess;
    @BindView(R.id.layout_fingerprintActivity_successCapture)
    LinearLayout layoutSuccessCapture;
    @BindView(R.id.tv_fingerprintActivity_heading)
    TextView tv_fingerprintActivity_heading;
    @BindView(R.id.tvTitle_fingerprint_heading)
    TextView fingerprintHeading;
    @BindView(R.id.tv_fingerprintActivity_subheading)
    TextView fingerprintSubheading;
    private String sDirectory = "";
    /**
     * In-memory template store: up to 2048 rows of 512 bytes. mRefCount is the number of rows in
     * use and the next free index.
     */
    public byte[][] mRefList = new byte[2048][512];
    public int mRefCount = 0;
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    private int mWorkmode = 0;
    private boolean isContinuous = false;
    private Timer mTmContinu = null;
    private TimerTask mTsContinu = null;
    private TextView tvStatus = null;
    private ImageView ivImage = null;
    /**
     * Receives the BMP bytes from GetBmpImage. The handler decodes the whole buffer length, not
     * the size returned in bmpsize.
     */
    private byte[] bmpdata = new byte[74806];
    private int[] bmpsize = new int[1];
    /**
     * fpdata and fpsize receive the raw template from GetTemplateByGen. isodata receives the
     * output of ConverTemplate.
     */
    private byte[] fpdata = new byte[512];
    private int[] fpsize = new int[1];
    private byte[] isodata = new byte[512];
    private EditText mEditText;

    private final int SPLASH_DISPLAY_LENGTH = 1000;
    private Button bt1, bt2, bt10, bt11, bt12, bt13;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The matcher is initialised and the device bound to this context before
        // checkDeviceStatus. checkDeviceStatus opens the reader and inflates the first layout,
        // because onCreate never calls setContentView itself.
        FPMatch.getInstance().InitMatch(0, "http://www.fgtit.com/");
        fpdev.SetInstance(this);
        CreateDirectory();
        checkDeviceStatus();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Capturing Image... ");
        // Runs on the main thread for each 200 ms timer tick. It reads the device's current work
        // code and return code and updates the UI to match.
        handler = new android.os.Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    int workStatus = fpdev.GetWorkMsg();
                    int retval = fpdev.GetRetMsg();

                    switch (workStatus) {
                        // Codes 1 and 2 both rebuild the connected layout, so each tick that
                        // reports them calls setContentView and rebinds the views again.
                        case 1:
                            setDeviceConnectedLayout();
                            break;
                        case 2:
                            setDeviceConnectedLayout();
                            break;
                        case 3:
                            setFingerprintCaptureSuccess();
                            break;
                        // Code 5 ends the polling and clears the busy flag. When the return code
                        // is 1, the template is stored or converted according to mWorkmode, and
                        // then control falls into case 7.
                        case 5:
                            TimerStop();
                            isworking = false;
                            if (retval == 1) {
                                switch (mWorkmode) {
                                    case 1://Add To Memory
                                        fpdev.GetTemplateByGen(fpdata, fpsize);
                                        ConverTemplate(fpdata, fpsize[0], isodata);
                                        // Once 2048 templates are held, new ones are dropped
                                        // without notice.
                                        if (mRefCount < 2048) {
                                            System.arraycopy(isodata, 0, mRefList[mRefCount], 0, 512);
                                            mRefCount++;
                                        }
                                        break;
                                    case 2: //Match Fingerprint
                                        fpdev.GetTemplateByGen(fpdata, fpsize);
                                        ConverTemplate(fpdata, fpsize[0], isodata);
                                        break;
                                }
                            }
                            // falls through to show and save the captured image
                        case 7:
                            // Setting this flag tells the one-second check in the capture click
                            // that an image arrived, so the check does not close and reopen the
                            // device.
                            imageCaptured = true;
                            fpdev.GetBmpImage(bmpdata, bmpsize);
                            sourceBitmap = BitmapFactory.decodeByteArray(bmpdata, 0, 74806);
                            croppedBitmap = convertToHeart(sourceBitmap);
                            pv_fingerprintImage.setImageBitmap(croppedBitmap);

                            // The file name uses mRefCount + 1 after any increment in case 5.
                            // Example: with mRefCount 0 in mode 1, the template goes into row 0,
                            // the count becomes 1, and the image is saved as "2.png". The name is
                            // stored in Datamanger so that Try Again and Accept find the same
                            // file.
                            SavePngFile(croppedBitmap, String.valueOf(mRefCount + 1) + ".png");
                            datamanger.setCapturedImage(String.valueOf(mRefCount + 1) + ".png");

                            break;
                        // Code 8 only clears the busy flag and hides the progress dialog. The
                        // polling timer keeps running.
                        case 8:
                            isworking = false;
                            progressDialog.dismiss();
                            break;
                    }
                }
                super.handleMessage(msg);
            }
        };

    }

    /**
     * Opens the device only if it is not already open. On 0 it shows the capture layout, and on -1
     * or -3 it shows the not-found layout. Any other return code leaves the layout as it is.
     */
    private void checkDeviceStatus() {
        if (isopening) return;
        int ret = fpdev.OpenDevice();
        switch (ret) {
            case 0:
                isopening = true;
                setDeviceConnectedLayout();
                Toast.makeText(this, "Connect Successful", Toast.LENGTH_SHORT).show();
                break;

            case -1:
                setDeviceNotFoundLayout();
                break;

            case -3:
                setDeviceNotFoundLayout();
                break;
        }
    }

    /**
     * Every layout switch inflates the layout again and rebinds the ButterKnife fields. Any
     * listener set earlier is therefore lost and has to be set again by the caller.
     */
    private void setLayoutContent() {
        setContentView(R.layout.activity_fingerprint);
        ButterKnife.bind(this);
        datamanger = new Datamanger(getApplicationContext());
        changeMode();
    }

    private void changeMode() {

        // Confirming the dialog closes the USB device and finishes this screen before
        // BluetoothReader is started, so both readers are never open at once.
        changeModeBluetooth.setOnClickListener(view -> {
            new MaterialDialog.Builder(this)
                    .title("Change Device")
                    .content("Do you want to use Bluetooth device?")
                    .positiveText("Yes")
                    .negativeText("Cancel")
                    .positiveColor(ContextCompat.getColor(this, R.color.green_accent_color))
                    .negativeColor(ContextCompat.getColor(this, R.color.color_note))
                    .onPositive((materialDialog, dialogAction) -> {
                        closeDevice();
                        Intent intent = new Intent(FingerprintActivity.this, BluetoothReader.class);
                        materialDialog.dismiss();
                        finish();
                        startActivity(intent);
                    })
                    .onNegative((materialDialog, dialogAction) -> materialDialog.dismiss())
                    .show();
        });
    }

    /**
     * Shows the not-found state. Its single button retries checkDeviceStatus, which switches to
     * the capture layout if the open succeeds.
     */
    private void setDeviceNotFoundLayout() {
        setLayoutContent();

        tv_fingerprintActivity_heading.setVisibility(View.GONE);
        fingerprintImage.setVisibility(View.VISIBLE);
        pv_fingerprintImage.setVisibility(View.GONE);
        layout_fingrprintCaptureSuccess.setVisibility(View.GONE);
        buttonSingle.setVisibility(View.VISIBLE);
        layoutSuccessCapture.setVisibility(View.GONE);


        fingerprintHeading.setText(getResources().getString(R.string.tvTitle_fingerprintActivity_deviceNotFound));
        fingerprintSubheading.setText(getResources().getString(R.string.tvSubtitle_fingerprintActivity_deviceNotFound));
        buttonSingle.setText(getResources().getString(R.string.btnText_tryAgain));
        fingerprintImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_device_not_found));
        fingerprintImage.setPadding(20, 20, 20, 20);

        buttonSingle.setOnClickListener(v -> {
            checkDeviceStatus();
        });

    }

    /**
     * Calls checkDeviceStatus first so that the device is opened if needed. If the open fails,
     * that call inflates the not-found layout, and the lines below then replace it with the
     * capture layout.
     */
    private void setDeviceConnectedLayout() {
        checkDeviceStatus();
        setLayoutContent();

        tv_fingerprintActivity_heading.setVisibility(View.VISIBLE);
        fingerprintImage.setVisibility(View.VISIBLE);
        pv_fingerprintImage.setVisibility(View.GONE);
        layout_fingrprintCaptureSuccess.setVisibility(View.GONE);
        buttonSingle.setVisibility(View.VISIBLE);
        layoutSuccessCapture.setVisibility(View.GONE);

        fingerprintHeading.setText(getResources().getString(R.string.tvTitle_fingerprintActivity_takeFingerprintImage));
        fingerprintSubheading.setText(getResources().getString(R.string.tvSubtitle_fingerprintActivity_takeFingerprintImage));
        buttonSingle.setText(getResources().getString(R.string.btnText_capture));
        fingerprintImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_fingerprint));
        fingerprintImage.setPadding(30, 30, 30, 30);

        buttonSingle.setOnClickListener(v -> {
            // The device may have been closed by the one-second check, so the click tries to
            // reopen it. A click while a capture is in progress does nothing.
            checkDeviceStatus();
            if (!isopening) return;
            if (isopening) {
                if (!isworking) {

                    progressDialog.show();

                    // Mode 1 makes a successful status 5 append the new template to mRefList.
                    mWorkmode = 1;

                    {
                        TimerStart();
                        fpdev.GenerateTemplate();
                        isworking = true;
                    }
                } else return;
            }

            // One second after the click, a check looks at imageCaptured. If no image has arrived,
            // the device is closed and reopened, the flags are reset and the polling timer is
            // stopped, so the next click starts clean.
            captureClickHandler = new Handler();
            captureClickHandler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        if (imageCaptured) {
                            progressDialog.dismiss();
                        } else {
                            closeDevice();
                            progressDialog.dismiss();

                            Toast.makeText(FingerprintActivity.this, "Please place finger first.", Toast.LENGTH_SHORT).show();
                            boolean reopened = fpdev.OpenDevice() == 0;

                            isopening = reopened;
                            isworking = false;
                            TimerStop();
                        }
                    } catch (Exception e) {
                        closeDevice();
                    }
                }
            }, 1000);
        });

    }

    /**
     * Set by handler cases 5 and 7 and cleared by Try Again. The delayed capture check reads it.
     */
    boolean imageCaptured = false;

    /**
     * Switches to the success layout and sets listeners for the two choices. Try Again deletes the
     * saved PNG and returns to the capture layout. Accept saves the PNG again and finishes with
     * its path.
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
            // Deletes the file named in Datamanger, which is the one written by the last handled
            // capture.
            new File(sDirectory + "/" + datamanger.getCapturedImage()).delete();

            setDeviceConnectedLayout();
            isworking = false;
            imageCaptured = false;
        });

        accept.setOnClickListener(view -> {
            File f = new File(sDirectory);
            if (f.isDirectory()) {
                // Writes croppedBitmap again under the current mRefCount + 1 name, replacing the
                // earlier file with that name. If the write fails, the screen stays open with no
                // result.
                if (!SavePngFile(croppedBitmap, String.valueOf(mRefCount + 1) + ".png")) return;

                String selectedfilepath = sDirectory + "/" + datamanger.getCapturedImage();


                Toast.makeText(this, "Image Selected", Toast.LENGTH_SHORT).show();
                final Intent iResult = new Intent();
                // The caller receives the full path under the "result" extra with RESULT_OK.
                iResult.putExtra("result", selectedfilepath);
                setResult(RESULT_OK, iResult);
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!isopening) {
            int ret = fpdev.OpenDevice();

            switch (ret) {
                case 0:
                    isopening = true;
                    Toast.makeText(this, "Connect Successful", Toast.LENGTH_SHORT).show();
                    setDeviceConnectedLayout();
                    break;

                case -1:
                    setDeviceNotFoundLayout();
                    isopening = false;
                    break;

                case -3:
                    setDeviceNotFoundLayout();
                    isopening = false;
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        closeDevice();
    }

    /**
     * Stops polling and cancels the pending capture check before closing the device, so no tick or
     * delayed check reaches a closed device. Both static flags are reset for the next instance.
     */
    final void closeDevice() {
        TimerStop();
        if (captureClickHandler != null) captureClickHandler.removeCallbacksAndMessages(null);
        fpdev.CloseDevice();
        isopening = false;
        isworking = false;
    }

    /**
     * Images and data files go under the app's external Pictures directory in FingerprintReader.
     * sDirectory is only set when external storage is mounted.
     */
    public void CreateDirectory() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/FingerprintReader";
            File f = new File(sDirectory);
            if (!f.exists()) {
                f.mkdirs();
                if (f.isDirectory()) Log.d(TAG, "Directory Created");
            }
        }
    }

    /**
     * Writes the template into tempout according to the type reported by GetDataType. Type 3 is
     * copied unchanged. Type 2 goes through IsoToStd, StdChangeCoord and StdToIso. Type 1 skips
     * the first step. Any other type leaves tempout unchanged.
     */
    public void ConverTemplate(byte[] tempin, int insize, byte[] tempout) {
        byte[] tmpstd = new byte[512];
        byte[] tmpiso = new byte[512];

        int edatatype = Conversions.getInstance().GetDataType(tempin);
        switch (edatatype) {
            case 3:
                System.arraycopy(tempin, 0, tempout, 0, insize);
                break;
            case 2:
                Conversions.getInstance().IsoToStd(1, tempin, tmpstd);
                Conversions.getInstance().StdChangeCoord(tmpstd, 256, tmpiso, 1);
                Conversions.getInstance().StdToIso(2, tmpiso, tempout);
                break;
            case 1:
                Conversions.getInstance().StdChangeCoord(tempin, 256, tmpiso, 1);
                Conversions.getInstance().StdToIso(2, tmpiso, tempout);
                break;
        }
    }

    /**
     * Turns both templates into the form used by FPMatch and returns FPMatch's result unchanged.
     * Type 3 and type 2 use IsoToStd with arguments 2 and 1, and type 1 is copied. Any other type
     * leaves a zero-filled 512-byte buffer.
     */
    public int MatchTemplate(byte[] reftemp, int refsize, byte[] mchtemp, int mchsize) {
        byte[] reftmpstd = new byte[512];
        byte[] mchtmpstd = new byte[512];
        int edatatype = 0;
        edatatype = Conversions.getInstance().GetDataType(reftemp);
        switch (edatatype) {
            case 3:
                Conversions.getInstance().IsoToStd(2, reftemp, reftmpstd);
                break;
            case 2:
                Conversions.getInstance().IsoToStd(1, reftemp, reftmpstd);
                break;
            case 1:
                System.arraycopy(reftemp, 0, reftmpstd, 0, refsize);
                break;
        }
        edatatype = Conversions.getInstance().GetDataType(mchtemp);
        switch (edatatype) {
            case 3:
                Conversions.getInstance().IsoToStd(2, mchtemp, mchtmpstd);
                break;
            case 2:
                Conversions.getInstance().IsoToStd(1, mchtemp, mchtmpstd);
                break;
            case 1:
                System.arraycopy(mchtemp, 0, mchtmpstd, 0, mchsize);
                break;
        }
        return FPMatch.getInstance().MatchTemplate(reftmpstd, mchtmpstd);
    }

    public boolean SavePngFile(Bitmap bitmap, String filename) {
        // Output goes into sDirectory, so CreateDirectory must have run first.
        File file = new File(sDirectory + "/" + filename);
        // An existing file with the same name is replaced. Write errors are reported with a toast.
        if (file.exists()) file.delete();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value of 90. A false return from
            // compress becomes an IOException and takes the same error path as a failed write.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) throw new IOException("PNG not written");
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not save image", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Encodes raw image bytes to WSQ through RawToWsq into a 73728-byte buffer and writes only
     * wsqsize[0] bytes. The file is deleted first, so the seek to the end starts writing at offset
     * 0.
     */
    public void SaveWsqFile(byte[] buf, int size, String filename) {
        byte[] wsqdata = new byte[73728];
        int[] wsqsize = new int[1];
        wsq.getInstance().RawToWsq(buf, size, 150, 180, wsqdata, wsqsize, 2.833755f);

        try {
            File file = new File(sDirectory + "/" + filename);
            if (file.exists()) file.delete();

            File ifile = new File(sDirectory + "/" + filename);
            RandomAccessFile raf = new RandomAccessFile(sDirectory + "/" + filename, "rw");
            raf.seek(raf.length());
            raf.write(wsqdata, 0, wsqsize[0]);
            raf.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules a TimerTask that posts what=1 to the handler, first after 200 ms and then every
     * 200 ms. The timer and the task are created lazily and released together by TimerStop.
     */
    public void TimerStart() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
        }
        if (mTimer != null && mTimerTask != null) {
            mTimer.schedule(mTimerTask, 200, 200);
        }
    }

    /**
     * Cancels and clears both the Timer and its task, so a later TimerStart builds new ones. This
     * matters because a cancelled Timer cannot schedule tasks again.
     */
    public void TimerStop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Ticks once per second until it can start one match-mode capture (mode 2). While a capture is
     * running, it returns and retries on the next tick. After starting a capture, or if the device
     * is not open, it cancels itself.
     */
    public void NextMatch() {
        if (mTmContinu == null) {
            mTmContinu = new Timer();
        }
        if (mTsContinu == null) {
            mTsContinu = new TimerTask() {
                public void run() {
                    if (isopening) {
                        if (!isworking) {
                            mWorkmode = 2;
                            {
                                TimerStart();
                                fpdev.GenerateTemplate();
                                isworking = true;
                            }
                        } else return;
                    }
                    {
                        if (mTmContinu != null) {
                            mTmContinu.cancel();
                            mTmContinu = null;
                            mTsContinu.cancel();
                            mTsContinu = null;
                        }
                    }
                }
            };
        }
        if (mTmContinu != null && mTsContinu != null) {
            mTmContinu.schedule(mTsContinu, 1000, 1000);
        }
    }

    /**
     * Loads fingerprint.dat into mRefList as 512-byte records. The count is the file length
     * divided by 512, capped at 2000. For example, a 5120-byte file gives 10 rows. Opening with
     * "rw" creates an empty file when none exists, which gives a count of 0.
     */
    public void ReadDataFromFile() {
        boolean bflag = false;
        String sfilename = "fingerprint.dat";
        File ifile = new File(sDirectory + "/" + sfilename);
        bflag = ifile.exists();
        try {
            RandomAccessFile raf = new RandomAccessFile(sDirectory + "/" + sfilename, "rw");
            mRefCount = (int) (raf.length() / 512);
            if (mRefCount > 2000) mRefCount = 2000;
            for (int i = 0; i < mRefCount; i++) {
                raf.read(mRefList[i]);
            }
            raf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites fingerprint.dat from scratch with the first mRefCount rows, each exactly 512 bytes.
     * ReadDataFromFile relies on that fixed record size.
     */
    public void WriteDataToFile() {
        String sfilename = "fingerprint.dat";
        File file = new File(sDirectory + "/" + sfilename);
        if (file.exists()) file.delete();

        File ifile = new File(sDirectory + "/" + sfilename);
        try {
            RandomAccessFile raf = new RandomAccessFile(sDirectory + "/" + sfilename, "rw");
            for (int i = 0; i < mRefCount; i++) {
                raf.write(mRefList[i]);
            }
            raf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the template file and empties the in-memory list by resetting the count. The rows of
     * mRefList keep their old bytes until they are overwritten.
     */
    public void DeleteDataFile() {
        String sfilename = "fingerprint.dat";
        File file = new File(sDirectory + "/" + sfilename);
        if (file.exists()) file.delete();
        mRefCount = 0;
    }

    /**
     * Parses the path stored in R.string.fingerprintPath, scales it to the bitmap's size and lets
     * BitmapUtils cut the bitmap along it.
     */
    private Bitmap convertToHeart(Bitmap bitmap) {
        Path path = getHeartPath(bitmap);

        bitmap = BitmapUtils.getCroppedBitmap(bitmap, path);

        return bitmap;
    }

    private Path getHeartPath(Bitmap bitmap) {
        Path path = PathParser.createPathFromPathData(getString(R.string.fingerprintPath));
        path = resizePath(path, bitmap.getWidth(), bitmap.getHeight());
        return path;
    }

    /**
     * Scales the path with ScaleToFit.CENTER, which keeps the aspect ratio and centres the path.
     * Example: a 100x50 path on a 200x200 bitmap is scaled by 2 to 200x100 and shifted down by 50.
     * The input path is copied, so it stays unchanged.
     */
    public static Path resizePath(final Path path, final float width, final float height) {

        final RectF bounds = new RectF(0, 0, width, height);
        final Path resizedPath = new Path(path);
        final RectF r = new RectF();
        resizedPath.computeBounds(r, true);
        resizedPath.transform(new Matrix() {
            {
                setRectToRect(r, bounds, Matrix.ScaleToFit.CENTER);
            }
        });
        return resizedPath;
    }

    /**
     * Removes any fragment already tagged "dialog" before showing a new FragmentViewImage. This
     * avoids stacked copies, and the back stack entry lets Back close it.
     */
    private void viewFingerprintImage() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        FragmentViewImage newFragment = new FragmentViewImage();
        newFragment.show(ft, "dialog");
    }

}
