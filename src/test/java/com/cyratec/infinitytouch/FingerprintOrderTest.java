/*
 * Drives the online fingerprint-case flows under Robolectric against the test server held by the
 * base class: sign in, fill the save form, answer the gallery pick, then check what the server
 * recorded. Tests that need existing cases create them directly over HTTP with saveCase and place,
 * so the list and detail screens start from server state rather than from earlier UI steps. Both
 * helpers go through post, which fails the test on any reply whose error code is not zero. The
 * screen helpers fill fields and answer pick intents in the order the form expects before its
 * place button is pressed, and room runs Room queries away from the main thread.
 */
package com.cyratec.infinitytouch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.cyratec.infinitytouch.activity.CreateOrderActivity;
import com.cyratec.infinitytouch.activity.Dashboard;
import com.cyratec.infinitytouch.activity.OrderDetailActvity;
import com.cyratec.infinitytouch.activity.SaveFingerprintActivity;
import com.cyratec.infinitytouch.activity.SavedFingerprintDetailActivity;
import com.cyratec.infinitytouch.activity.SavedOrderActivity;
import com.cyratec.infinitytouch.fragment.FingerprintOrderListFragment;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fingerprint orders online. */
public class FingerprintOrderTest extends AppTestBase {

    /**
     * Two gallery picks are made in turn, and the server must end up holding only the later one,
     * so recapturing replaces the earlier image rather than adding a second.
     */
    @Test
    public void funeralHomeSavesACaseWithTheLastPickedGalleryImage() throws Exception {
        Dashboard dashboard = signIn("funeralhome@example.com", "funeral123");
        View list = orderList(dashboard).getView();
        // With no orders yet, the dashboard shows its empty-state layout, which is where the
        // add-order button used here lives.
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_dashboardNoContent).getVisibility());
        list.findViewById(R.id.tvBtn_addNewOrder).performClick();
        // The add button first raises a dialog, and only its positive answer opens the save form.
        answer(DialogAction.POSITIVE);
        SaveFingerprintActivity form = follow(dashboard, SaveFingerprintActivity.class);
        fillCase(form, "Ann");
        pickFinger(form);
        pickImage(form, R.id.ivBtn_selectFromGallery, image("first", 0xff0000));
        File chosen = image("second", 0x00ff00);
        // The second pick goes through the recapture button instead of the gallery button, and the
        // single-entry images array below depends on it replacing the first pick.
        pickImage(form, R.id.tv_createOrder_recaptureImages, chosen);
        form.findViewById(R.id.btn_placeOrder).performClick();
        // Saving runs queued work, so the looper is drained before the confirmation dialog is
        // answered.
        idle();
        answer(DialogAction.POSITIVE);
        follow(form, SavedOrderActivity.class);

        JsonObject order = server.orders().get(0);
        assertEquals("Ann", order.get("decedent_first_name").getAsString());
        // A funeral-home account sends its own home id, 1, without choosing from a list.
        assertEquals("1", order.get("created_by_funeral_home").getAsString());
        assertEquals("Male", order.get("gender").getAsString());
        assertEquals(1, order.getAsJsonArray("images").size());
        // The stored name is the picked file's name, second.png, with a further .png appended, and
        // the bytes must match the second file exactly.
        assertArrayEquals(Files.readAllBytes(chosen.toPath()), server.image(1, "second.png.png"));
    }

    /**
     * A dealer must choose the funeral home from a spinner, and that choice is sent both as an id
     * and as a name together with the dealer's own id.
     */
    @Test
    public void dealerSavesACaseForAPickedFuneralHome() throws Exception {
        Dashboard dashboard = signIn("dealer@example.com", "dealer123");
        dashboard.findViewById(R.id.fab).performClick();
        answer(DialogAction.POSITIVE);
        SaveFingerprintActivity form = follow(dashboard, SaveFingerprintActivity.class);
        Spinner homes = form.findViewById(R.id.spinner_funeralHomeList_fingerprint);
        // After selecting spinner position 2 the looper is drained so the selection listener runs
        // before the form is filled. The assertions below expect that position to map to home id
        // "2".
        homes.setSelection(2);
        idle();
        fillCase(form, "Bea");
        pickFinger(form);
        File chosen = image("print", 0x0000ff);
        pickImage(form, R.id.ivBtn_selectFromGallery, chosen);
        form.findViewById(R.id.btn_placeOrder).performClick();
        idle();
        answer(DialogAction.POSITIVE);
        follow(form, SavedOrderActivity.class);

        JsonObject order = server.orders().get(0);
        assertEquals("Bea", order.get("decedent_first_name").getAsString());
        assertEquals("2", order.get("created_by_funeral_home").getAsString());
        assertEquals("Oak Hill Chapel", order.get("funeral_home").getAsString());
        assertEquals("1", order.get("dealer_id").getAsString());
        assertArrayEquals(Files.readAllBytes(chosen.toPath()), server.image(1, "print.png.png"));
    }

    /**
     * Validation runs when place is pressed: an empty first name shows an inline error and sends
     * nothing.
     */
    @Test
    public void caseFormRefusesAnEmptyFirstName() throws Exception {
        Dashboard dashboard = signIn("funeralhome@example.com", "funeral123");
        dashboard.findViewById(R.id.fab).performClick();
        answer(DialogAction.POSITIVE);
        SaveFingerprintActivity form = follow(dashboard, SaveFingerprintActivity.class);
        fillCase(form, "");
        pickFinger(form);
        pickImage(form, R.id.ivBtn_selectFromGallery, image("print", 0x0000ff));
        form.findViewById(R.id.btn_placeOrder).performClick();
        idle();
        assertEquals("Enter First Name", text(form, R.id.tv_errorField));
        // An empty server order list proves that validation stopped the save before any request
        // was made.
        assertTrue(server.orders().isEmpty());
    }

    /**
     * Eleven placed orders against a page size of ten: the first load shows ten rows, and
     * scrolling fetches the eleventh.
     */
    @Test
    public void orderListShowsPlacedOrdersAndLoadsTheNextPageOnScroll() throws Exception {
        // Each case is saved and then placed through the API before sign-in, so the list's first
        // load already sees all eleven.
        for (int i = 1; i <= 11; i++) place(saveCase(false, "Case" + i));
        Dashboard dashboard = signIn("funeralhome@example.com", "funeral123");
        RecyclerView rows = orderList(dashboard).getView().findViewById(R.id.rv_dashboard);
        idle();
        assertEquals(10, rows.getAdapter().getItemCount());
        // The top row shows order number 11, so the list is expected to put the most recently
        // created case first.
        assertEquals("11", text(rows.getChildAt(0), R.id.tv_order_no));
        assertEquals("Order Placed", text(rows.getChildAt(0), R.id.tv_order_status));
        // A 400-pixel scroll moves the list far enough to reach its last row, which triggers the
        // next-page request, and idle lets it arrive.
        rows.scrollBy(0, 400);
        idle();
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    /**
     * The detail screen shows the case fields sent by saveCase and its two uploaded images.
     * Tapping an image and confirming writes it under OrderFingerprint.
     */
    @Test
    public void orderDetailShowsTheCaseAndDownloadsATappedImage() throws Exception {
        int id = saveCase(false, "Ann");
        place(id);
        OrderDetailActvity detail = openOrder(signIn("funeralhome@example.com", "funeral123"));
        assertEquals("C-Ann", text(detail, R.id.tv_caseNumber));
        assertEquals("Ann", text(detail, R.id.tv_firstName));
        assertEquals("Order Placed", text(detail, R.id.tv_orderStatus));
        RecyclerView pendants = detail.findViewById(R.id.rv_orderSummary_pendantList);
        // For a funeral-home account the pendant submit button stays invisible. The dealer test
        // below expects it to be visible.
        assertEquals(View.INVISIBLE, pendants.getChildAt(0).findViewById(R.id.tvBtn_pendantOrderList_submitOrder).getVisibility());
        RecyclerView images = detail.findViewById(R.id.rv_orderDetails_fingerprintImages);
        // Two images, because saveCase uploads left.png and right.png for every case.
        assertEquals(2, images.getAdapter().getItemCount());

        images.getChildAt(0).findViewById(R.id.item_capturedImage).performClick();
        answer(DialogAction.POSITIVE);
        // The expected file name joins the first and last name, the order id, the birth and death
        // dates as sent by saveCase, and the uploaded image name.
        File saved = new File(Environment.getExternalStorageDirectory(),
                "infinity/MyImages/OrderFingerprint/AnnLee_" + id + "_1940-1-2_2020-3-4_left.png");
        // The download completes asynchronously, so the test polls for the file instead of
        // draining the looper once.
        until(saved::exists);
        assertTrue(saved.length() > 0);
        assertEquals("Image Downloaded", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A dealer sees the submit button on a placed pendant order. Pressing it sends status 4 to the
     * server, relabels the order, and hides the button again.
     */
    @Test
    public void dealerSubmitsAPlacedPendantOrder() throws Exception {
        // With byDealer true the case is saved through the dealer endpoint before it is placed.
        place(saveCase(true, "Cal"));
        OrderDetailActvity detail = openOrder(signIn("dealer@example.com", "dealer123"));
        RecyclerView pendants = detail.findViewById(R.id.rv_orderSummary_pendantList);
        View submit = pendants.getChildAt(0).findViewById(R.id.tvBtn_pendantOrderList_submitOrder);
        assertEquals(View.VISIBLE, submit.getVisibility());
        submit.performClick();
        idle();
        assertEquals(4, server.pendantOrders().get(0).get("status").getAsInt());
        assertEquals("Order Submitted", text(detail, R.id.tv_orderStatus));
        assertEquals(View.INVISIBLE, pendants.getChildAt(0).findViewById(R.id.tvBtn_pendantOrderList_submitOrder).getVisibility());
    }

    /**
     * Saved but unplaced cases are listed ten per page, and after both pages load, Room holds all
     * eleven.
     */
    @Test
    public void savedFingerprintsAreListedPagedAndStoredInRoom() throws Exception {
        for (int i = 1; i <= 11; i++) saveCase(false, "Case" + i);
        Dashboard dashboard = signIn("funeralhome@example.com", "funeral123");
        shadowOf(dashboard).clickMenuItem(R.id.action_savedFingerprints);
        SavedOrderActivity saved = follow(dashboard, SavedOrderActivity.class);
        RecyclerView rows = saved.findViewById(R.id.rv_savedOrder);
        // The saved list loads asynchronously, so the test waits for the adapter count instead of
        // reading it once.
        until(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("Case11 Lee", text(rows.getChildAt(0), R.id.tv_user_name));
        rows.scrollBy(0, 400);
        until(() -> rows.getAdapter().getItemCount() == 11);
        // Room has to hold every fetched row, not just the page on screen, for the count to reach
        // 11.
        assertEquals(11, room(() -> UserDatabase.getInstance(app).getSavedOrderDao().getSavedOrders()).size());
    }

    /**
     * A saved case opens from its row. Tapping its second image downloads it to SavedFingerprint,
     * and the place-order button hands the case to CreateOrderActivity marked as a saved order.
     */
    @Test
    public void savedFingerprintDetailOpensFromARowDownloadsAndHandsOverToPlaceOrder() throws Exception {
        int id = saveCase(false, "Dee");
        Dashboard dashboard = signIn("funeralhome@example.com", "funeral123");
        shadowOf(dashboard).clickMenuItem(R.id.action_savedFingerprints);
        SavedOrderActivity saved = follow(dashboard, SavedOrderActivity.class);
        RecyclerView rows = saved.findViewById(R.id.rv_savedOrder);
        // Waiting for one laid-out child, not for the adapter count, ensures there is a view to
        // click.
        until(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        SavedFingerprintDetailActivity detail = follow(saved, SavedFingerprintDetailActivity.class);
        RecyclerView images = detail.findViewById(R.id.rv_saveFingerprintDetails_fingerprintImages);
        until(() -> images.getChildCount() == 2);
        assertEquals("C-Dee", text(detail, R.id.tv_savedFringerPrint_caseNumber));
        assertEquals("Dee", text(detail, R.id.tv_savedFingerprint_firstName));

        images.getChildAt(1).findViewById(R.id.item_capturedImage).performClick();
        answer(DialogAction.POSITIVE);
        // Here the id is followed directly by the uploaded name right.png, with no separator and
        // no dates, unlike the order-detail download path.
        File file = new File(Environment.getExternalStorageDirectory(), "infinity/MyImages/SavedFingerprint/DeeLee_" + id + "right.png");
        until(file::exists);
        assertTrue(file.length() > 0);

        detail.findViewById(R.id.btn_savedFingerprint_placeOrder).performClick();
        answer(DialogAction.POSITIVE);
        // The started intent is only inspected, not followed, so CreateOrderActivity never
        // actually runs in this test.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isSavedOrder", false));
    }

    // ---- screens

    private static FingerprintOrderListFragment orderList(Dashboard dashboard) {
        // Scans the dashboard's attached fragments for the order list. A failed search means the
        // dashboard did not build its online tabs.
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments())
            if (f instanceof FingerprintOrderListFragment) return (FingerprintOrderListFragment) f;
        // Thrown as an AssertionError so a missing list counts as a test failure rather than a
        // test error.
        throw new AssertionError("no fingerprint order list");
    }

    /**
     * Opens the detail of the top row. The caller must have placed at least one order, or
     * getChildAt(0) returns null.
     */
    private OrderDetailActvity openOrder(Dashboard dashboard) {
        RecyclerView rows = orderList(dashboard).getView().findViewById(R.id.rv_dashboard);
        // The list fetches its rows asynchronously, so the looper is drained before the first row
        // is clicked.
        idle();
        rows.getChildAt(0).performClick();
        return follow(dashboard, OrderDetailActvity.class);
    }

    /**
     * Fills the required text fields and the gender. Only the first name varies, so a test can
     * leave it empty to hit validation; the date fields are left as the form sets them.
     */
    private static void fillCase(SaveFingerprintActivity form, String firstName) {
        type(form, R.id.et_caseNumber, "C-100");
        type(form, R.id.et_dFirstName, firstName);
        type(form, R.id.et_dLastName, "Lee");
        type(form, R.id.et_placeOfDeath, "Springfield");
        form.findViewById(R.id.rb_gender_male).performClick();
        idle();
    }

    /**
     * Selects the first option of the first finger row. Both save tests need a finger chosen
     * before an image is picked.
     */
    private static void pickFinger(SaveFingerprintActivity form) {
        ((RadioGroup) form.findViewById(R.id.rg_line1)).getChildAt(0).performClick();
        idle();
    }

    /** Taps the button that opens the gallery and answers the pick with the file, as the gallery would. */
    private static void pickImage(Activity form, int button, File file) {
        form.findViewById(button).performClick();
        // Robolectric records the pick intent instead of starting a gallery. Taking it here also
        // consumes it, so the next call sees only later intents.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Delivers RESULT_OK with the file's URI back to the form's onActivityResult, as a gallery
        // app would.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /**
     * Throws a ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }


    /**
     * Room rejects queries on the main thread by default, so the query runs on a new thread that
     * is joined before returning.
     */
    private static <T> T room(Callable<T> query) throws Exception {
        // A one-element array carries the result out, because the lambda can only capture
        // effectively final locals.
        Object[] out = new Object[1];
        Thread t = new Thread(() -> {
            try {
                out[0] = query.call();
            } catch (Exception e) {
                // Wrapped because a Runnable cannot throw checked exceptions.
                throw new RuntimeException(e);
            }
        });
        t.start();
        t.join();
        // join() guarantees that the write to out[0] is visible here. The cast is unchecked
        // because the array erases T.
        @SuppressWarnings("unchecked") T result = (T) out[0];
        return result;
    }

    // ---- data

    private File image(String name, int rgb) throws IOException {
        // The file is named, for example, first.png, which is why the server-side names asserted
        // above end in .png.png.
        File file = new File(app.getCacheDir(), name + ".png");
        Files.write(file.toPath(), png(rgb));
        return file;
    }

    /**
     * A 32 by 32 image filled with one colour. Each caller passes a different colour, so the
     * encoded bytes differ and assertArrayEquals can tell the picks apart.
     */
    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO runs on the plain JVM, so the bytes do not depend on Robolectric's Bitmap.
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A case saved through the server's API for funeral home 1 (by dealer 1 when asked), with two images. */
    private int saveCase(boolean byDealer, String firstName) throws IOException {
        // The JSON body is built by string concatenation. The case number is "C-" plus the first
        // name, which is what the detail tests expect to see.
        JsonObject saved = post(byDealer ? "dealers/dealerSaveOrder" : "funeralHome/saveOrder", RequestBody.create(MediaType.parse("application/json"),
                "{\"created_by_funeral_home\":\"1\",\"dealer_id\":\"1\",\"case_number\":\"C-" + firstName + "\",\"decedent_first_name\":\"" + firstName
                        + "\",\"decedent_middle_name\":\"\",\"decedent_last_name\":\"Lee\",\"gender\":\"Female\",\"date_of_birth\":\"1940-1-2\","
                        + "\"date_of_death\":\"2020-3-4\",\"time_of_death\":\"10:5:0\",\"finger_name\":\"Right Thumb\",\"funeral_home\":\"Maple Grove Funeral Home\"}"));
        // The new case's id comes back nested under orderResult, and uploads and placing both
        // refer to it.
        int id = saved.getAsJsonObject("orderResult").get("order_id").getAsInt();
        // Two grey images per case. These are the two images the detail tests count and download.
        for (String name : new String[]{"left.png", "right.png"}) {
            post("funeralHome/uploadImage", new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("order_id", String.valueOf(id))
                    .addFormDataPart("finger_print_image", name, RequestBody.create(MediaType.parse("image/png"), png(0x808080)))
                    .build());
        }
        return id;
    }

    /** Places a pendant order for the case through the server's API: the place-order screens are PendantOrderTest's. */
    private void place(int orderId) throws IOException {
        // Places one pendant line for the case. The order id goes in as a JSON number, while the
        // other fields are strings.
        post("funeralHome/createOrder", RequestBody.create(MediaType.parse("application/json"), "{\"order_id\":" + orderId
                + ",\"placed_by\":\"2\",\"pendantOrderList\":[{\"product_id\":\"101\",\"quantity\":\"1\",\"color\":\"Silver\",\"engraving\":\"0\",\"ash_chamber\":\"0\"}]}"));
    }

    private JsonObject post(String path, RequestBody body) throws IOException {
        // A new OkHttpClient is built for each call, and every path is resolved under the server's
        // app/dev/ prefix.
        Request request = new Request.Builder().url(server.baseUrl() + "app/dev/" + path).post(body).build();
        // try-with-resources closes the response, and so its body, even when the assertion below
        // fails.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // A non-zero error_data fails the test, and the whole reply becomes the failure
            // message.
            assertEquals(answer.toString(), 0, answer.getAsJsonObject("error").get("error_data").getAsInt());
            return answer;
        }
    }
}
