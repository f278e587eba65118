/*
 * Drives the pendant ordering flow end to end through Robolectric. Each test reaches the pendant
 * picker through openPicker, which first posts a saved order to the test server, signs in, and
 * walks the dashboard, saved orders, fingerprint detail and order form. The tests then click
 * through the picker dialog's category, subcategory and product lists, and fill in or skip the
 * engraving dialog. They check the cart adapter, the summary screen and the JSON the server
 * received. cartOfTwo builds the two-item cart that several tests start from, and the small
 * helpers assume the dialog they read is already showing with its view inflated.
 */
package com.cyratec.infinitytouch;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.cyratec.infinitytouch.activity.CreateOrderActivity;
import com.cyratec.infinitytouch.activity.Dashboard;
import com.cyratec.infinitytouch.activity.OrderSummaryActivity;
import com.cyratec.infinitytouch.activity.SavedFingerprintDetailActivity;
import com.cyratec.infinitytouch.activity.SavedOrderActivity;
import com.cyratec.infinitytouch.activity.SelectPendantActivity;
import com.cyratec.infinitytouch.adapter.PendantCartListAdapter;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.room.entity.PendantCartItem;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pendant orders: form, picker, engraving, cart, summary and placing, cancelling. */
public class PendantOrderTest extends AppTestBase {

    @Test
    public void savedFingerprintFormLeadsToThePendantPicker() {
        // The picker opens at the category level with two categories. The charges checked below
        // come from shared preferences, so the test expects that reaching the picker has stored
        // them.
        SelectPendantActivity pick = openPicker();
        DialogFragment picker = dialog(pick, "dialog_selectPendant");
        assertEquals("Pick up a Category", text(picker, R.id.tv_dialog_selectPendantType_title));
        assertEquals(2, rv(picker, R.id.rv_pendantCategory).getAdapter().getItemCount());
        assertEquals("15", CyraTec.getAppSharedPreference().getEngravingCharges());
        assertEquals("10", CyraTec.getAppSharedPreference().getAshChamberCharges());
    }

    @Test
    public void pickCategorySubCategoryAndProduct() {
        SelectPendantActivity pick = openPicker();
        DialogFragment picker = dialog(pick, "dialog_selectPendant");
        // Clicking category 0 retitles the dialog to that category and fills both the subcategory
        // list and a product list of three. Picking subcategory 1 then narrows the products to
        // two.
        click(rv(picker, R.id.rv_pendantCategory), 0);
        assertEquals("Classic Pendants", text(picker, R.id.tv_dialog_selectPendantType_title));
        assertEquals(2, rv(picker, R.id.rv_pendantSubcategory).getAdapter().getItemCount());
        assertEquals(3, rv(picker, R.id.rv_pendants).getAdapter().getItemCount());
        click(rv(picker, R.id.rv_pendantSubcategory), 1);
        assertEquals(2, rv(picker, R.id.rv_pendants).getAdapter().getItemCount());
        View image = row(rv(picker, R.id.rv_pendants), 0).findViewById(R.id.iv_itemLayout_pendant_pendantImage);
        // The product image becomes visible only after its load is delivered, so the loop advances
        // the clock until it shows. This is done before the product row is clicked.
        until(() -> {
            wait(250); // Picasso batches its results on the looper clock
            return image.getVisibility() == View.VISIBLE;
        });
        click(rv(picker, R.id.rv_pendants), 0);
        // Picking a product opens the engraving dialog under the tag "dialog". Its charge shows
        // the stored "15" formatted as a double, 15.0.
        DialogFragment engraving = dialog(pick, "dialog");
        assertEquals("15.0", text(engraving, R.id.tv_engraving_charge));
    }

