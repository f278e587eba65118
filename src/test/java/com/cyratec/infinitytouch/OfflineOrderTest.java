/*
 * Exercises offline mode: the landing fragment, saving a case into Room with its image stored on
 * external storage, listing, deleting and viewing saved cases, and uploading them once back
 * online. Each test signs in online, switches to offline, and relaunches the splash screen so that
 * the Dashboard picks its offline layout at startup. A Before hook makes the single scheduler run
 * inline, so the Room writes and deletes that clicks trigger have finished by the time the next
 * line reads Room. Upload tests go back online, relaunch, open the offline list from the menu, and
 * then check both that the server got exactly one order and that the Room row is gone.
 */
package com.cyratec.infinitytouch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyratec.infinitytouch.activity.Dashboard;
import com.cyratec.infinitytouch.activity.FingerprintCapturingActivity_Bluetooth;
import com.cyratec.infinitytouch.activity.OfflineFingerprintActivity;
import com.cyratec.infinitytouch.activity.OfflineOrderDetailsActivity;
import com.cyratec.infinitytouch.activity.OfflineOrdersActivity;
import com.cyratec.infinitytouch.activity.SavedOrderActivity;
import com.cyratec.infinitytouch.activity.SplashScreen;
import com.cyratec.infinitytouch.fragment.FragmentFingerprintOfflineMode;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.room.entity.OfflineOrderDetails;
import com.google.gson.JsonObject;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offline landing, save offline, list and delete, view one, upload. */
public class OfflineOrderTest extends AppTestBase {

    /**
     * One case number for every save. The stored image folder and the upload assertions are both
     * keyed on it.
     */
    private static final String CASE = "OFF-1";

    /** The offline screens run their Room work on Schedulers.single(): here on the calling thread too. */
    @Before
    public void singleOnCallingThread() {
        // Trampoline runs each scheduled task immediately on the thread that scheduled it, so work
        // dispatched to Schedulers.single() finishes inside the click that started it.
        RxJavaPlugins.setSingleSchedulerHandler(s -> Schedulers.trampoline());
    }

    private List<OfflineOrderDetails> rows() {
        // Reads every offline row straight from the DAO, with no paging or filtering.
        return UserDatabase.getInstance(app).getOfflineOrdersDao().getOfflineOrders();
    }

