/*
 * Drives the converted-image library end to end under Robolectric. Each test seeds image rows
 * through MediaStoreStandIn, opens ActivityImageList (mostly from the splash through the home
 * screen), and reaches the three tab fragments by tags "1", "2" and "3" (JPG, PNG, WEBP). Grids
 * are measured and laid out before their children are read, because a RecyclerView only creates
 * child views during layout. Menu actions and the delete dialog post work to the main looper, so
 * helpers idle it before asserting. publicRows queries the resolver on its own, so store contents
 * are checked apart from what the screen shows.
 */
package com.norlero.jpgpng.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ActionMode;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norlero.jpgpng.converter.activities.ActivityImageList;
import com.norlero.jpgpng.converter.activities.Full_Image_View;
import com.norlero.jpgpng.converter.activities.MainActivity;
import com.norlero.jpgpng.converter.activities.Splash_activity;
import com.norlero.jpgpng.converter.adapters.ConvertedAdapter;
import com.norlero.jpgpng.converter.fragments.FragmentJpg;
import com.norlero.jpgpng.converter.fragments.FragmentPng;
import com.norlero.jpgpng.converter.fragments.FragmentWebp;
import com.norlero.jpgpng.converter.models.ImageModal;
import com.norlero.jpgpng.converter.testing.MediaStoreStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The converted-image library with its tabs and multi-select, and the full image view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConvertedImagesTest {
    /**
     * Relative path of the public folder. publicRows matches it as a LIKE prefix, so rows in any
     * subfolder of it count as well.
     */
    private static final String ROOT = "Pictures/ImageConverter/";
    /**
     * Set anew before each test. Used both for the add calls and for querying the resolver in
     * publicRows.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Runs before each test so that rows added by the add helpers are visible to the app's
        // queries and to publicRows.
        MediaStoreStandIn.register();
    }

    /**
     * Every image is a 40×30 green bitmap. Only the name, folder, mime type and date tell rows
     * apart, and the date decides their order in a tab.
     */
    private void add(String folder, String name, String mime, long date) throws Exception {
        // The encoder follows the mime suffix so the bytes match the declared type. "image/png"
        // gives PNG, "image/webp" gives WEBP, and anything else, such as "image/jpeg", gives JPEG.
        Bitmap.CompressFormat format = mime.endsWith("png") ? Bitmap.CompressFormat.PNG
                : mime.endsWith("webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        MediaStoreStandIn.addImage(context, folder, name, TestSupport.image(40, 30, Color.GREEN, format), mime, date);
    }

    /** Two JPG, one PNG and one WEBP in the public folder, one JPG elsewhere. */
    private void addLibrary() throws Exception {
        // The tests expect larger dates first. new.jpg (…300) therefore comes before old.jpg
        // (…100) on the JPG tab.
        add(ROOT, "old.jpg", "image/jpeg", 1_700_000_100L);
        add(ROOT, "new.jpg", "image/jpeg", 1_700_000_300L);
        add(ROOT, "one.png", "image/png", 1_700_000_200L);
        add(ROOT, "one.webp", "image/webp", 1_700_000_400L);
        // camera.jpg lies outside ROOT. The JPG tab's expected list never includes it, and
        // deleting every JPG leaves it untouched.
        add("DCIM/Camera/", "camera.jpg", "image/jpeg", 1_700_000_500L);
    }

    /**
     * FORMATS, TABS and GRIDS are parallel arrays indexed by tab position t. The fragment tag for
     * position t is String.valueOf(t + 1).
     */
    private static final String[][] FORMATS = {{"jpg", "image/jpeg"}, {"png", "image/png"}, {"webp", "image/webp"}};
    private static final int[] TABS = {R.id.llJPG, R.id.llPNG, R.id.llWEBP};
    private static final int[] GRIDS = {R.id.rvImagesJpg, R.id.rvImagesPng, R.id.rvImagesWebp};

    /** a.x and the older b.x in the public folder for each format x. */
    private void addTwoOfEach() throws Exception {
        for (String[] format : FORMATS) {
            // a.x gets the later date, so it sits at grid index 0 and b.x at index 1 on every tab.
            add(ROOT, "a." + format[0], format[1], 1_700_000_200L);
            add(ROOT, "b." + format[0], format[1], 1_700_000_100L);
        }
    }

    /**
     * Goes through the user's path: splash, then MainActivity, then a click on llConvertedImages.
     * TestSupport.follow picks up each started activity in turn, so the list's start intent is the
     * one the home screen builds.
     */
    private static ActivityImageList openFromHome() {
        Splash_activity splash = Robolectric.buildActivity(Splash_activity.class).setup().get();
        MainActivity main = TestSupport.follow(splash, MainActivity.class);
        main.findViewById(R.id.llConvertedImages).performClick();
        return TestSupport.follow(main, ActivityImageList.class);
    }

    /**
     * Returns null if no fragment carries the tag. The tests cast tag "1" to FragmentJpg and tag
     * "2" to FragmentPng.
     */
    private static Fragment tab(ActivityImageList list, String tag) {
        return list.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static RecyclerView grid(Fragment fragment, int id) {
        // fragment.getView() must be non-null, so the fragment has to be created already. Hidden
        // tabs still qualify, as the PNG and WEBP reads at 159–160 show.
        RecyclerView grid = fragment.getView().findViewById(id);
        // Width exactly 1080 and height at most 1920. The 40×30 thumbnails therefore lay out all
        // rows these tests add. Calling grid again after a data change rebinds the children, which
        // is why it is called again at 184 and 291.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
        return grid;
    }

    /**
     * Reads the adapter's listFile field, not the laid-out children. It reflects the adapter's
     * data even when rows are off screen or not yet bound.
     */
    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (ImageModal image : ((ConvertedAdapter) grid.getAdapter()).listFile) {
            names.add(image.getName());
        }
        return names;
    }

    private static void menu(ActionMode mode, int id) {
        // Fires the action mode's menu item as a tap would. The main looper is then idled so work
        // the handler posts has run before assertions.
        mode.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirmDelete() {
        // Assumes the delete confirmation is the most recently shown dialog. llOk is its confirm
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.llOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Display names of the store's rows in the public folder. */
    private List<String> publicRows() {
        List<String> names = new ArrayList<>();
        // Queries the Files collection, not only Images, filtered by the ROOT prefix. Rows are
        // sorted by display name, so assertions compare a fixed alphabetical list such as
        // ["one.png", "one.webp"].
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, MediaStore.MediaColumns.RELATIVE_PATH + " LIKE ?",
                new String[]{ROOT + "%"}, MediaStore.MediaColumns.DISPLAY_NAME)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }


    private static int tabColor(ActivityImageList list, int id) {
        // A selected tab's card is expected in colorPurple and the others in unselect. Only the
        // default state of the ColorStateList is compared.
        return ((CardView) list.findViewById(id)).getCardBackgroundColor().getDefaultColor();
    }

    /**
     * Walks one session: tab contents and switching, multi-select with toggle and select-all,
     * deleting every JPG, sharing a PNG, then leaving.
     */
    @Test
    public void libraryTabsMultiSelectDeleteAndShare() throws Exception {
        addLibrary();
        ActivityImageList list = openFromHome();
        RecyclerView jpg = grid(tab(list, "1"), R.id.rvImagesJpg);
        assertEquals(List.of("new.jpg", "old.jpg"), names(jpg));
        // Thumbnails load asynchronously. The test idles until both rows exist and both ImageViews
        // hold a drawable.
        TestSupport.idleUntil(() -> jpg.getChildCount() == 2
                && ((ImageView) jpg.getChildAt(0).findViewById(R.id.imageView)).getDrawable() != null
                && ((ImageView) jpg.getChildAt(1).findViewById(R.id.imageView)).getDrawable() != null);
        assertEquals(List.of("one.png"), names(grid(tab(list, "2"), R.id.rvImagesPng)));
        assertEquals(List.of("one.webp"), names(grid(tab(list, "3"), R.id.rvImagesWebp)));
        // The JPG tab shows first. The other two fragments already exist but stay hidden.
        assertFalse(tab(list, "1").isHidden());
        assertTrue(tab(list, "2").isHidden() && tab(list, "3").isHidden());

        // Switching tabs only hides and shows fragments. Tag "1" is still found afterwards, just
        // hidden.
        list.findViewById(R.id.llWEBP).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(list, "1").isHidden());
        assertFalse(tab(list, "3").isHidden());
        assertEquals(ContextCompat.getColor(list, R.color.colorPurple), tabColor(list, R.id.llWEBP));
        list.findViewById(R.id.llJPG).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tab(list, "1").isHidden());

        FragmentJpg fragmentJpg = (FragmentJpg) tab(list, "1");
        // A long press on row 1 (old.jpg) enters multi-select with that row chosen, so the title
        // reads "1 Selected".
        jpg.getChildAt(1).performLongClick();
        assertTrue(fragmentJpg.isMultiSelect);
        assertEquals("1 Selected", fragmentJpg.actionMode.getTitle().toString());
        // In multi-select a tap toggles the row. Row 0 is added here, then removed by the same tap
        // at 179.
        grid(fragmentJpg, R.id.rvImagesJpg).getChildAt(0).performClick();
        assertEquals("2 Selected", fragmentJpg.actionMode.getTitle().toString());
        grid(fragmentJpg, R.id.rvImagesJpg).getChildAt(0).performClick();
        assertEquals("taps select while in multi-select", "1 Selected", fragmentJpg.actionMode.getTitle().toString());
        // While multi-select is on, no tap may open the viewer, so no activity has been started.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        menu(fragmentJpg.actionMode, R.id.action_selectall);
        assertEquals("2 Selected", fragmentJpg.actionMode.getTitle().toString());
        // Relaid out so the rows are rebound and their imgCheck marks reflect select-all.
        grid(fragmentJpg, R.id.rvImagesJpg);
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, jpg.getChildAt(i).findViewById(R.id.imgCheck).getVisibility());
        }
        menu(fragmentJpg.actionMode, R.id.action_delete);
        confirmDelete();
        // Both JPG rows are gone from the store. camera.jpg is outside ROOT, so publicRows does
        // not list it either way.
        assertEquals(List.of("one.png", "one.webp"), publicRows());
        assertFalse(fragmentJpg.isMultiSelect);
        // With the list empty, the fragment shows linNoData and hides the grid entirely (GONE, not
        // INVISIBLE).
        assertEquals(View.VISIBLE, fragmentJpg.getView().findViewById(R.id.linNoData).getVisibility());
        assertEquals(View.GONE, jpg.getVisibility());

        list.findViewById(R.id.llPNG).performClick();
        FragmentPng fragmentPng = (FragmentPng) tab(list, "2");
        RecyclerView png = grid(fragmentPng, R.id.rvImagesPng);
        png.getChildAt(0).performLongClick();
        // Share uses ACTION_SEND_MULTIPLE even for a single selection. The stream URI is resolved
        // back through the resolver to prove it names one.png's row.
        menu(fragmentPng.actionMode, R.id.share);
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        List<Uri> sent = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, sent.size());
        try (Cursor cursor = context.getContentResolver().query(sent.get(0), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("one.png", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)));
        }
        // Sharing also leaves multi-select.
        assertFalse(fragmentPng.isMultiSelect);

        list.getOnBackPressedDispatcher().onBackPressed();
        // Back goes through the activity's OnBackPressedDispatcher. No interstitial is available
        // here, so the back gate finishes the list at once.
        assertTrue("no interstitial: the gate lets back through", list.isFinishing());
    }

    @Test
    public void selectedExtraOpensPngTab() throws Exception {
        addLibrary();
        // The "selected" extra picks the starting tab. Value 2 opens tag "2", the PNG tab, instead
        // of the default JPG tab.
        Intent intent = new Intent(context, ActivityImageList.class).putExtra("selected", 2);
        ActivityImageList list = Robolectric.buildActivity(ActivityImageList.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tab(list, "2").isHidden());
        assertTrue(tab(list, "1").isHidden() && tab(list, "3").isHidden());
        assertEquals(ContextCompat.getColor(list, R.color.colorPurple), tabColor(list, R.id.llPNG));
        assertEquals(ContextCompat.getColor(list, R.color.unselect), tabColor(list, R.id.llJPG));
    }

    /** A recreation keeps one fragment a tab, on the tab last shown, and the tabs still switch. */
    @Test
    public void recreationKeepsTheTabs() throws Exception {
        addLibrary();
        ActivityController<ActivityImageList> controller = Robolectric.buildActivity(ActivityImageList.class).setup();
        // WEBP is chosen before recreate, so the restored state must put the activity back on the
        // WEBP tab.
        controller.get().findViewById(R.id.llWEBP).performClick();
        ActivityImageList list = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly three fragments after recreation. The restored fragments are reused rather than
        // a second set being added next to them.
        assertEquals(3, list.getSupportFragmentManager().getFragments().size());
        assertFalse(tab(list, "3").isHidden());
        assertTrue(tab(list, "1").isHidden() && tab(list, "2").isHidden());
        assertEquals(ContextCompat.getColor(list, R.color.colorPurple), tabColor(list, R.id.llWEBP));
        list.findViewById(R.id.llPNG).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(list, "3").isHidden());
        assertFalse(tab(list, "2").isHidden());
        assertEquals(List.of("one.png"), names(grid(tab(list, "2"), R.id.rvImagesPng)));
    }

    @Test
    public void fullImageViewPagesSharesAndDeletes() throws Exception {
        addLibrary();
        ActivityImageList list = openFromHome();
        RecyclerView jpg = grid(tab(list, "1"), R.id.rvImagesJpg);
        // Index 1 is old.jpg, the older image. Its URI is kept to check the share intent after
        // paging to it.
        Uri oldUri = ((ConvertedAdapter) jpg.getAdapter()).listFile.get(1).getUri();
        // Outside multi-select a plain tap starts Full_Image_View for a result. The request is
        // captured so the result can be fed back at 289.
        jpg.getChildAt(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(Full_Image_View.class.getName(), request.intent.getComponent().getClassName());
        // The viewer is built from the captured request intent after TestSupport.parceled, so its
        // extras arrive as the list put them.
        Full_Image_View viewer = Robolectric.buildActivity(Full_Image_View.class, TestSupport.parceled(request.intent)).setup().visible().get();
        View root = viewer.getWindow().getDecorView();
        assertEquals("new.jpg", TestSupport.text(root, R.id.txtName));
        // txtSwipeSize and txtSize together read "position / total". "1 / 2" means new.jpg, the
        // first of two JPGs.
        assertEquals("1 / 2", TestSupport.text(root, R.id.txtSwipeSize) + TestSupport.text(root, R.id.txtSize));
        assertEquals(View.GONE, viewer.findViewById(R.id.imgPrevious).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // Once idled, the banner frame is hidden here, and the card must then fit above the action
        // bar: its bottom edge is no lower than llActions' top.
        assertEquals(View.GONE, viewer.findViewById(R.id.frmMainBannerView).getVisibility());
        int[] card = new int[2], actions = new int[2];
        View cardView = viewer.findViewById(R.id.llCard);
        cardView.getLocationInWindow(card);
        viewer.findViewById(R.id.llActions).getLocationInWindow(actions);
        assertTrue(cardView.getHeight() > 0 && card[1] + cardView.getHeight() <= actions[1]);

        // Next moves to old.jpg. On the last image imgNext hides and imgPrevious shows.
        viewer.findViewById(R.id.imgNext).performClick();
        assertEquals("old.jpg", TestSupport.text(root, R.id.txtName));
        assertEquals("2 / 2", TestSupport.text(root, R.id.txtSwipeSize) + TestSupport.text(root, R.id.txtSize));
        assertEquals(View.GONE, viewer.findViewById(R.id.imgNext).getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.imgPrevious).getVisibility());

        viewer.findViewById(R.id.ShareImage).performClick();
        // Share starts a chooser that wraps ACTION_SEND. The stream is old.jpg's URI, the image
        // now shown.
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(oldUri, share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Deleting old.jpg leaves new.jpg in view and the counter at "1 / 1". The store keeps
        // new.jpg and the other formats.
        viewer.findViewById(R.id.DeleteImage).performClick();
        confirmDelete();
        assertEquals(List.of("new.jpg", "one.png", "one.webp"), publicRows());
        assertEquals("new.jpg", TestSupport.text(root, R.id.txtName));
        assertEquals("1 / 1", TestSupport.text(root, R.id.txtSwipeSize) + TestSupport.text(root, R.id.txtSize));

        // Back finishes the viewer with a result carrying "deleted" = true. Handing it to the list
        // reloads the JPG grid down to new.jpg alone.
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        Intent result = shadowOf(viewer).getResultIntent();
        assertTrue(result.getBooleanExtra("deleted", false));
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, TestSupport.parceled(result));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("new.jpg"), names(grid(tab(list, "1"), R.id.rvImagesJpg)));
        // jpg is the same RecyclerView that grid relaid out at 291, so its child count already
        // reflects the one remaining row.
        assertEquals(1, jpg.getChildCount());
    }

    /**
     * Deleting the second of two images on each tab removes its row from the store and tells the
     * grid that row 1 went.
     */
    @Test
    public void eachTabDeletesTheSelectedRow() throws Exception {
        // Each format has a.x (newer, index 0) and b.x (older, index 1), so the same indices hold
        // on all three tabs.
        addTwoOfEach();
        ActivityImageList list = openFromHome();
        for (int t = 0; t < 3; t++) {
            list.findViewById(TABS[t]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = tab(list, String.valueOf(t + 1));
            RecyclerView grid = grid(fragment, GRIDS[t]);
            assertEquals(List.of("a." + FORMATS[t][0], "b." + FORMATS[t][0]), names(grid));
            List<Integer> removed = new ArrayList<>();
            // Records the start of every range-removal notice. The expected [1] means exactly one
            // removal at position 1; a full data-set change would record nothing here.
            grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    removed.add(positionStart);
                }
            });
            // The long press selects b.x alone, and the action mode's delete then removes only
            // that row.
            grid.getChildAt(1).performLongClick();
            menu(actionMode(fragment), R.id.action_delete);
            confirmDelete();
            assertEquals(FORMATS[t][0], List.of(1), removed);
            assertEquals(List.of("a." + FORMATS[t][0]), names(grid(fragment, GRIDS[t])));
            assertEquals(1, grid.getChildCount());
            assertFalse(publicRows().contains("b." + FORMATS[t][0]));
            assertTrue(publicRows().contains("a." + FORMATS[t][0]));
        }
    }

    /** A delete in the full view leaves the host's list of each tab with the image that remains. */
    @Test
    public void fullViewDeleteKeepsTheHostList() throws Exception {
        addTwoOfEach();
        ActivityImageList list = openFromHome();
        // The host's three lists are captured once, before any delete. The later size checks
        // therefore require the activity to change these same list objects, not assign new ones.
        List<List<ImageModal>> lists = List.of(list.listJPG, list.listPNG, list.listWEBP);
        for (int t = 0; t < 3; t++) {
            list.findViewById(TABS[t]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Tapping index 0 opens a.x in the viewer, which deletes it. b.x must then be the only
            // entry on that tab.
            grid(tab(list, String.valueOf(t + 1)), GRIDS[t]).getChildAt(0).performClick();
            ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
            Full_Image_View viewer = Robolectric.buildActivity(Full_Image_View.class, TestSupport.parceled(request.intent)).setup().get();
            viewer.findViewById(R.id.DeleteImage).performClick();
            confirmDelete();
            viewer.onBackPressed();
            // The viewer's result is passed through TestSupport.parceled and handed back to the
            // list with the original request intent, as the system would return it.
            shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, TestSupport.parceled(shadowOf(viewer).getResultIntent()));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(FORMATS[t][0], 1, lists.get(t).size());
            assertEquals("b." + FORMATS[t][0], lists.get(t).get(0).getName());
            assertEquals(List.of("b." + FORMATS[t][0]), names(grid(tab(list, String.valueOf(t + 1)), GRIDS[t])));
        }
    }

    /** The action mode a fragment holds after a long press. */
    private static ActionMode actionMode(Fragment fragment) {
        if (fragment instanceof FragmentJpg) {
            return ((FragmentJpg) fragment).actionMode;
        } else if (fragment instanceof FragmentPng) {
            return ((FragmentPng) fragment).actionMode;
        }
        return ((FragmentWebp) fragment).actionMode;
    }
}
