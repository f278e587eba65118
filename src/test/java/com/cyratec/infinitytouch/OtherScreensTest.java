/*
 * Covers the local image gallery, a counter screen, and screens that are only checked for opening
 * with an expected text. Gallery tests first write PNGs into the download folders on external
 * storage, then sign in and open the gallery from the Dashboard menu. The gallery builds its
 * entries from those file names and opens a tapped image through a content URI. assertShows and
 * collect walk a view tree and gather every TextView's text, and host adds a fragment to a
 * launched OrderListActivity so fragments can be checked the same way.
 */
package com.cyratec.infinitytouch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyratec.infinitytouch.activity.BluetoothActivity;
import com.cyratec.infinitytouch.activity.Dashboard;
import com.cyratec.infinitytouch.activity.DialogActivity;
import com.cyratec.infinitytouch.activity.FingerprintActivity;
import com.cyratec.infinitytouch.activity.FingerprintCapturingActivity_Usb;
import com.cyratec.infinitytouch.activity.FormActivity;
import com.cyratec.infinitytouch.activity.OrderListActivity;
import com.cyratec.infinitytouch.activity.PicturesGalleryActivity;
import com.cyratec.infinitytouch.activity.UrnOrderSummaryActivity;
import com.cyratec.infinitytouch.fragment.RootFragment;
import com.cyratec.infinitytouch.fragment.UrnOrderMockFragment;
import com.cyratec.infinitytouch.model.pojo.ImageItem;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Local fingerprint gallery, counter screen, screens that only show their layout. */
public class OtherScreensTest extends AppTestBase {

    @Test
    public void galleryListsDownloadedImagesAndOpensOneThroughTheProvider() throws Exception {
        // The underscore-separated parts of the order image's name become a display name and
        // formatted birth and death dates. The saved image's file name is shown as it is.
        download("OrderFingerprint", "Ann_Lee_1950-01-02_2020-03-04_1.png");
        download("SavedFingerprint", "fingerprint1.png");
        PicturesGalleryActivity gallery = openGallery();
        GridView grid = gallery.findViewById(R.id.gridView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The OrderFingerprint entry comes before the SavedFingerprint entry.
        assertEquals(2, grid.getAdapter().getCount());
        ImageItem order = (ImageItem) grid.getAdapter().getItem(0);
        assertEquals("Ann Lee", order.getName());
        assertEquals("DOB: 02 January 1950", order.getDOB());
        assertEquals("DOD: 04 March 2020", order.getDOD());
        assertEquals("fingerprint1.png", ((ImageItem) grid.getAdapter().getItem(1)).getName());

        View cell = grid.getChildAt(1);
        assertEquals("fingerprint1.png", ((TextView) cell.findViewById(R.id.tv_gridItem_name)).getText().toString());
        // Clicking position 1 opens the saved image, not the order image.
        grid.performItemClick(cell, 1, 1);
        Intent view = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        // The read grant lets the viewing app open the content URI without any storage permission
        // of its own.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The URI uses the provider's authority and maps the external storage root to
        // external_files, keeping the folder path below it.
        assertEquals("content://com.cyratec.infinitytouch.provider/external_files/infinity/MyImages/SavedFingerprint/fingerprint1.png",
                view.getData().toString());
        // A non-null stream shows the provider resolves the URI to the file written above.
        assertNotNull(app.getContentResolver().openInputStream(view.getData()));
    }

    @Test
    public void galleryWithoutDownloadsShowsNotFound() {
        // With no files present, the grid is hidden and the not-found layout is shown instead.
        PicturesGalleryActivity gallery = openGallery();
        assertEquals(View.GONE, gallery.findViewById(R.id.gridView).getVisibility());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.layout_imageNotFound).getVisibility());
    }

    /**
     * Each add raises the bar by 20 and the counter by 1, up to 100 and 5, so the sixth add
     * changes nothing. Subtracting from 80 reaches 0 after four clicks, and the fifth leaves both
     * at 0.
     */
    @Test
    public void counterStepsUpAndDownByTwenty() {
        BluetoothActivity screen = launch(BluetoothActivity.class);
        ProgressBar bar = screen.findViewById(R.id.pd_buletooth);
        TextView counter = screen.findViewById(R.id.tv_counter);
        for (int i = 0; i < 6; i++) screen.findViewById(R.id.btn_Add).performClick();
        assertEquals(100, bar.getProgress());
        assertEquals("5", counter.getText().toString());
        screen.findViewById(R.id.btn_Substract).performClick();
        assertEquals(80, bar.getProgress());
        assertEquals("4", counter.getText().toString());
        for (int i = 0; i < 5; i++) screen.findViewById(R.id.btn_Substract).performClick();
        assertEquals(0, bar.getProgress());
        assertEquals("0", counter.getText().toString());
    }

    @Test
    public void layoutOnlyScreensOpen() {
        assertShows(launch(FingerprintCapturingActivity_Usb.class), "Capture Fingerprint (USB)");
        assertShows(launch(UrnOrderSummaryActivity.class), "Urn Order Summary");
        assertShows(launch(OrderListActivity.class), "Orders");
        assertShows(launch(DialogActivity.class), "Please wait");
        // Fragments are checked on their own view, hosted in a launched activity.
        assertShows(host(UrnOrderMockFragment.newInstance(1, "Urn")), "No urn orders to show.");
        // The root fragment is checked only for its container view.
        assertNotNull(host(RootFragment.newInstance(0, "Root")).findViewById(R.id.container_rootFragmnet));
    }

    @Test
    public void formOpensAndAddsAFingerprint() {
        FormActivity form = launch(FormActivity.class);
        // The add button only starts FingerprintActivity, which is checked through the recorded
        // intent.
        form.findViewById(R.id.add_fingerprint).performClick();
        assertEquals(FingerprintActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    private PicturesGalleryActivity openGallery() {
        Dashboard dashboard = signIn("funeralhome@example.com", "funeral123");
        // clickMenuItem returns true only if the Dashboard handled the item.
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.action_gallery));
        return follow(dashboard, PicturesGalleryActivity.class);
    }

    /** A fingerprint image saved where the app's downloads put it. */
    private static void download(String folder, String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "infinity/MyImages/" + folder);
        // mkdirs returns false when the folder already exists, so an existing directory also
        // passes.
        assertTrue(dir.mkdirs() || dir.isDirectory());
        // Written with Android's Bitmap under Robolectric. PNG is lossless, so the quality of 100
        // has no effect.
        Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.DKGRAY);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private View host(Fragment fragment) {
        // OrderListActivity is only used as a FragmentActivity to host the fragment.
        FragmentActivity activity = launch(OrderListActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment.getView();
    }

    private static void assertShows(Activity screen, String text) {
        // A screen that finishes itself while starting up fails here, even if its text was drawn.
        assertFalse(screen.isFinishing());
        assertShows(screen.getWindow().getDecorView(), text);
    }

    private static void assertShows(View root, String text) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // On failure the message lists every text found, to show what the screen actually
        // displayed.
        assertTrue(texts + " lacks " + text, texts.contains(text));
    }

    private static void collect(View v, List<String> texts) {
        // Walks the tree depth first, taking the text of every TextView, including buttons, in
        // child order.
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }
}