    @Test
    public void engravingOnOneAndSkippedOnTheOther() {
        // The cart keeps insertion order. The engraved Silver Heart (category 0, subcategory 0,
        // product 0) comes first. Gold Cross (subcategory 1, product 1) follows with engraving
        // flag 0, because its engraving dialog was skipped.
        SelectPendantActivity pick = cartOfTwo();
        List<PendantCartItem> cart = cart(pick);
        assertEquals(2, cart.size());
        assertEquals("Silver Heart", cart.get(0).getPendant_name());
        assertEquals(1, (int) cart.get(0).getEngraving());
        assertEquals("In loving memory", cart.get(0).getEngravingLine1());
        assertEquals("Gold Cross", cart.get(1).getPendant_name());
        assertEquals(0, (int) cart.get(1).getEngraving());
    }

    @Test
    public void engravingRefusesAnEmptyFirstLine() {
        SelectPendantActivity pick = openPicker();
        pickProduct(pick, 0, 0, 0);
        DialogFragment engraving = dialog(pick, "dialog");
        // The first line is left empty, so pressing add shows a toast and leaves the dialog
        // showing.
        engraving.getView().findViewById(R.id.btn_engravingDetail_addEngraving).performClick();
        idle();
        assertEquals("Enter atleast one engraving line", ShadowToast.getTextOfLatestToast());
        assertTrue(engraving.getDialog().isShowing());
    }

