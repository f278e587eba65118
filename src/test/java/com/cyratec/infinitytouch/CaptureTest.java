/*
 * Drives the fingerprint capture screens end to end under Robolectric: a paired Bluetooth reader,
 * the USB reader screen with its template match, and the camera path through a preview dialog to
 * the save screen. Before each test, two static flags on the USB screen are reset, external
 * storage is reported mounted, the Bluetooth connect permission is granted and READER is set as
 * the only bonded device, so every test starts from the same adapter state. Helpers chain the
 * screens: saveScreenWithFinger reaches the save screen with the first finger picked,
 * connectReader picks the paired device, and returnResult passes a finished screen's result back
 * to its caller. Each test checks its outcome in files on disk, the caller's result intent, the
 * recycler list or the photos held by the test server.
 */
package com.cyratec.infinitytouch;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.cyratec.infinitytouch.activity.BluetoothDeviceListActivity;
import com.cyratec.infinitytouch.activity.BluetoothReader;
import com.cyratec.infinitytouch.activity.CameraActivity;
import com.cyratec.infinitytouch.activity.Dashboard;
import com.cyratec.infinitytouch.activity.FingerprintActivity;
import com.cyratec.infinitytouch.activity.FingerprintCapturingActivity_Bluetooth;
import com.cyratec.infinitytouch.activity.FormActivity;
import com.cyratec.infinitytouch.activity.SaveFingerprintActivity;
import com.cyratec.infinitytouch.activity.dialog.CaptureFingerInstructionNewDialog;
import com.cyratec.infinitytouch.activity.dialog.ConfirmImageDialog;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bluetooth reader capture, USB reader capture and match, camera with photo-edit. */
public class CaptureTest extends AppTestBase {
    /**
     * Address of the single bonded device; connectReader expects the connection toast to end with
     * this string.
     */
    private static final String READER = "00:11:22:33:44:55";

    @Before
    public void pairReader() throws Exception {
        // A new process: the USB screen's static device flags start cleared
        for (String flag : new String[]{"isopening", "isworking"}) {
            // getDeclaredField and setAccessible reach the flags whatever their access, and set
            // with a null target works because the fields are static, so the value is shared by
            // every instance of the screen.
            Field f = FingerprintActivity.class.getDeclaredField(flag);
            f.setAccessible(true);
            f.set(null, false);
        }
        // The capture folder is built on the external storage directory, so storage is reported
        // mounted before any screen writes there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Granted before any screen starts, so the adapter calls below and the reader screens run
        // with the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Exactly one bonded device, so list position 0 in connectReader is always READER.
        shadowOf(adapter).setBondedDevices(Collections.singleton(ShadowBluetoothDevice.newInstance(READER)));
    }

