/*
 * Drives the app from the splash screen through the image picker to DisplaySelectedImageActivity.
 * It then checks the extras that Convert hands to ActivityProgress for each format and quality
 * choice. setUp seeds three camera JPEGs of growing dimensions and grants image read permission so
 * the picker can list them. Started intents are captured rather than run, so each screen's result
 * is fed back by hand with receiveResult, including the picker's result for Add Image and the crop
 * screen's edited list. The crop request is kept in a field because the review screen must get its
 * result for that same request.
 */
package com.norlero.jpgpng.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.norlero.jpgpng.converter.activities.ActivityProgress;
import com.norlero.jpgpng.converter.activities.ActivitySelectImage;
import com.norlero.jpgpng.converter.activities.CropImageActivity;
import com.norlero.jpgpng.converter.activities.DisplaySelectedImageActivity;
import com.norlero.jpgpng.converter.activities.MainActivity;
import com.norlero.jpgpng.converter.activities.Splash_activity;
import com.norlero.jpgpng.converter.models.ImageInfo;
import com.norlero.jpgpng.converter.testing.MediaStoreStandIn;
import com.norlero.jpgpng.converter.utils.Constants;
import com.norlero.jpgpng.converter.utils.File_Size_Info;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * Reviewing the selection and choosing format and quality, and crop or drop on the crop screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReviewAndCropTest {
    /**
     * The application, used to read drawables and strings to compare with what the screens show.
     */
    private Context context;
    /**
     * Byte total of photo1 and photo2 only, the pair that review(0, 1) selects, so it equals that
     * screen's "Before" size.
     */
    private long total;
    /**
     * Set by openCrop and read when returning the crop screen's result to the review screen.
     */
    private Intent cropIntent;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        MediaStoreStandIn.register();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            // Dimensions grow per image: 40x30 red, 60x40 green, 80x50 blue. Each file's length
            // therefore differs.
            byte[] data = TestSupport.image(40 + 20 * i, 30 + 10 * i, colors[i], Bitmap.CompressFormat.JPEG);
            // Date values rise with i, which sets the picker's order.
            MediaStoreStandIn.addImage(context, "DCIM/Camera/", "photo" + i + ".jpg", data, "image/jpeg", 1_700_000_000L + i);
            // The picker lists newest first: the two picked below are photo2 and photo1.
            if (i > 0) {
                total += data.length;
            }
        }
        // Granted before any activity starts, so the picker queries the store without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** From the app's start through the picker, choosing the grid's images at these positions. */
    private static DisplaySelectedImageActivity review(int... positions) {
        // Each step follows the activity the previous screen started, the same path a user takes
        // from launch.
        Splash_activity splash = Robolectric.buildActivity(Splash_activity.class).setup().get();
        MainActivity main = TestSupport.follow(splash, MainActivity.class);
        main.findViewById(R.id.llSelectImage).performClick();
        ActivitySelectImage picker = TestSupport.follow(main, ActivitySelectImage.class);
        pick(picker, positions);
        return TestSupport.follow(picker, DisplaySelectedImageActivity.class);
    }

    private static void pick(ActivitySelectImage picker, int... positions) {
        RecyclerView grid = picker.findViewById(R.id.ImageList);
        // The grid fills asynchronously. Clicks are made only once all three seeded images are
        // bound.
        TestSupport.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        for (int position : positions) {
            TestSupport.clickChild(grid, position);
        }
        // imgNext confirms the selection. With no positions clicked, it still opens the review
        // screen with an empty list.
        picker.findViewById(R.id.imgNext).performClick();
    }

    /**
     * Joins the two views that together show a counter such as "1 / 2".
     */
    private static String counter(Activity crop) {
        View root = crop.getWindow().getDecorView();
        return TestSupport.text(root, R.id.txtSwipeSize) + TestSupport.text(root, R.id.txtSize);
    }

    private boolean marked(Activity activity, int id) {
        // Compares the image pixel by pixel with the radio_on drawable. Both drawables must be
        // BitmapDrawables, or the casts throw.
        Bitmap on = ((BitmapDrawable) context.getDrawable(R.drawable.radio_on)).getBitmap();
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap().sameAs(on);
    }

    /**
     * Asserts that only expected is marked among ids. Passing 0, which matches no id, asserts that
     * none is marked.
     */
    private void assertMarked(Activity activity, int expected, int... ids) {
        for (int id : ids) {
            assertEquals(id == expected, marked(activity, id));
        }
    }

    /** Taps Convert and returns what ActivityProgress receives. */
    private static Intent convert(DisplaySelectedImageActivity review) {
        // getNextStartedActivity removes the intent it returns, so calling convert again returns
        // the intent from that later tap.
        review.findViewById(R.id.llConvertDone).performClick();
        Intent intent = shadowOf(review).getNextStartedActivity();
        assertEquals(ActivityProgress.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static ArrayList<ImageInfo> list(Intent toProgress) {
        return toProgress.getParcelableArrayListExtra("imageList");
    }


    /** Taps a grid item; {@link #cropIntent} keeps the intent the crop screen was started with. */
    private CropImageActivity openCrop(DisplaySelectedImageActivity review, int position) {
        // Peeking keeps the intent for follow and also saves it for receiveResult later.
        TestSupport.clickChild(review.findViewById(R.id.rvImages), position);
        cropIntent = shadowOf(review).peekNextStartedActivity();
        return TestSupport.follow(review, CropImageActivity.class);
    }

    private static void confirmDelete(CropImageActivity crop) {
        // Deleting asks for confirmation first. llOk confirms, and idling lets the work it posts
        // run before the caller checks.
        crop.findViewById(R.id.DeleteImage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.llOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reviewShowsSelectionAndConvertsWithChoice() {
        // Positions 0 and 1 are photo2 and photo1, the pair total counts.
        DisplaySelectedImageActivity review = review(0, 1);
        View root = review.getWindow().getDecorView();
        assertEquals("2 Photos", TestSupport.text(root, R.id.totalImages));
        assertEquals("Before " + File_Size_Info.getFileSize(total), TestSupport.text(root, R.id.sizeBefore));
        assertEquals(2, ((RecyclerView) review.findViewById(R.id.rvImages)).getAdapter().getItemCount());

        // PNG with HIGH quality should reach ActivityProgress unchanged, together with the list
        // and the byte total.
        review.findViewById(R.id.convertPNG).performClick();
        review.findViewById(R.id.qualityHIGH).performClick();
        Intent intent = convert(review);
        assertEquals(2, list(intent).size());
        assertEquals(Constants.PNG_CONVERTER, intent.getStringExtra("type"));
        assertEquals(total, intent.getLongExtra("size", 0));
        assertEquals(Constants.QUALITY_HIGH, intent.getIntExtra("quality", 0));
        // The review screen finishes once it hands off to the progress screen.
        assertTrue(review.isFinishing());
    }

    @Test
    public void formatAndQualityMarkOneChoiceAndSliderSetsQuality() {
        DisplaySelectedImageActivity review = review(0);
        int[] formats = {R.id.imgJPG, R.id.imgPNG, R.id.imgWEBP};
        int[] qualities = {R.id.imgMAX, R.id.imgHIGH, R.id.imgMEDIUM, R.id.imgLOW};
        // JPG is marked before any choice is made.
        assertMarked(review, R.id.imgJPG, formats);
        Intent intent = convert(review);
        assertEquals("JPG by default", Constants.JPEG_CONVERTER, intent.getStringExtra("type"));
        // With no quality tapped, 92 is sent, a value none of the preset buttons sends.
        assertEquals(92, intent.getIntExtra("quality", 0));

        int[] formatButtons = {R.id.convertJPG, R.id.convertPNG, R.id.convertWEBP};
        String[] types = {Constants.JPEG_CONVERTER, Constants.PNG_CONVERTER, Constants.WEBP_CONVERTER};
        // Goes from WEBP down to JPG, so each tap moves the mark away from the previous choice and
        // ends back on JPG.
        for (int i = 2; i >= 0; i--) {
            review.findViewById(formatButtons[i]).performClick();
            assertMarked(review, formats[i], formats);
            assertEquals(types[i], convert(review).getStringExtra("type"));
        }
        int[] qualityButtons = {R.id.qualityMAX, R.id.qualityHIGH, R.id.qualityMEDIUM, R.id.qualityLOW};
        int[] values = {100, 80, 60, 40};
        // From LOW up to MAX. For example, i = 3 taps qualityLOW, marks imgLOW and sends 40.
        for (int i = 3; i >= 0; i--) {
            review.findViewById(qualityButtons[i]).performClick();
            assertMarked(review, qualities[i], qualities);
            assertEquals(values[i], convert(review).getIntExtra("quality", 0));
        }

        // The switch: slider shown, presets cleared and not clickable, quality from the slider.
        View slider = review.findViewById(R.id.llBottomProgress);
        assertEquals(View.GONE, slider.getVisibility());
        review.findViewById(R.id.imgSwitch).performClick();
        assertEquals(View.VISIBLE, slider.getVisibility());
        // Switching on clears every preset mark.
        assertMarked(review, 0, qualities);
        assertFalse(review.findViewById(R.id.qualityLOW).isClickable());
        assertEquals("slider at 100 gives MAX", Constants.QUALITY_MAX, convert(review).getIntExtra("quality", 0));
        ((SeekBar) review.findViewById(R.id.seekbarQuality)).setProgress(7);
        assertEquals("07%", TestSupport.text(review.getWindow().getDecorView(), R.id.txtCustomQuality));
        assertEquals(7, convert(review).getIntExtra("quality", 0));

        // Off again: back to MAX.
        review.findViewById(R.id.imgSwitch).performClick();
        assertEquals(View.GONE, slider.getVisibility());
        assertMarked(review, R.id.imgMAX, qualities);
        // Presets become clickable again, and MAX is marked and sent.
        assertTrue(review.findViewById(R.id.qualityLOW).isClickable());
        assertEquals(Constants.QUALITY_MAX, convert(review).getIntExtra("quality", 0));
    }

    @Test
    public void addImageAppendsPickerResultAndEmptyListIsRefused() {
        DisplaySelectedImageActivity review = review(0);
        // Add Image starts the picker for a result. The picker is built from that same request so
        // it returns instead of moving forward.
        review.findViewById(R.id.addImage).performClick();
        Intent request = shadowOf(review).getNextStartedActivity();
        ActivitySelectImage picker = Robolectric.buildActivity(ActivitySelectImage.class, request).setup().visible().get();
        // Positions 1 and 2 are photo1 and photo0. review(0) already chose photo2, so all three
        // are now selected.
        pick(picker, 1, 2);
        assertTrue(picker.isFinishing());
        // The picker reports GET_IMAGES as its result code, not RESULT_OK.
        assertEquals(Constants.GET_IMAGES, shadowOf(picker).getResultCode());
        shadowOf(review).receiveResult(request, Constants.GET_IMAGES, TestSupport.parceled(shadowOf(picker).getResultIntent()));
        // The spinner hides once the new images have been decoded and added.
        TestSupport.idleUntil(() -> review.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // Each descriptor opened to decode the new images is closed again. Image loads on other
        // threads may change the open set while it is read: read it again then.
        List<Throwable> opened = null;
        // The read is retried until one pass completes without ConcurrentModificationException.
        while (opened == null) {
            try {
                opened = ShadowCloseGuard.getErrors();
            } catch (ConcurrentModificationException busy) {
                // read again
            }
        }
        for (Throwable open : opened) {
            for (StackTraceElement frame : open.getStackTrace()) {
                // A close-guard entry raised inside decodeFile would mean a descriptor opened
                // while decoding was never closed.
                assertFalse(frame.toString(), frame.getMethodName().equals("decodeFile"));
            }
        }
        View root = review.getWindow().getDecorView();
        assertEquals("3 Photos", TestSupport.text(root, R.id.totalImages));
        // Sums the byte size of each URI that Convert sends, so the expected "Before" covers all
        // three images.
        long all = 0;
        for (ImageInfo info : list(convert(review))) {
            all += Constants.getFileSizeUsingUri(review, info.getUri());
        }
        assertEquals("Before " + File_Size_Info.getFileSize(all), TestSupport.text(root, R.id.sizeBefore));
        assertEquals(3, ((RecyclerView) review.findViewById(R.id.rvImages)).getAdapter().getItemCount());

        // Next with nothing picked opens the review screen with an empty list: Convert refuses.
        DisplaySelectedImageActivity empty = review();
        assertEquals("0 Photos", TestSupport.text(empty.getWindow().getDecorView(), R.id.totalImages));
        empty.findViewById(R.id.llConvertDone).performClick();
        assertEquals(context.getString(R.string.empty_list), ShadowToast.getTextOfLatestToast());
        // Refused: only a toast, with no activity started and the screen kept open.
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertFalse(empty.isFinishing());
    }

    @Test
    public void cropScreenPagesCropsAndDeletes() {
        DisplaySelectedImageActivity review = review(0, 1);
        CropImageActivity crop = openCrop(review, 0);
        // The crop screen opens on the tapped image and pages through the whole selection.
        assertEquals("1 / 2", counter(crop));
        View next = crop.findViewById(R.id.imgNext);
        View previous = crop.findViewById(R.id.imgPrevious);
        assertEquals(View.GONE, previous.getVisibility());
        next.performClick();
        assertEquals("2 / 2", counter(crop));
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, previous.getVisibility());
        previous.performClick();
        assertEquals("1 / 2", counter(crop));
        assertEquals(View.GONE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        // Crop the first image through the uCrop stand-in.
        crop.findViewById(R.id.CropImage).performClick();
        Intent cropRequest = shadowOf(crop).getNextStartedActivity();
        // The uCrop screen is built from the crop screen's request, so it crops the first image.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, cropRequest).setup().visible().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) screen.getChildAt(1)).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Uri cropped = UCrop.getOutput(shadowOf(cropper).getResultIntent());
        // Delivering the result replaces the first image's URI with the cropped one, which the
        // returned list shows later.
        shadowOf(crop).receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        // Delete the second one, confirmed, and go back.
        next.performClick();
        // Moves to the second image and deletes it. Only the cropped first image remains.
        confirmDelete(crop);
        assertEquals("the pager falls back to the remaining page", "1 / 1", counter(crop));
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.GONE, previous.getVisibility());
        // Going back finishes the screen and returns the changed list with isChange set.
        crop.onBackPressed();
        assertTrue(crop.isFinishing());
        Intent result = shadowOf(crop).getResultIntent();
        assertTrue(result.getBooleanExtra("isChange", false));
        assertEquals(1, result.getParcelableArrayListExtra("images").size());
        assertEquals(cropped, ((ImageInfo) result.getParcelableArrayListExtra("images").get(0)).getUri());

        // The review screen takes the returned list and recounts.
        shadowOf(review).receiveResult(cropIntent, Activity.RESULT_OK, TestSupport.parceled(result));
        View root = review.getWindow().getDecorView();
        assertEquals("1 Photos", TestSupport.text(root, R.id.totalImages));
        // The cropped output is a file URI, so its path gives the file whose length is the new
        // "Before" size.
        assertEquals("Before " + File_Size_Info.getFileSize(new File(cropped.getPath()).length()), TestSupport.text(root, R.id.sizeBefore));
        assertEquals(cropped, list(convert(review)).get(0).getUri());
    }

    @Test
    public void deletingLastImageReturnsHome() {
        DisplaySelectedImageActivity review = review(0);
        CropImageActivity crop = openCrop(review, 0);
        assertEquals("1 / 1", counter(crop));
        // Deleting the only image leaves nothing to review, so the crop screen opens MainActivity
        // with CLEAR_TOP and finishes.
        confirmDelete(crop);
        Intent home = shadowOf(crop).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(crop.isFinishing());
    }
}