    private static File storage(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /**
     * Signs in while online so an account exists, then switches offline and relaunches from the
     * splash screen, letting one second pass before following it to the Dashboard.
     */
    private Dashboard offlineDashboard() {
        signIn("funeralhome@example.com", "funeral123");
        goOffline();
        SplashScreen splash = launch(SplashScreen.class);
        wait(1000);
        return follow(splash, Dashboard.class);
    }

    /**
     * Fills the case, picks finger 1, captures with the reader (answered as its screen does) or,
     * given a file, picks it from the gallery, and saves.
     */
    private OfflineFingerprintActivity fillAndSave(Dashboard dashboard, String caseNumber, File picked) throws Exception {
        // The Dashboard must be showing the offline layout, since this button belongs to it.
        click(dashboard, R.id.btn_offlineMode_addNewOrder);
        OfflineFingerprintActivity form = follow(dashboard, OfflineFingerprintActivity.class);
        type(form, R.id.et_caseNumber, caseNumber);
        type(form, R.id.et_dFirstName, "Ada");
        type(form, R.id.et_dLastName, "Byron");
        type(form, R.id.et_placeOfDeath, "London");
        type(form, R.id.et_authoriserName, "Anne");
        click(form, R.id.rb_gender_female);
        ((RadioGroup) form.findViewById(R.id.rg_line1)).getChildAt(0).performClick();
        idle();
        // The image source is chosen by picked: null means the reader-capture button, and a file
        // means the gallery button.
        click(form, picked == null ? R.id.ivBtn_captureFingerprint : R.id.ivBtn_selectFromGallery);
        ShadowActivity.IntentForResult capture = shadowOf(form).getNextStartedActivityForResult();
        // For a capture, the test first checks that the Bluetooth capture screen was requested,
        // then writes a small PNG where that screen would leave finger 1, because the form reads
        // the image from there.
        if (picked == null) {
            assertEquals(FingerprintCapturingActivity_Bluetooth.class.getName(), capture.intent.getComponent().getClassName());
            File captured = storage("infinity/MyImages/CaptureImage/fingerprint_1.png");
            captured.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", captured);
        }
        // A capture result carries no data, while a gallery result carries the file's URI.
        shadowOf(form).receiveResult(capture.intent, Activity.RESULT_OK,
                picked == null ? new Intent() : new Intent().setData(Uri.fromFile(picked)));
        idle();
        // The form is returned before any dialog is answered, so a caller can inspect validation
        // errors without having to reach the save.
        click(form, R.id.btn_offlinaeOrders_placeOrder);
        return form;
    }

    private OfflineOrdersActivity saveOffline(Dashboard dashboard) throws Exception {
        return saveOffline(dashboard, null);
    }

    private OfflineOrdersActivity saveOffline(Dashboard dashboard, File picked) throws Exception {
        OfflineFingerprintActivity form = fillAndSave(dashboard, CASE, picked);
        // Two dialogs come up in turn, and the list opens only after both have been answered
        // positively.
        answer(DialogAction.POSITIVE);
        answer(DialogAction.POSITIVE);
        return follow(form, OfflineOrdersActivity.class);
    }

    private static View row(OfflineOrdersActivity list, int position) {
        // Looks up the row on the saved-order RecyclerView of the list screen.
        return row((RecyclerView) list.findViewById(R.id.rv_savedOrder), position);
    }

    /** Back online: the launcher opens the online Dashboard, whose menu lists the offline orders. */
    private OfflineOrdersActivity onlineList() {
        // Connectivity is restored before the relaunch, so the splash screen routes to the online
        // Dashboard.
        goOnline();
        SplashScreen splash = launch(SplashScreen.class);
        wait(1000);
        Dashboard dashboard = follow(splash, Dashboard.class);
        shadowOf(dashboard).clickMenuItem(R.id.action_offlineOrders);
        return follow(dashboard, OfflineOrdersActivity.class);
    }

    private void assertUploaded() {
        // A reader capture is stored as fingerprintImage_0.png, and the server-side name has a
        // further .png appended.
        assertUploaded("fingerprintImage_0.png.png");
    }

    private void assertUploaded(String image) {
        // Exactly one order must arrive, so a duplicate upload would fail here.
        List<JsonObject> orders = server.orders();
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals(CASE, order.get("case_number").getAsString());
        assertEquals("Ada", order.get("decedent_first_name").getAsString());
        assertEquals(1, order.getAsJsonArray("images").size());
        assertEquals("the order's own image", image,
                order.getAsJsonArray("images").get(0).getAsJsonObject().get("finger_print_image").getAsString());
    }

    /**
     * The landing fragment offers add and list actions, and after connectivity returns, its check
     * button hides the offline container and shows the online tabs.
     */
    @Test
    public void offlineLandingOffersSaveAndListAndReturnsOnlineOnCheck() {
        Dashboard dashboard = offlineDashboard();
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.containerDashboard_OfflineMode)
                instanceof FragmentFingerprintOfflineMode);
        click(dashboard, R.id.btn_offlineMode_addNewOrder);
        assertEquals(OfflineFingerprintActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        click(dashboard, R.id.tvBtn_fragmentOfflineOrder_offlineOrder);
        follow(dashboard, OfflineOrdersActivity.class);
        goOnline();
        click(dashboard, R.id.tvBtn_offlineMode_checkConnection);
        // Visibility changes on the same Dashboard are enough here, with no relaunch needed.
        assertEquals(View.GONE, dashboard.findViewById(R.id.containerDashboard_OfflineMode).getVisibility());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.viewpager).getVisibility());
    }

    @Test
    public void savesAnOfflineOrderToRoomWithItsImages() throws Exception {
        // The saved row keeps the signed-in home's id and marks that the image did not come from
        // the gallery. The image file sits under the case folder, and nothing is sent to the
        // server.
        saveOffline(offlineDashboard());
        List<OfflineOrderDetails> rows = rows();
        assertEquals(1, rows.size());
        OfflineOrderDetails row = rows.get(0);
        assertEquals(CASE, row.getCaseNumber());
        assertEquals("Byron", row.getDecedentLastName());
        assertEquals("1", row.getFuneralHomeId());
        assertEquals(Boolean.FALSE, row.getFromGallery());
        assertTrue(storage("infinity/OfflineOrders/" + CASE + "/fingerprintImage_0.png").length() > 0);
        assertTrue(server.orders().isEmpty());
    }

    @Test
    public void offlineFormRefusesAnEmptyCaseNumber() throws Exception {
        // An empty case number shows its error on the input layout and stores nothing.
        OfflineFingerprintActivity form = fillAndSave(offlineDashboard(), "", null);
        assertEquals("Enter Case Number",
                String.valueOf(((TextInputLayout) form.findViewById(R.id.layout_caseNumber)).getError()));
        assertTrue(rows().isEmpty());
        // No MaterialDialog was raised, so the save confirmation never opened.
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void listShowsTheOrderAndLongPressDeletesIt() throws Exception {
        // While offline, the upload status view on the row is hidden, and a long press followed by
        // confirmation removes the row from both Room and the adapter.
        OfflineOrdersActivity list = saveOffline(offlineDashboard());
        View item = row(list, 0);
        assertEquals("Ada Byron", ((TextView) item.findViewById(R.id.tv_user_name)).getText().toString());
        // The status view doubles as the upload control, so it stays hidden until the app is
        // online.
        assertEquals(View.GONE, item.findViewById(R.id.tv_order_status_offline).getVisibility());
        item.performLongClick();
        idle();
        answer(DialogAction.POSITIVE);
        assertTrue(rows().isEmpty());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_savedOrder)).getAdapter().getItemCount());
    }

    @Test
    public void detailShowsTheStoredCase() throws Exception {
        // The detail screen reads its fields and its one image back from the stored case.
        OfflineOrdersActivity list = saveOffline(offlineDashboard());
        row(list, 0).performClick();
        idle();
        OfflineOrderDetailsActivity detail = follow(list, OfflineOrderDetailsActivity.class);
        assertEquals(CASE, ((TextView) detail.findViewById(R.id.tv_savedFringerPrint_caseNumber)).getText().toString());
        assertEquals("Ada", ((TextView) detail.findViewById(R.id.tv_savedFingerprint_firstName)).getText().toString());
        assertEquals("London", ((TextView) detail.findViewById(R.id.tv_savedFingerprint_placeOfDeath)).getText().toString());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_offlineOrderDetails_fingerprintImages)).getAdapter().getItemCount());
    }

    @Test
    public void uploadFromTheListOnceOnline() throws Exception {
        saveOffline(offlineDashboard());
        OfflineOrdersActivity list = onlineList();
        View item = row(list, 0);
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_order_status_offline).getVisibility());
        item.findViewById(R.id.tv_order_status_offline).performClick();
        idle();
        answer(DialogAction.POSITIVE);
        answer(DialogAction.POSITIVE);
        follow(list, SavedOrderActivity.class);
        assertUploaded();
        assertTrue(rows().isEmpty());
    }

    @Test
    public void uploadFromTheListSendsTheGalleryPick() throws Exception {
        // This gallery file is named print.png, so the uploaded name print.png.png shows that the
        // picked file itself was sent, not a reader capture.
        File picked = new File(app.getCacheDir(), "print.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picked);
        saveOffline(offlineDashboard(), picked);
        OfflineOrdersActivity list = onlineList();
        row(list, 0).findViewById(R.id.tv_order_status_offline).performClick();
        idle();
        answer(DialogAction.POSITIVE);
        answer(DialogAction.POSITIVE);
        follow(list, SavedOrderActivity.class);
        assertUploaded("print.png.png");
    }

    @Test
    public void uploadFromTheDetailOnceOnline() throws Exception {
        saveOffline(offlineDashboard());
        OfflineOrdersActivity list = onlineList();
        row(list, 0).performClick();
        idle();
        OfflineOrderDetailsActivity detail = follow(list, OfflineOrderDetailsActivity.class);
        click(detail, R.id.btn_savedFingerprint_placeOrder);
        answer(DialogAction.POSITIVE);
        answer(DialogAction.POSITIVE);
        follow(detail, SavedOrderActivity.class);
        assertUploaded();
        assertTrue(rows().isEmpty());
    }
}
