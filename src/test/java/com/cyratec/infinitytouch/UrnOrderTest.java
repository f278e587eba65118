/*
 * Exercises urn ordering: opening the catalogue from the dashboard's second pager page, paging and
 * searching the urn list, filling a cart, and reviewing and placing the order as a funeral home or
 * as a dealer. The tests check the dashboard list, the detail screen and the order JSON the test
 * server received. fillCartAndReview builds the same three-urn cart for most tests, and placeOrder
 * finishes the review with fixed contact details. Many checks read child views directly, so layOut
 * first gives the window a fixed size; otherwise the lists would have no laid-out rows to read.
 */
package com.cyratec.infinitytouch;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyratec.infinitytouch.activity.CartActivity;
import com.cyratec.infinitytouch.activity.Dashboard;
import com.cyratec.infinitytouch.activity.ReviewAndplaceOrderActivity;
import com.cyratec.infinitytouch.activity.UrnOrderActivity;
import com.cyratec.infinitytouch.activity.UrnOrderDetailsAcitivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Urn order list, urn order detail, browse/search/cart, review and place. */
public class UrnOrderTest extends AppTestBase {

    @Test
    public void urnListPagesAndSearchNarrowsIt() {
        UrnOrderActivity urns = openUrnCatalogue(signIn("funeralhome@example.com", "funeral123"));
        RecyclerView list = urns.findViewById(R.id.rv_urnList);
        // The first page holds ten urns. Scrolling far past the end loads the rest, fourteen in
        // all.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 5000);
        idle();
        assertEquals(14, list.getAdapter().getItemCount());

        // The search is submitted with the IME search action. names reads only attached rows, so
        // the test first checks that the count equals the adapter size, proving every match is on
        // screen, before checking that each one contains the term.
        urns.findViewById(R.id.ivBtn_search).performClick();
        searchText(urns).setText("wood");
        searchText(urns).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        layOut(urns);
        List<String> names = names(list);
        assertEquals(names.size(), list.getAdapter().getItemCount());
        assertTrue(names.size() > 0 && names.size() < 14);
        for (String name : names) assertTrue(name, name.toLowerCase().contains("wood"));
        assertEquals("wood", ((TextView) urns.findViewById(R.id.tv_search_text)).getText().toString());
    }

    @Test
    public void suggestionsFollowTheTypedText() {
        UrnOrderActivity urns = openUrnCatalogue(signIn("funeralhome@example.com", "funeral123"));
        urns.findViewById(R.id.ivBtn_search).performClick();
        searchText(urns).setText("keep");
        // Suggestions change as the text is set, without submitting. suggestions returns empty
        // while the list is hidden, so a non-empty result also shows that the list is visible.
        idle();
        List<String> shown = suggestions(urns);
        assertTrue(shown.size() > 0);
        for (String s : shown) assertTrue(s, s.toLowerCase().contains("keep"));
        searchText(urns).setText("oak");
        idle();
        assertEquals(1, suggestions(urns).size());
        assertEquals("Oak Wood Urn", suggestions(urns).get(0));
    }

    @Test
    public void funeralHomeOrdersTwoUrnsShippedToItsOwnAddress() {
        ReviewAndplaceOrderActivity review = fillCartAndReview(signIn("funeralhome@example.com", "funeral123"));
        // For a funeral home, the review prefills the home's own address and name. Quantity 3 is
        // one of urn 1 plus two of urn 2.
        assertEquals("200 Maple Avenue", text(review, R.id.et_addressL1));
        assertEquals("62702", text(review, R.id.et_zipCode));
        assertEquals("Maple Grove Funeral Home", text(review, R.id.tv_funeralHomeName));
        assertEquals("3", text(review, R.id.tv_quantity_urn));
        placeOrder(review);

        JsonObject order = server.urnOrders().get(0);
        assertEquals("1", order.get("funeral_home_id").getAsString());
        assertEquals(2, order.getAsJsonArray("lines").size());
        // Price 387.0 equals the total shown in the catalogue before review. shipping_address
        // arrives as a JSON string inside the order, so it is parsed a second time.
        assertEquals(387.0, order.get("price").getAsDouble(), 0.001);
        JsonObject address = JsonParser.parseString(order.get("shipping_address").getAsString()).getAsJsonObject();
        assertEquals("200 Maple Avenue", address.get("address_line_1").getAsString());
        assertEquals("Springfield", address.get("city").getAsString());
    }