    @Test
    public void cartQuantityAshChamberAndDelete() {
        SelectPendantActivity pick = cartOfTwo();
        RecyclerView list = pick.findViewById(R.id.rv_pendantCartList);
        // Each click is idled so the adapter rebinds, and the row is looked up again afterwards.
        // One add raises the quantity from 1 to 2, and one ash chamber add takes that count from 0
        // to 1.
        row(list, 0).findViewById(R.id.ivBtn_add).performClick();
        idle();
        row(list, 0).findViewById(R.id.ivBtn_add_ashChamber).performClick();
        idle();
        assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.tv_quantity)).getText().toString());
        assertEquals("1", ((TextView) row(list, 0).findViewById(R.id.tv_quantity_ashChamber)).getText().toString());
        // Delete asks for confirmation first. The removal is not visible right after the positive
        // answer, so the test polls until the adapter list has one item.
        row(list, 1).findViewById(R.id.ivBtn_delete).performClick();
        idle();
        answer(DialogAction.POSITIVE);
        until(() -> cart(pick).size() == 1);
        assertEquals("Silver Heart", cart(pick).get(0).getPendant_name());
    }

    @Test
    public void summaryTotalsAndPlacesTheOrderWithANewAddress() {
        SelectPendantActivity pick = cartOfTwo();
        RecyclerView list = pick.findViewById(R.id.rv_pendantCartList);
        row(list, 0).findViewById(R.id.ivBtn_add).performClick();
        idle();
        row(list, 0).findViewById(R.id.ivBtn_add_ashChamber).performClick();
        idle();
        // Proceed asks for confirmation, and the summary start is not pending right after idle, so
        // followWhenStarted polls for it.
        pick.findViewById(R.id.fab_selectPendant_proceed).performClick();
        idle();
        answer(DialogAction.POSITIVE);
        OrderSummaryActivity summary = followWhenStarted(pick, OrderSummaryActivity.class);
        until(() -> summary.findViewById(R.id.btn_placeOrder) != null);
        idle();
        // Engraving total 30.00 is 2 engraved Silver Hearts × the stored charge of 15. Ash chamber
        // total 10.0 is one chamber × the stored charge of 10. Gold Cross adds to neither, because
        // its engraving was skipped.
        assertEquals("30.00", text(summary, R.id.tv_orderSummary_engravingDetail_totalprice));
        assertEquals("10.0", text(summary, R.id.tv_orderSummary_ashChamberDetails_totalPrice));
        // Change address opens a form dialog tagged updateAppDialog, and submitting it replaces
        // the address shown on the summary.
        summary.findViewById(R.id.tvBtn_changeAddress).performClick();
        idle();
        DialogFragment address = dialog(summary, "updateAppDialog");
        View form = address.getView();
        ((TextView) form.findViewById(R.id.et_addAddress_line1)).setText("12 Elm Street");
        ((TextView) form.findViewById(R.id.et_addAddress_city)).setText("Springfield");
        ((TextView) form.findViewById(R.id.et_addAddress_state)).setText("IL");
        ((TextView) form.findViewById(R.id.et_addAddress_zipCode)).setText("62701");
        form.findViewById(R.id.btn_addAddress_submit).performClick();
        idle();
        assertEquals("12 Elm Street", text(summary, R.id.tv_address_addressLine1));
        summary.findViewById(R.id.btn_placeOrder).performClick();
        idle();
        answer(DialogAction.POSITIVE);
        assertEquals(1, server.pendantOrders().size());
        JsonObject placed = server.pendantOrders().get(0);
        assertEquals("12 Elm Street,Springfield,62701,IL,USA", placed.get("delivery_address").getAsString());
        // Grand total = 90 + 110 for the two pendant amounts, + 30 engraving, + 10 ash chamber,
        // which is 240.
        assertEquals(90 + 110 + 30 + 10, placed.get("grand_total").getAsDouble(), 0.001);
        assertEquals(2, placed.getAsJsonArray("_listPendant").size());
        // Placing the pendant order also moves the saved order on the server to status 3.
        assertEquals(3, server.orders().get(0).get("status").getAsInt());
        // A second positive answer closes the success dialog. The summary then starts the
        // Dashboard, and only after that start is the stored cart expected to be empty.
        answer(DialogAction.POSITIVE);
        until(() -> shadowOf(summary).peekNextStartedActivity() != null);
        assertEquals("the placed order's cart is emptied", 0, storedCart().size());
        follow(summary, Dashboard.class);
    }

    @Test
    public void cancelEmptiesTheCart() {
        SelectPendantActivity pick = cartOfTwo();
        pick.findViewById(R.id.fab_selectPendant_proceed).performClick();
        idle();
        answer(DialogAction.POSITIVE);
        OrderSummaryActivity summary = followWhenStarted(pick, OrderSummaryActivity.class);
        until(() -> summary.findViewById(R.id.btn_placeOrder) != null);
        assertEquals(2, storedCart().size());
        // Backing out of the summary asks whether to cancel. Before confirming, the database still
        // holds both items; after confirming it holds none, and the Dashboard is started.
        summary.onBackPressed();
        idle();
        answer(DialogAction.POSITIVE);
        until(() -> shadowOf(summary).peekNextStartedActivity() != null);
        assertEquals(0, storedCart().size());
        follow(summary, Dashboard.class);
    }

    // ---- from the launcher to the pendant picker

    private SelectPendantActivity openPicker() {
        // The order is posted before sign-in so the saved-orders list shows exactly one entry. Its
        // case number C-100 is what the order form is later polled for.
        saveOrderOnServer();
        Dashboard dashboard = signIn("funeralhome@example.com", "funeral123");
        shadowOf(dashboard).clickMenuItem(R.id.action_savedFingerprints);
        SavedOrderActivity saved = follow(dashboard, SavedOrderActivity.class);
        RecyclerView orders = saved.findViewById(R.id.rv_savedOrder);
        // The saved orders arrive asynchronously, so the list count is polled rather than read
        // once.
        until(() -> orders.getAdapter().getItemCount() == 1);
        click(orders, 0);
        SavedFingerprintDetailActivity detail = follow(saved, SavedFingerprintDetailActivity.class);
        detail.findViewById(R.id.btn_savedFingerprint_placeOrder).performClick();
        idle();
        // Placing an order from the fingerprint detail asks for confirmation before
        // CreateOrderActivity starts.
        answer(DialogAction.POSITIVE);
        CreateOrderActivity form = follow(detail, CreateOrderActivity.class);
        // The form fills its fields from the saved order after it starts, so the case number field
        // is polled.
        until(() -> text(form, R.id.et_caseNumber).equals("C-100"));
        form.findViewById(R.id.btn_selectPendantType).performClick();
        idle();
        SelectPendantActivity pick = follow(form, SelectPendantActivity.class);
        // Returns only once the category list has rows, so callers can click row 0 straight away.
        until(() -> rv(dialog(pick, "dialog_selectPendant"), R.id.rv_pendantCategory).getAdapter().getItemCount() > 0);
        return pick;
    }

    /** Silver Heart engraved, then Gold Cross with engraving skipped. */
    private SelectPendantActivity cartOfTwo() {
        SelectPendantActivity pick = openPicker();
        pickProduct(pick, 0, 0, 0);
        DialogFragment engraving = dialog(pick, "dialog");
        ((TextView) engraving.getView().findViewById(R.id.et_engravingDialog_line1)).setText("In loving memory");
        engraving.getView().findViewById(R.id.btn_engravingDetail_addEngraving).performClick();
        idle();
        pick.findViewById(R.id.fab_addPendant).performClick();
        idle();
        pickProduct(pick, 0, 1, 1);
        dialog(pick, "dialog").getView().findViewById(R.id.btn_engravingDetail_noSkip).performClick();
        idle();
        return pick;
    }

    /**
     * Assumes the picker dialog is showing at the category level. It waits for categories, then
     * clicks one row in each list in order, and each click idles through click.
     */
    private void pickProduct(SelectPendantActivity pick, int category, int subCategory, int product) {
        DialogFragment picker = dialog(pick, "dialog_selectPendant");
        until(() -> rv(picker, R.id.rv_pendantCategory).getAdapter().getItemCount() > 0);
        click(rv(picker, R.id.rv_pendantCategory), category);
        click(rv(picker, R.id.rv_pendantSubcategory), subCategory);
        click(rv(picker, R.id.rv_pendants), product);
    }

    /**
     * Writes the order straight to the test server with HttpURLConnection, without going through
     * the app. A non-200 reply fails the assertion, and any exception is rethrown as an
     * AssertionError.
     */
    private void saveOrderOnServer() {
        JsonObject order = new JsonObject();
        order.addProperty("case_number", "C-100");
        order.addProperty("created_by_funeral_home", "1");
        order.addProperty("decedent_first_name", "Mary");
        order.addProperty("decedent_last_name", "Smith");
        order.addProperty("gender", "Female");
        order.addProperty("funeral_home", "Sunset Funeral Home");
        order.addProperty("finger_name", "Right Thumb");
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "app/dev/funeralHome/saveOrder").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(order.toString().getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, c.getResponseCode());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // ---- small steps

    private List<PendantCartItem> cart(SelectPendantActivity pick) {
        // Reads the list held by the cart adapter on screen, whereas storedCart queries the Room
        // database.
        return ((PendantCartListAdapter) ((RecyclerView) pick.findViewById(R.id.rv_pendantCartList)).getAdapter()).getCartItemList();
    }

    private List<PendantCartItem> storedCart() {
        return UserDatabase.getInstance(app).getPendantCartDao().getCartItemList();
    }

    /**
     * Fails unless a fragment with this tag exists and its dialog is showing, so a fragment that
     * is attached but dismissed is never returned.
     */
    private static DialogFragment dialog(FragmentActivity host, String tag) {
        DialogFragment d = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue("no dialog " + tag, d != null && d.getDialog() != null && d.getDialog().isShowing());
        return d;
    }

    private static RecyclerView rv(DialogFragment d, int id) {
        return d.getView().findViewById(id);
    }

    private static String text(DialogFragment d, int id) {
        return ((TextView) d.getView().findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row at the position, then idles so any dialog or list change it triggers has run
     * before the next step.
     */
    private static void click(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    /**
     * Used where the next activity starts after a delay. It polls until an intent is pending on
     * the source activity, then hands over to follow.
     */
    private <T extends Activity> T followWhenStarted(Activity from, Class<T> expected) {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, expected);
    }
}