    /** Hands the finished screen's result back to the one that started it, as the system would. */
    private static void returnResult(Activity caller, Activity finished) {
        // Precondition: the screen must already have called finish, or there is no result to hand
        // back yet.
        assertTrue(finished.isFinishing());
        // The finished screen's own launching intent is the key Robolectric uses to find the
        // request code that the caller passed when it started that screen for a result.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }


    /** Waits for the picture preview on other threads, then accepts it. */
    private static void confirmPicture() throws InterruptedException {
        // The preview is built off the main thread, so idle alone is not enough; the wait ends
        // only when the latest dialog is a ConfirmImageDialog and is showing.
        until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmImageDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        idle();
    }

    /** Search -> the paired reader picked from the list -> connected. */
    private void connectReader(Activity reader) {
        // On the reader screens this button starts the device search, which opens the paired
        // device list.
        click(reader, R.id.btn_fingerprint_single);
        BluetoothDeviceListActivity devices = follow(reader, BluetoothDeviceListActivity.class);
        ListView list = devices.findViewById(R.id.lv_pairedDevices);
        // Position 0 is READER, the only bonded device set in pairReader.
        list.performItemClick(list.getChildAt(0), 0, 0);
        returnResult(reader, devices);
        assertEquals("Connected to " + READER, ShadowToast.getTextOfLatestToast());
    }

    /**
     * templates is the value mRefCount must reach after this capture: 1 after the first capture
     * and 2 after the second, which gives both slots of mRefList.
     */
    private static void captureWithUsbReader(FingerprintActivity usb, int templates) throws InterruptedException {
        click(usb, R.id.btn_fingerprint_single);
        until(() -> usb.mRefCount == templates);
        wait(1000);
        assertEquals(View.VISIBLE, usb.findViewById(R.id.layout_fingerprintActivity_successCapture).getVisibility());
    }

    /** A PNG of the reader's 256x288 image, read by the JVM's own decoder. */
    private static void assertReaderPng(File file) throws IOException {
        // ImageIO decodes the PNG independently of Android's Bitmap code, so the checked size
        // comes from the file bytes themselves.
        BufferedImage image = ImageIO.read(file);
        assertEquals(256, image.getWidth());
        assertEquals(288, image.getHeight());
    }

    /** Dashboard -> save fingerprint -> finger 1 picked: the capture choices are shown. */
    private SaveFingerprintActivity saveScreenWithFinger() {
        Dashboard dashboard = signIn("funeralhome@example.com", "funeral123");
        click(dashboard, R.id.fab);
        // Accepts the dialog that the floating button opens; only after that does the save screen
        // start.
        answer(DialogAction.POSITIVE);
        SaveFingerprintActivity save = follow(dashboard, SaveFingerprintActivity.class);
        ((RadioGroup) save.findViewById(R.id.rg_line1)).getChildAt(0).performClick();
        // The radio click's follow-up work runs on the main looper and must finish before the
        // capture choices can be used.
        idle();
        return save;
    }

    private static File captureFolder() {
        // Built by string concatenation on the external storage root; this is the folder the
        // Bluetooth capture test expects to hold exactly one file.
        return new File(Environment.getExternalStorageDirectory() + "/infinity/MyImages/CaptureImage");
    }

    @Test
    public void bluetoothCaptureEndsWithPngInCaptureFolderListedOnSaveScreen() throws Exception {
        SaveFingerprintActivity save = saveScreenWithFinger();
        click(save, R.id.ivBtn_captureFingerprint);
        FingerprintCapturingActivity_Bluetooth reader = follow(save, FingerprintCapturingActivity_Bluetooth.class);
        connectReader(reader);
        click(reader, R.id.btn_fingerprintCapture);
        // The dialog shown after a capture is answered negatively; the test then expects a single
        // saved image, not a second capture.
        answer(DialogAction.NEGATIVE);
        click(reader, R.id.iv_singelCapture_done);
        returnResult(save, reader);

        // Exactly one file may exist, named fingerprint1.png, holding a 256x288 PNG.
        File[] files = captureFolder().listFiles();
        assertEquals(1, files.length);
        assertEquals("fingerprint1.png", files[0].getName());
        assertReaderPng(files[0]);
        RecyclerView listed = save.findViewById(R.id.rv_createOrder_fingerprintImages);
        assertEquals(1, listed.getAdapter().getItemCount());
    }

    @Test
    public void readerScreenAsksToEnableBluetoothWhenItIsOff() {
        // Disabled before the reader screen opens, so its start-up check finds Bluetooth off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        SaveFingerprintActivity save = saveScreenWithFinger();
        click(save, R.id.ivBtn_captureFingerprint);
        FingerprintCapturingActivity_Bluetooth reader = follow(save, FingerprintCapturingActivity_Bluetooth.class);
        // The enable request is the next intent the reader screen started; its action must be the
        // standard request-enable action.
        Intent ask = shadowOf(reader).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        // Cancelling that request makes the screen show the leaving toast and finish instead of
        // searching for devices.
        shadowOf(reader).receiveResult(ask, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(app.getString(R.string.bt_not_enabled_leaving), ShadowToast.getTextOfLatestToast());
        assertTrue(reader.isFinishing());
    }

    @Test
    public void usbReaderCapturesTwoTemplatesThatMatch() throws Exception {
        FormActivity form = launch(FormActivity.class);
        click(form, R.id.add_fingerprint);
        FingerprintActivity usb = follow(form, FingerprintActivity.class);
        // The USB screen reports a successful device connection as soon as it opens.
        assertEquals("Connect Successful", ShadowToast.getTextOfLatestToast());
        captureWithUsbReader(usb, 1);
        click(usb, R.id.btn_fingerprint_double_1);
        captureWithUsbReader(usb, 2);
        // The two 512-byte templates from the two captures score 100 against each other.
        assertEquals(100, usb.MatchTemplate(usb.mRefList[0], 512, usb.mRefList[1], 512));
        click(usb, R.id.btn_fingerprint_double_2);
        // The screen's result carries the saved PNG path under the extra "result"; the file must
        // be named 3.png and be the only entry in its folder.
        File png = new File(shadowOf(usb).getResultIntent().getStringExtra("result"));
        assertEquals("3.png", png.getName());
        assertReaderPng(png);
        assertEquals(1, png.getParentFile().list().length);
    }

    @Test
    public void usbScreenSwitchesToTheBluetoothReaderWhichCaptures() throws Exception {
        FormActivity form = launch(FormActivity.class);
        click(form, R.id.add_fingerprint);
        FingerprintActivity usb = follow(form, FingerprintActivity.class);
        // Switching to Bluetooth asks for confirmation first; the positive answer starts
        // BluetoothReader.
        click(usb, R.id.tvBtn_changeMode_Bluetooth);
        answer(DialogAction.POSITIVE);
        BluetoothReader reader = follow(usb, BluetoothReader.class);
        connectReader(reader);
        click(reader, R.id.btn_fingerprint_single);
        // The single capture, then the second double button, finishes the screen with the PNG path
        // in its result.
        click(reader, R.id.btn_fingerprint_double_2);
        File png = new File(shadowOf(reader).getResultIntent().getStringExtra("result"));
        assertReaderPng(png);
    }

    @Test
    public void cameraPictureGoesThroughPhotoEditToTheSaveScreen() throws Exception {
        SaveFingerprintActivity save = saveScreenWithFinger();
        click(save, R.id.layout_camera);
        CaptureFingerInstructionNewDialog instructions = (CaptureFingerInstructionNewDialog) ShadowDialog.getLatestDialog();
        // Clicks through the instruction pages until the dialog closes, at most 10 times, so a
        // dialog that never closes cannot loop without end.
        for (int page = 0; page < 10 && instructions.isShowing(); page++) {
            instructions.findViewById(R.id.tvNext).performClick();
            idle();
        }
        CameraActivity camera = follow(save, CameraActivity.class);
        CameraView view = camera.findViewById(R.id.camera);
        // The camera screen turns the torch on when it opens, and it labels the finger as the
        // right thumb.
        assertEquals(Flash.TORCH, view.getFlash());
        assertEquals("Right Thumb", ((TextView) camera.findViewById(R.id.tv_camera_fingerName)).getText().toString());
        click(camera, R.id.btn_camera_capture);
        byte[] jpeg = picture();
        takenByCamera(view, jpeg);
        // The screen's picture listener stores the taken picture on the application object before
        // it returns to the save screen.
        assertNotNull(((CyraTec) app).result);
        returnResult(save, camera);

        // The first confirmation sends the picture to the server, which must then hold exactly the
        // JPEG bytes given to the camera.
        confirmPicture();
        assertEquals(1, server.photos().size());
        byte[] uploaded = server.photos().values().iterator().next();
        assertArrayEquals(jpeg, uploaded);
        // The second confirmation adds the image to the list and keeps a copy as a .jpg in the
        // app's files directory, byte for byte equal to the upload.
        confirmPicture();
        RecyclerView listed = save.findViewById(R.id.rv_createOrder_fingerprintImages);
        assertEquals(1, listed.getAdapter().getItemCount());
        File[] kept = save.getFilesDir().listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, kept.length);
        assertArrayEquals(uploaded, Files.readAllBytes(kept[0].toPath()));
    }

    private static byte[] picture() {
        // A 64x48 bitmap in one colour, compressed as JPEG at quality 90; the size matches the one
        // set on the stub in takenByCamera.
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xFF886644);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * The camera hardware's part, which Robolectric lacks: the engine hands a taken picture to the
     * CameraView through its engine callback, which calls the screen's CameraListener.
     */
    private static void takenByCamera(CameraView view, byte[] jpeg) throws Exception {
        // The stub's no-argument constructor is not reachable as declared, so setAccessible is
        // needed before newInstance.
        Constructor<PictureResult.Stub> make = PictureResult.Stub.class.getDeclaredConstructor();
        make.setAccessible(true);
        PictureResult.Stub stub = make.newInstance();
        stub.data = jpeg;
        stub.format = PictureFormat.JPEG;
        stub.size = new com.otaliastudios.cameraview.size.Size(64, 48);
        // mCameraCallbacks holds the object the camera engine reports to; calling its dispatch
        // method follows the same path a real camera would use to reach the screen's listener.
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        Object engineCallback = callbacks.get(view);
        Method dispatch = engineCallback.getClass().getMethod("dispatchOnPictureTaken", PictureResult.Stub.class);
        // getMethod finds the public method, but its declaring class may not be public, so access
        // is opened before invoke.
        dispatch.setAccessible(true);
        dispatch.invoke(engineCallback, stub);
        // Dispatching posts the listener call to the main looper; idle runs it so the screen has
        // saved the picture before the test checks it.
        idle();
    }
}