    @Test
    public void cartScreenListsTheStoredUrns() {
        fillCartAndReview(signIn("funeralhome@example.com", "funeral123"));
        RecyclerView list = launch(CartActivity.class).findViewById(R.id.rv_cartOrderList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2", ((TextView) row(list, 1).findViewById(R.id.cart_number_counter)).getText().toString());
    }

    @Test
    public void dealerOrdersForAPickedFuneralHome() {
        ReviewAndplaceOrderActivity review = fillCartAndReview(signIn("dealer@example.com", "dealer123"));
        // A dealer picks the funeral home from a spinner with two entries. Selecting index 1
        // refills the address from that home, and the order carries that home's id and name along
        // with the dealer id.
        Spinner homes = review.findViewById(R.id.spinner_funeralHomeList);
        layOut(review);
        assertEquals(2, homes.getAdapter().getCount());
        homes.setSelection(1);
        layOut(review);
        assertEquals("45 Oak Hill Road", text(review, R.id.et_addressL1));
        Dashboard dashboard = placeOrder(review);
        RecyclerView orders = dashboard.findViewById(R.id.rv_dashboard);
        assertEquals(1, orders.getAdapter().getItemCount());
        assertEquals("3 Urns", ((TextView) orders.getChildAt(0).findViewById(R.id.tv_no_of_urn)).getText().toString());

        JsonObject order = server.urnOrders().get(0);
        assertEquals("2", order.get("funeral_home_id").getAsString());
        assertEquals("1", order.get("dealer_id").getAsString());
        assertEquals("Oak Hill Chapel", order.get("funeral_home_name").getAsString());
        JsonObject address = JsonParser.parseString(order.get("shipping_address").getAsString()).getAsJsonObject();
        assertEquals("Peoria", address.get("city").getAsString());
    }

    @Test
    public void orderListShowsTheNewOrderAndItsDetail() {
        Dashboard dashboard = placeOrder(fillCartAndReview(signIn("funeralhome@example.com", "funeral123")));
        RecyclerView orders = dashboard.findViewById(R.id.rv_dashboard);
        // The new order is the only row, numbered 1. Clicking it opens the detail screen, which
        // shows the contact, address, 3 items, the 387.0 total and two detail lines.
        layOut(dashboard);
        assertEquals(1, orders.getAdapter().getItemCount());
        View row = orders.getChildAt(0);
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_order_no)).getText().toString());
        assertEquals("3 Urns", ((TextView) row.findViewById(R.id.tv_no_of_urn)).getText().toString());
        row.performClick();

        UrnOrderDetailsAcitivity detail = follow(dashboard, UrnOrderDetailsAcitivity.class);
        layOut(detail);
        assertEquals("Jane Doe", text(detail, R.id.tv_personName));
        assertEquals("200 Maple Avenue", text(detail, R.id.tv_addressLine1));
        assertEquals("62702", text(detail, R.id.tv_zipCode));
        assertEquals("3", text(detail, R.id.tv_item_total));
        assertEquals("387.0", text(detail, R.id.tv_total_price));
        assertEquals("Order Placed", text(detail, R.id.tv_orderStatus));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_urnDetailList)).getAdapter().getItemCount());
    }

    @Test
    public void reviewRefusesAPhoneNumberThatIsNotTenDigits() {
        // A five-digit number fails the ten-digit check, so only a toast appears and the server
        // receives no urn order.
        ReviewAndplaceOrderActivity review = fillCartAndReview(signIn("funeralhome@example.com", "funeral123"));
        type(review, R.id.tv_person_name, "Jane Doe");
        type(review, R.id.tv_phone_number, "55512");
        review.findViewById(R.id.tv_place_order).performClick();
        idle();
        assertEquals("Enter Phone Number", ShadowToast.getTextOfLatestToast());
        assertTrue(server.urnOrders().isEmpty());
    }

    // ---- helpers

    private UrnOrderActivity openUrnCatalogue(Dashboard dashboard) {
        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        // The fab is pressed only after the pager has moved to page index 1. The catalogue is then
        // laid out so callers can read its rows.
        dashboard.findViewById(R.id.fab).performClick();
        UrnOrderActivity urns = follow(dashboard, UrnOrderActivity.class);
        layOut(urns);
        return urns;
    }

    /** Puts urn 1 once and urn 2 twice in the cart and opens the review. */
    private ReviewAndplaceOrderActivity fillCartAndReview(Dashboard dashboard) {
        UrnOrderActivity urns = openUrnCatalogue(dashboard);
        RecyclerView list = urns.findViewById(R.id.rv_urnList);
        // Row 0 is added once. Row 1 is added and then raised with its plus button, giving urn 1 ×
        // 1 and urn 2 × 2: 3 urns for 387.0.
        list.getChildAt(0).findViewById(R.id.layout_urnCartItem_add).performClick();
        View second = list.getChildAt(1);
        second.findViewById(R.id.layout_urnCartItem_add).performClick();
        second.findViewById(R.id.add_urnListItem_btn).performClick();
        assertEquals("3", text(urns, R.id.tv_total_urn));
        assertEquals("387.0", text(urns, R.id.tv_total_amount));
        urns.findViewById(R.id.tvBtn_viewOrder).performClick();
        idle();
        ReviewAndplaceOrderActivity review = follow(urns, ReviewAndplaceOrderActivity.class);
        layOut(review);
        assertEquals(2, ((RecyclerView) review.findViewById(R.id.rv_reviewOrderList)).getAdapter().getItemCount());
        return review;
    }

    /** Fills the contact, places the order and confirms the success dialog, back on Dashboard. */
    private Dashboard placeOrder(ReviewAndplaceOrderActivity review) {
        // Ten digits pass the phone check that five digits fail. The success dialog is a
        // MaterialDialog whose positive button returns to the Dashboard.
        type(review, R.id.tv_person_name, "Jane Doe");
        type(review, R.id.tv_phone_number, "5551234567");
        review.findViewById(R.id.tv_place_order).performClick();
        idle();
        Dialog success = ShadowDialog.getLatestDialog();
        ((MaterialDialog) success).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        Dashboard dashboard = follow(review, Dashboard.class);
        layOut(dashboard);
        return dashboard;
    }

    /**
     * Measures and lays out the whole window at exactly 480x800 pixels so child views get
     * positions and the lists bind rows, then idles so any posted work runs.
     */
    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        idle();
    }

    private static EditText searchText(Activity activity) {
        // The search field is found by type inside the search view rather than by id.
        return find(activity.findViewById(R.id.search_view), EditText.class);
    }

    private static List<String> suggestions(Activity activity) {
        ListView list = find(activity.findViewById(R.id.search_view), ListView.class);
        List<String> shown = new ArrayList<>();
        // Returns an empty list while the suggestion list is hidden, whatever its adapter holds.
        if (list.getVisibility() == View.VISIBLE)
            for (int i = 0; i < list.getAdapter().getCount(); i++) shown.add((String) list.getAdapter().getItem(i));
        return shown;
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order. It
     * returns the first match of the type, or null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Reads names only from rows currently attached to the RecyclerView, so rows scrolled away or
     * not yet laid out are left out.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_urn_name)).getText().toString());
        return names;
    }

}
