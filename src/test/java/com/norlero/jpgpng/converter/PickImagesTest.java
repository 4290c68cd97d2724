/*
 * Exercises the image picker. The tests cover its folder list (names, counts, covers), the grid of
 * one folder, and a selection strip that stays in step with the grid's check marks across folders.
 * They also cover camera capture and the two exits: Next, which starts
 * DisplaySelectedImageActivity, and the "add more" path, which returns the selection as a result.
 * Each test seeds rows through MediaStoreStandIn, grants read access in setUp and opens the picker
 * from the splash through the home screen. Views are measured and laid out before their children
 * are read. Asynchronous loading is awaited with TestSupport.idleUntil, or, in one test, driven by
 * hand through a replaced RxJava io scheduler.
 */
package com.norlero.jpgpng.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlero.jpgpng.converter.activities.ActivitySelectImage;
import com.norlero.jpgpng.converter.activities.DisplaySelectedImageActivity;
import com.norlero.jpgpng.converter.activities.MainActivity;
import com.norlero.jpgpng.converter.activities.Splash_activity;
import com.norlero.jpgpng.converter.models.ImageInfo;
import com.norlero.jpgpng.converter.testing.MediaStoreStandIn;
import com.norlero.jpgpng.converter.utils.Constants;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker's folders, grid, selection strip, camera capture and its two ways out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PickImagesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The three images differ in colour and byte length. The cover colour and the size text then
     * identify which image a row shows.
     */
    private final byte[] red = TestSupport.image(64, 48, Color.RED, Bitmap.CompressFormat.JPEG);
    private final byte[] green = TestSupport.image(96, 64, Color.GREEN, Bitmap.CompressFormat.JPEG);
    private final byte[] blue = TestSupport.image(128, 96, Color.BLUE, Bitmap.CompressFormat.JPEG);
    /**
     * Saved so tests can check that the red image's store URI reaches the next screen.
     */
    private Uri uriRed;

    @Before
    public void setUp() throws Exception {
        MediaStoreStandIn.register();
        TestSupport.clearFileProviderCache();
        // Granted up front, so the picker opens without a permission request in every test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Red then green in "Camera", blue in "Screenshots", oldest first. */
    private void addThreeImages() throws Exception {
        // Dates rise red, green, blue. In newest-first grids blue leads All Images and green leads
        // Camera.
        uriRed = MediaStoreStandIn.addImage(app, "DCIM/Camera/", "red.jpg", red, "image/jpeg", 1_700_000_000L);
        MediaStoreStandIn.addImage(app, "DCIM/Camera/", "green.jpg", green, "image/jpeg", 1_700_000_100L);
        MediaStoreStandIn.addImage(app, "Pictures/Screenshots/", "blue.jpg", blue, "image/jpeg", 1_700_000_200L);
    }

    /** From the launcher through the home screen's "Select Images" to the loaded picker. */
    private ActivitySelectImage openPicker() {
        Splash_activity splash = Robolectric.buildActivity(Splash_activity.class).setup().get();
        MainActivity main = TestSupport.follow(splash, MainActivity.class);
        main.findViewById(R.id.llSelectImage).performClick();
        return loaded(TestSupport.follow(main, ActivitySelectImage.class));
    }

    private static ActivitySelectImage loaded(ActivitySelectImage picker) {
        // The picker is treated as loaded once its grid has an adapter.
        TestSupport.idleUntil(() -> grid(picker).getAdapter() != null);
        return picker;
    }

    private static RecyclerView grid(Activity picker) {
        return picker.findViewById(R.id.ImageList);
    }

    private static RecyclerView strip(Activity picker) {
        return picker.findViewById(R.id.recycler);
    }

    private static void lay(View view, int width, int height, int heightMode) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, heightMode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private static View row(RecyclerView list, int index) {
        // Lays out the list first, because a RecyclerView has no child views until it is laid out.
        lay(list, 1080, 1920, View.MeasureSpec.AT_MOST);
        return list.getChildAt(index);
    }

    private static boolean checked(Activity picker, int index) {
        // A row counts as checked when its imgCheck overlay is VISIBLE.
        return row(grid(picker), index).findViewById(R.id.imgCheck).getVisibility() == View.VISIBLE;
    }

    private static ArrayList<String> folderNames(Activity picker) {
        RecyclerView folders = picker.findViewById(R.id.videoListAlbums);
        // Called only to lay the folder list out, so its children exist before their names are
        // read.
        row(folders, 0);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < folders.getChildCount(); i++) {
            names.add(TestSupport.text(folders.getChildAt(i), R.id.txtName));
        }
        return names;
    }

    /** Opens the folder list and taps the named folder; waits until the grid shows it. */
    private static void openFolder(Activity picker, String name) {
        // linMain opens the folder list (relAlbimList). Choosing a folder must hide it again and
        // set the title once the folder has loaded.
        picker.findViewById(R.id.linMain).performClick();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.relAlbimList).getVisibility());
        TestSupport.clickChild(picker.findViewById(R.id.videoListAlbums), folderNames(picker).indexOf(name));
        TestSupport.idleUntil(() -> TestSupport.text(picker.getWindow().getDecorView(), R.id.title_text).equals(name));
        assertEquals(View.GONE, picker.findViewById(R.id.relAlbimList).getVisibility());
    }

    private static void removeFromStrip(Activity picker, int index) {
        row(strip(picker), index).findViewById(R.id.imgClose).performClick();
    }

    private static String count(Activity picker) {
        // Returns "hidden" while the selection bar is not visible, so an empty selection reads as
        // "hidden" rather than as a count.
        return picker.findViewById(R.id.linSelections).getVisibility() == View.VISIBLE
                ? TestSupport.text(picker.getWindow().getDecorView(), R.id.txtCount) : "hidden";
    }

    /** The main colour of the cover Glide put into a folder row. */
    private static int coverColor(View folderRow) {
        ImageView cover = folderRow.findViewById(R.id.imageView);
        TestSupport.idleUntil(() -> cover.getDrawable() instanceof BitmapDrawable);
        // JPEG is lossy, so a single pixel is compared per channel against 200 and mapped to pure
        // RED, GREEN or BLUE. Any other pixel is returned as is, so a mismatch shows its real
        // value.
        int pixel = ((BitmapDrawable) cover.getDrawable()).getBitmap().getPixel(8, 8);
        return Color.red(pixel) > 200 ? Color.RED : Color.green(pixel) > 200 ? Color.GREEN : Color.blue(pixel) > 200 ? Color.BLUE : pixel;
    }


    @Test
    public void pickTwoFromABucketDropOneAndGoOn() throws Exception {
        addThreeImages();
        ActivitySelectImage picker = openPicker();

        picker.findViewById(R.id.linMain).performClick();
        RecyclerView folders = picker.findViewById(R.id.videoListAlbums);
        // "All Images" sorts among the real folders by name rather than being pinned first; the
        // last test shows this with "Abc".
        assertEquals("[All Images, Camera, Screenshots]", folderNames(picker).toString());
        String[] counts = {"3", "2", "1"};
        // The expected covers are red for All Images, green for Camera and blue for Screenshots.
        // The expected counts are 3, 2 and 1.
        int[] covers = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            assertEquals(counts[i], TestSupport.text(folders.getChildAt(i), R.id.txtAlbumCount));
            assertEquals(covers[i], coverColor(folders.getChildAt(i)));
        }

        openFolder(picker, "Camera");
        assertEquals(2, grid(picker).getAdapter().getItemCount());
        // Camera lists green first and red second, matching their dates.
        assertEquals(Constants.formatSize(green.length), TestSupport.text(row(grid(picker), 0), R.id.txtSize));
        assertEquals(Constants.formatSize(red.length), TestSupport.text(row(grid(picker), 1), R.id.txtSize));

        // Both Camera images are picked. Each appears in the strip, and the bar reads "Image (2)".
        TestSupport.clickChild(grid(picker), 0);
        TestSupport.clickChild(grid(picker), 1);
        assertTrue(checked(picker, 0) && checked(picker, 1));
        assertEquals(2, strip(picker).getAdapter().getItemCount());
        assertEquals("Image (2)", count(picker));
        // The bar keeps to the bottom with the failed banner gone.
        View bar = picker.findViewById(R.id.linSelections);
        // The bar's parent is laid out at exactly 720×1200. A bar bottom of 1200 means it sits
        // flush with the bottom edge.
        lay((View) bar.getParent(), 720, 1200, View.MeasureSpec.EXACTLY);
        assertEquals(1200, bar.getBottom());

        // Strip index 0 is green, picked first. Removing it there also clears the check on grid
        // row 0, leaving red selected.
        removeFromStrip(picker, 0);
        assertFalse(checked(picker, 0));
        assertTrue(checked(picker, 1));
        assertEquals("Image (1)", count(picker));

        // Next finishes the picker and starts the display screen with the selection under
        // "images". Here that is red alone, with uriRed.
        picker.findViewById(R.id.imgNext).performClick();
        assertTrue(picker.isFinishing());
        DisplaySelectedImageActivity display = TestSupport.follow(picker, DisplaySelectedImageActivity.class);
        ArrayList<ImageInfo> images = display.getIntent().getParcelableArrayListExtra("images");
        assertEquals(1, images.size());
        assertEquals(uriRed, images.get(0).getUri());
    }

    @Test
    public void addMoreFromTheDisplayScreenReturnsTheSelection() throws Exception {
        addThreeImages();
        ActivitySelectImage picker = openPicker();
        // Index 0 of All Images is blue, the newest image.
        TestSupport.clickChild(grid(picker), 0);
        picker.findViewById(R.id.imgNext).performClick();
        DisplaySelectedImageActivity display = TestSupport.follow(picker, DisplaySelectedImageActivity.class);

        display.findViewById(R.id.addImage).performClick();
        // "Add more" on the display screen opens a second picker, which must load before it is
        // used.
        ActivitySelectImage more = loaded(TestSupport.follow(display, ActivitySelectImage.class));
        // Index 2 of All Images is red, the oldest image.
        TestSupport.clickChild(grid(more), 2);
        more.findViewById(R.id.imgNext).performClick();
        assertTrue(more.isFinishing());
        ShadowActivity shadow = shadowOf(more);
        // This picker returns its picks with result code Constants.GET_IMAGES, not RESULT_OK,
        // under "imageList".
        assertEquals(Constants.GET_IMAGES, shadow.getResultCode());
        Intent result = TestSupport.parceled(shadow.getResultIntent());
        ArrayList<ImageInfo> returned = result.getParcelableArrayListExtra("imageList");
        assertEquals(1, returned.size());
        assertEquals(uriRed, returned.get(0).getUri());

        shadowOf(display).receiveResult(more.getIntent(), shadow.getResultCode(), result);
        // Once the result is handed back, the display screen counts blue plus red as "2 Photos".
        TestSupport.idleUntil(() -> TestSupport.text(display.getWindow().getDecorView(), R.id.totalImages).equals("2 Photos"));
    }

    @Test
    public void cameraCaptureJoinsTheSelection() throws Exception {
        addThreeImages();
        // Registers an activity answering ACTION_IMAGE_CAPTURE in the default category, so the
        // picker finds a camera to launch.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        ActivitySelectImage picker = openPicker();
        openFolder(picker, "Camera");
        // Green, row 0 of Camera, is picked before the camera is used.
        TestSupport.clickChild(grid(picker), 0);

        // The first tap asks for the camera; granting it opens the camera and keeps the screen as it was.
        picker.findViewById(R.id.ImgCamera).performClick();
        // The first tap only requests CAMERA. The capture intent is started after
        // onRequestPermissionsResult reports it granted.
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(picker).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent capture = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The test waits until the latest dialog is closed. The Camera grid and green's check are
        // then unchanged.
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, grid(picker).getAdapter().getItemCount());
        assertTrue(checked(picker, 0));

        // Writes blue's bytes to the EXTRA_OUTPUT URI the picker supplied, as a camera app would,
        // before returning RESULT_OK.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(blue);
        }
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertEquals("Image (2)", count(picker));
        assertEquals(2, strip(picker).getAdapter().getItemCount());

        picker.findViewById(R.id.imgNext).performClick();
        DisplaySelectedImageActivity display = TestSupport.follow(picker, DisplaySelectedImageActivity.class);
        // The capture is second in "images", after green. It is not marked as a URI item, and its
        // size equals the bytes written.
        ImageInfo shot = display.getIntent().<ImageInfo>getParcelableArrayListExtra("images").get(1);
        assertFalse(shot.isUri());
        assertEquals(blue.length, shot.getSize());
    }

    @Test
    public void selectionFollowsTheImageAcrossFolders() throws Exception {
        addThreeImages();
        ActivitySelectImage picker = openPicker();
        // All Images, newest first: blue, green, red. A second tap drops the pick.
        TestSupport.clickChild(grid(picker), 0);
        // Tapping blue twice leaves no selection, so the bar is hidden.
        TestSupport.clickChild(grid(picker), 0);
        assertFalse(checked(picker, 0));
        assertEquals("hidden", count(picker));

        // Green picked in All Images shows checked in Camera and is dropped there.
        TestSupport.clickChild(grid(picker), 1);
        // Green, picked at index 1 of All Images, shows checked as row 0 of Camera. Red, row 1,
        // does not. Untapping it there empties the strip.
        openFolder(picker, "Camera");
        assertTrue(checked(picker, 0));
        assertFalse(checked(picker, 1));
        TestSupport.clickChild(grid(picker), 0);
        assertEquals(0, strip(picker).getAdapter().getItemCount());

        // Red picked in Camera, dropped from the strip while Screenshots is shown.
        TestSupport.clickChild(grid(picker), 1);
        // Red, picked in Camera, is not in Screenshots, whose only row is blue. Removing red from
        // the strip there must still clear it, so All Images shows no checks afterwards.
        openFolder(picker, "Screenshots");
        assertFalse(checked(picker, 0));
        removeFromStrip(picker, 0);
        assertEquals("hidden", count(picker));
        openFolder(picker, "All Images");
        assertEquals(3, grid(picker).getAdapter().getItemCount());
        assertFalse(checked(picker, 0) || checked(picker, 1) || checked(picker, 2));
    }

    @Test
    public void folderImagesReachTheGridOnlyWithItsNotice() throws Exception {
        addThreeImages();
        ActivitySelectImage picker = openPicker();
        // Replaces the io scheduler with one that queues tasks in this list. The folder's
        // background work then runs only when the test calls io.forEach.
        List<Runnable> io = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io::add));
        try {
            picker.findViewById(R.id.linMain).performClick();
            TestSupport.clickChild(picker.findViewById(R.id.videoListAlbums), 1);
            // Runs the queued background work. Before the main looper is idled the grid is still
            // empty, and the folder's two images appear only after idling.
            io.forEach(Runnable::run);
            // The grid was told it is empty and stays so until the main thread hands it the folder.
            assertEquals(0, grid(picker).getAdapter().getItemCount());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, grid(picker).getAdapter().getItemCount());
        } finally {
            // Restores the default RxJava schedulers even when an assertion fails, so later tests
            // get normal io work.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void foldersSortByCaseSensitiveName() throws Exception {
        // With an empty store only "All Images" is listed, with count "0" and an empty grid.
        ActivitySelectImage empty = openPicker();
        assertEquals("[All Images]", folderNames(empty).toString());
        assertEquals("0", TestSupport.text(((RecyclerView) empty.findViewById(R.id.videoListAlbums)).getChildAt(0), R.id.txtAlbumCount));
        assertEquals(0, grid(empty).getAdapter().getItemCount());

        MediaStoreStandIn.addImage(app, "Pictures/zoo/", "z.jpg", red, "image/jpeg", 1_700_000_000L);
        MediaStoreStandIn.addImage(app, "Pictures/Abc/", "a.jpg", green, "image/jpeg", 1_700_000_100L);
        MediaStoreStandIn.addImage(app, "DCIM/Camera/", "c.jpg", blue, "image/jpeg", 1_700_000_200L);
        ActivitySelectImage picker = openPicker();
        // Names compare by their characters: "Abc" precedes "All Images" because 'b' comes before
        // 'l', and lowercase "zoo" follows the capitalised names.
        assertEquals("[Abc, All Images, Camera, zoo]", folderNames(picker).toString());
        openFolder(picker, "zoo");
        assertEquals(1, grid(picker).getAdapter().getItemCount());
        // zoo's one image is red, which the size text of row 0 confirms.
        assertEquals(Constants.formatSize(red.length), TestSupport.text(row(grid(picker), 0), R.id.txtSize));
    }
}
