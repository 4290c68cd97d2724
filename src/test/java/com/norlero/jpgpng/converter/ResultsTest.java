/*
 * Drives the converter through Robolectric from seeded camera images to the result screen, then
 * into the single-image viewer, and checks what each screen shows and which intents it starts.
 * Each test seeds images with MediaStoreStandIn and starts ActivityProgress with the same extras
 * the review screen sends. It waits until the progress screen has queued its next activity, then
 * follows it to ActivityResultSuccess. Converted files are read back from the app's ImageConverter
 * folder and compared with the sizes shown, the FileProvider URIs shared and the rows a save
 * inserts under the public Pictures/ImageConverter path.
 */
package com.norlero.jpgpng.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norlero.jpgpng.converter.activities.ActivityImageList;
import com.norlero.jpgpng.converter.activities.ActivityProgress;
import com.norlero.jpgpng.converter.activities.ActivityResultSuccess;
import com.norlero.jpgpng.converter.activities.ViewImageActivity;
import com.norlero.jpgpng.converter.models.ImageInfo;
import com.norlero.jpgpng.converter.models.NewImageModal;
import com.norlero.jpgpng.converter.testing.MediaStoreStandIn;
import com.norlero.jpgpng.converter.utils.File_Size_Info;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Results after a conversion to WEBP, and viewing one result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ResultsTest {
    /**
     * The application context, used both for resolver queries in publicRows and for building
     * provider URIs to compare with the app's.
     */
    private Context context;
    /**
     * Running total of input byte lengths added by convertToWebp. JUnit builds a new instance for
     * each test, so it starts at zero every time.
     */
    private long originalSize;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Registered before any image is added or any activity runs, so the seeded rows and the
        // app's own queries use the same media store.
        MediaStoreStandIn.register();
        // FileProvider keeps its path mapping in a static cache that outlives one application
        // instance. Clearing it makes providerUri and the app build URIs against this test's files
        // directory.
        TestSupport.clearFileProviderCache();
    }

    /**
     * Two JPEGs of the same size but different colors, so the two converted outputs are distinct
     * files.
     */
    private ActivityResultSuccess convertTwoToWebp() throws Exception {
        return convertToWebp(TestSupport.image(80, 60, Color.RED, Bitmap.CompressFormat.JPEG),
                TestSupport.image(80, 60, Color.BLUE, Bitmap.CompressFormat.JPEG));
    }

    /**
     * Runs ActivityProgress on camera images holding these bytes as the review screen starts it,
     * and follows it to the result screen.
     */
    private ActivityResultSuccess convertToWebp(byte[]... inputs) throws Exception {
        // Built in input order. Each ImageInfo carries the same URI and byte length the media
        // store row holds.
        ArrayList<ImageInfo> images = new ArrayList<>();
        for (int i = 0; i < inputs.length; i++) {
            byte[] data = inputs[i];
            // Names run in0.jpg, in1.jpg, and so on. The date value grows by one per image, so no
            // two rows tie.
            Uri uri = MediaStoreStandIn.addImage(context, "DCIM/Camera/", "in" + i + ".jpg", data, "image/jpeg", 1_700_000_000L + i);
            images.add(new ImageInfo(uri, data.length, 1_700_000_000_000L + i));
            // With two inputs of a and b bytes this ends at a + b, which is sent as "size" and
            // must reappear as the original size on the result screen.
            originalSize += data.length;
        }
        // WEBP at quality 80 for every test in this class, so each expected output is a .webp
        // file.
        Intent intent = new Intent(context, ActivityProgress.class).putExtra("imageList", images)
                .putExtra("type", "WEBP").putExtra("size", originalSize).putExtra("quality", 80);
        // setup() takes the activity through create, start and resume, which is where the
        // conversion begins.
        ActivityProgress progress = Robolectric.buildActivity(ActivityProgress.class, intent).setup().get();
        // The conversion finishes asynchronously. Peeking rather than taking leaves the started
        // intent in place for follow to use.
        TestSupport.idleUntil(() -> shadowOf(progress).peekNextStartedActivity() != null);
        return TestSupport.follow(progress, ActivityResultSuccess.class);
    }

    /**
     * Reads the app's private output folder directly. If the folder is absent, listFiles gives
     * null and the loop throws.
     */
    private static List<File> outputs(ActivityResultSuccess result) {
        List<File> files = new ArrayList<>();
        for (File file : new File(result.getFilesDir(), "ImageConverter").listFiles()) {
            files.add(file);
        }
        // listFiles has no fixed order. Sorting by name gives the order that publicRows'
        // DISPLAY_NAME sort also uses, and the share assertion expects the app to send URIs in
        // this same order.
        files.sort((a, b) -> a.getName().compareTo(b.getName()));
        return files;
    }

    /** Rows under the public folder: display name, mime type and the bytes of each. */
    private List<Object[]> publicRows() throws Exception {
        List<Object[]> rows = new ArrayList<>();
        // LIKE with a trailing % also matches subfolders of Pictures/ImageConverter. The DATA
        // column gives a real file path, so the saved bytes can be compared exactly.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA},
                MediaStore.MediaColumns.RELATIVE_PATH + " LIKE ?", new String[]{"Pictures/ImageConverter%"},
                MediaStore.MediaColumns.DISPLAY_NAME)) {
            while (cursor.moveToNext()) {
                // Indexes 0 to 2 follow the projection order: name, mime type, path.
                rows.add(new Object[]{cursor.getString(0), cursor.getString(1), Files.readAllBytes(new File(cursor.getString(2)).toPath())});
            }
        }
        return rows;
    }

    /** Waits for the snackbar and checks its text. */
    private static void assertSnackbar(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // The snackbar appears only after the save runs, so the test idles until its text view
        // exists instead of reading it at once.
        TestSupport.idleUntil(() -> root.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(text, TestSupport.text(root, com.google.android.material.R.id.snackbar_text));
    }

    /** Waits for the "Save Successfully" snackbar and taps its VIEW. */
    private static void tapSnackbarView(Activity activity) {
        View root = activity.getWindow().getDecorView();
        assertSnackbar(activity, "Save Successfully");
        assertEquals("VIEW", TestSupport.text(root, com.google.android.material.R.id.snackbar_action));
        // Tapping VIEW is what starts the library screen that the callers check next.
        root.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
    }

    private Uri providerUri(File file) {
        // The authority must equal the one the app shares with, or the URIs compared in the share
        // assertions would differ.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    @Test
    public void resultsShowSizesSaveAndShare() throws Exception {
        ActivityResultSuccess result = convertTwoToWebp();
        View root = result.getWindow().getDecorView();
        List<File> files = outputs(result);
        assertEquals(2, files.size());
        // Formatted with the app's own helper, so the check does not depend on the size format.
        assertEquals(File_Size_Info.getFileSize(originalSize), TestSupport.text(root, R.id.originalSize));
        // Expected converted size is the sum of both output file lengths on disk.
        assertEquals(File_Size_Info.getFileSize(files.get(0).length() + files.get(1).length()), TestSupport.text(root, R.id.ConvertedSize));
        assertEquals("2 Photos", TestSupport.text(root, R.id.totalImages));
        assertEquals("2 Photos", TestSupport.text(root, R.id.totalImages1));
        assertEquals("Successfully WEBP Converted", TestSupport.text(root, R.id.converterType));
        RecyclerView grid = result.findViewById(R.id.rvImages);
        // Thumbnails load off the main thread. The wait ends only when both rows exist and both
        // have a drawable bound.
        TestSupport.idleUntil(() -> grid.getChildCount() == 2
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.imageView)).getDrawable() != null
                && ((ImageView) grid.getChildAt(1).findViewById(R.id.imageView)).getDrawable() != null);
        assertEquals(View.GONE, result.findViewById(R.id.cardNative).getVisibility());

        result.findViewById(R.id.llShare).performClick();
        // getNextStartedActivity removes the intent it returns, so the later peek after saving
        // sees the library intent, not this share.
        Intent share = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(List.of(providerUri(files.get(0)), providerUri(files.get(1))), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        result.findViewById(R.id.llSave).performClick();
        // Saving copies every output at once, and each row must hold the exact bytes of its
        // private file, typed image/webp.
        tapSnackbarView(result);
        List<Object[]> rows = publicRows();
        assertEquals(2, rows.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(files.get(i).getName(), rows.get(i)[0]);
            assertEquals("image/webp", rows.get(i)[1]);
            assertArrayEquals(Files.readAllBytes(files.get(i).toPath()), (byte[]) rows.get(i)[2]);
        }
        // The default of 1 makes a missing extra fail. Selected tab 3 matches the fragment tagged
        // "3" that must be visible after the follow.
        assertEquals(3, shadowOf(result).peekNextStartedActivity().getIntExtra("selected", 1));
        assertTrue(result.isFinishing());
        ActivityImageList library = TestSupport.follow(result, ActivityImageList.class);
        Fragment webp = library.getSupportFragmentManager().findFragmentByTag("3");
        assertFalse(webp.isHidden());
        RecyclerView saved = webp.getView().findViewById(R.id.rvImagesWebp);
        // Both saved files are listed in the library's WEBP grid.
        assertEquals(2, saved.getAdapter().getItemCount());
    }

    @Test
    public void undecodableInputLeavesNothingToShareOrView() throws Exception {
        // Three bytes cannot be decoded as an image, so the conversion produces no output and the
        // result grid stays empty.
        ActivityResultSuccess result = convertToWebp(new byte[]{1, 2, 3});
        assertEquals(0, ((RecyclerView) result.findViewById(R.id.rvImages)).getAdapter().getItemCount());
        result.findViewById(R.id.llShare).performClick();
        // Sharing an empty result shows the empty_list toast and starts no activity.
        assertEquals(context.getString(R.string.empty_list), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(result).getNextStartedActivity());

        // The viewer is opened directly with an empty list, because an empty grid offers no item
        // to tap.
        Intent none = new Intent(context, ViewImageActivity.class).putExtra("imageList", new ArrayList<NewImageModal>());
        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, none).setup().get();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.linNoData).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.llCard).getVisibility());
    }

    @Test
    public void failedSavesAreReported() throws Exception {
        ActivityResultSuccess result = convertTwoToWebp();
        // Opens the viewer on the first result.
        TestSupport.clickChild(result.findViewById(R.id.rvImages), 0);
        ViewImageActivity viewer = TestSupport.follow(result, ViewImageActivity.class);
        // The assertion makes sure the file really existed. With it gone, the viewer's save of
        // that image fails, and so does the result screen's save of both images.
        assertTrue(outputs(result).get(0).delete());
        // In the viewer, DeleteImage saves the current image to the public folder, as the last
        // test shows.
        viewer.findViewById(R.id.DeleteImage).performClick();
        assertSnackbar(viewer, "Save Failed");
        result.findViewById(R.id.llSave).performClick();
        assertSnackbar(result, "Save Failed");
    }

    @Test
    public void appSharesNeedTheAppAndRatingIsAskedOnce() throws Exception {
        ActivityResultSuccess result = convertTwoToWebp();
        // No target app is installed yet, so this share only toasts no_app_found and starts
        // nothing.
        result.findViewById(R.id.llWpShare).performClick();
        assertEquals(context.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(result).getNextStartedActivity());

        // Installing this package in the shadow package manager lets the mail share find its
        // target and aim its intent at it.
        PackageInfo gmail = new PackageInfo();
        gmail.packageName = "com.google.android.gm";
        gmail.applicationInfo = new ApplicationInfo();
        gmail.applicationInfo.packageName = gmail.packageName;
        shadowOf(context.getPackageManager()).installPackage(gmail);
        result.findViewById(R.id.llMailShare).performClick();
        Intent mail = shadowOf(result).getNextStartedActivity();
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // The mail share sends both converted files in one ACTION_SEND_MULTIPLE.
        assertEquals(2, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // llGood opens a rating dialog. Its positive button opens the store details page for this
        // app's own package.
        result.findViewById(R.id.llGood).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
        // After one rating, llNo only toasts "Already Submitted" and asks nothing more.
        result.findViewById(R.id.llNo).performClick();
        assertEquals("Already Submitted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewOneResultPagesSharesAndSaves() throws Exception {
        ActivityResultSuccess result = convertTwoToWebp();
        List<File> files = outputs(result);
        TestSupport.clickChild(result.findViewById(R.id.rvImages), 0);
        ViewImageActivity viewer = TestSupport.follow(result, ViewImageActivity.class);
        View root = viewer.getWindow().getDecorView();
        assertEquals(files.get(0).getName(), TestSupport.text(root, R.id.txtName));
        // The counter is split over two views, so their texts are joined: "1 / " and "2" give "1 /
        // 2".
        assertEquals("1 / 2", TestSupport.text(root, R.id.txtSwipeSize) + TestSupport.text(root, R.id.txtSize));
        // On the first page there is no previous arrow. On the last there is no next arrow.
        assertEquals(View.GONE, viewer.findViewById(R.id.imgPrevious).getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.imgNext).getVisibility());

        viewer.findViewById(R.id.imgNext).performClick();
        assertEquals(files.get(1).getName(), TestSupport.text(root, R.id.txtName));
        assertEquals("2 / 2", TestSupport.text(root, R.id.txtSwipeSize) + TestSupport.text(root, R.id.txtSize));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.imgPrevious).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.imgNext).getVisibility());
        viewer.findViewById(R.id.imgPrevious).performClick();
        assertEquals(files.get(0).getName(), TestSupport.text(root, R.id.txtName));
        assertEquals(View.GONE, viewer.findViewById(R.id.imgPrevious).getVisibility());
        // Moves back to the second image, so share and save below act on files.get(1).
        viewer.findViewById(R.id.imgNext).performClick();

        viewer.findViewById(R.id.ShareImage).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // A single image is shared with ACTION_SEND and one stream, not a list.
        assertEquals(providerUri(files.get(1)), share.getParcelableExtra(Intent.EXTRA_STREAM));

        viewer.findViewById(R.id.DeleteImage).performClick();
        // Saving from the viewer copies only the current image, so exactly one row appears.
        tapSnackbarView(viewer);
        List<Object[]> rows = publicRows();
        assertEquals(1, rows.size());
        assertEquals(files.get(1).getName(), rows.get(0)[0]);
        assertEquals("image/webp", rows.get(0)[1]);
        assertArrayEquals(Files.readAllBytes(files.get(1).toPath()), (byte[]) rows.get(0)[2]);
        // After VIEW is tapped, the viewer starts the library screen.
        assertEquals(ActivityImageList.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }
}
