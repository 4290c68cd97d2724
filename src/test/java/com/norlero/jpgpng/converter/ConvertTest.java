package com.norlero.jpgpng.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.norlero.jpgpng.converter.activities.ActivityProgress;
import com.norlero.jpgpng.converter.activities.ActivityResultSuccess;
import com.norlero.jpgpng.converter.activities.ActivitySelectImage;
import com.norlero.jpgpng.converter.activities.DisplaySelectedImageActivity;
import com.norlero.jpgpng.converter.activities.MainActivity;
import com.norlero.jpgpng.converter.activities.Splash_activity;
import com.norlero.jpgpng.converter.models.NewImageModal;
import com.norlero.jpgpng.converter.testing.MediaStoreStandIn;
import com.norlero.jpgpng.converter.utils.Constants;
import com.vaibhavlakhera.circularprogressview.CircularProgressView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * Conversion: each input written in the chosen format and quality, progress, stop.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConvertTest {
    /**
     * The eight-byte signature every PNG file starts with.
     */
    private static final byte[] PNG_MAGIC = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
    private Context context;
    /**
     * The summed input byte sizes, which the result screen's "size" extra must equal.
     */
    private long total;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        MediaStoreStandIn.register();
        byte[] plain = noise(64, 48);
        // The rotated image is 40 by 30 with a 90-degree orientation tag, so an upright output
        // measures 30 by 40.
        byte[] rotated = TestSupport.jpegRotated90(40, 30, Color.BLUE);
        MediaStoreStandIn.addImage(context, "DCIM/Camera/", "plain.jpg", plain, "image/jpeg", 1_700_000_000L);
        // Its date is one second later than plain.jpg's, so a newest-first picker lists it first.
        MediaStoreStandIn.addImage(context, "DCIM/Camera/", "rotated.jpg", rotated, "image/jpeg", 1_700_000_001L);
        total = plain.length + rotated.length;
        // READ_MEDIA_IMAGES is granted so the picker can query images without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** A JPEG of random pixels, so its size follows the quality. */
    private static byte[] noise(int width, int height) {
        // A fixed seed gives the same noise every run, so file-size comparisons are stable.
        Random random = new Random(7);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // The alpha byte is forced opaque and the 24 colour bits are random.
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Random pixels compress poorly, so the size of the converted output depends on its
        // quality setting.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return bytes.toByteArray();
    }

    /** From the app's start through the picker with both images to the review screen. */
    private static DisplaySelectedImageActivity review() {
        Splash_activity splash = Robolectric.buildActivity(Splash_activity.class).setup().get();
        MainActivity main = TestSupport.follow(splash, MainActivity.class);
        main.findViewById(R.id.llSelectImage).performClick();
        ActivitySelectImage picker = TestSupport.follow(main, ActivitySelectImage.class);
        RecyclerView grid = picker.findViewById(R.id.ImageList);
        TestSupport.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        // Taps positions 0 and 1, selecting both images in grid order.
        TestSupport.clickChild(grid, 0);
        TestSupport.clickChild(grid, 1);
        picker.findViewById(R.id.imgNext).performClick();
        return TestSupport.follow(picker, DisplaySelectedImageActivity.class);
    }

    /** Taps Convert on the review screen and opens the progress screen it starts. */
    private static ActivityProgress convert(DisplaySelectedImageActivity review) {
        review.findViewById(R.id.llConvertDone).performClick();
        return TestSupport.follow(review, ActivityProgress.class);
    }

    /** Waits for the run to end and returns the result screen's intent. */
    private static Intent finish(ActivityProgress progress) {
        // Idles until the progress screen starts another activity, which it does at the end of a
        // run.
        TestSupport.idleUntil(() -> shadowOf(progress).peekNextStartedActivity() != null);
        Intent result = shadowOf(progress).getNextStartedActivity();
        assertEquals(ActivityResultSuccess.class.getName(), result.getComponent().getClassName());
        // The progress screen must close itself once it hands over to the result screen.
        assertTrue(progress.isFinishing());
        return result;
    }

    private File[] outputs() {
        File[] files = Constants.getRootFile(context).listFiles();
        // listFiles guarantees no order, so sorting makes files[i] the same on every run.
        Arrays.sort(files);
        return files;
    }

    private static byte[] head(File file, int length) throws Exception {
        // Arrays.copyOf pads a short file with zeros, so the signature comparison fails instead of
        // throwing.
        return Arrays.copyOf(Files.readAllBytes(file.toPath()), length);
    }

    private static long length(File[] files) {
        long sum = 0;
        for (File file : files) {
            sum += file.length();
        }
        return sum;
    }

    private static void confirmStop(ActivityProgress progress, boolean ok) {
        progress.findViewById(R.id.llStop).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // llOk confirms the stop; icClose closes the dialog without stopping.
        dialog.findViewById(ok ? R.id.llOk : R.id.icClose).performClick();
        // Runs the main-thread work the click queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void convertToPngWritesUprightPngsAndOpensResult() throws Exception {
        DisplaySelectedImageActivity review = review();
        review.findViewById(R.id.convertPNG).performClick();
        ActivityProgress progress = convert(review);
        View root = progress.getWindow().getDecorView();
        CircularProgressView progressView = progress.findViewById(R.id.progressView);
        // The progress total equals the number of selected images.
        assertEquals(2, progressView.getTotal());
        // Catches the run halfway, after exactly one of the two images.
        TestSupport.idleUntil(() -> "1/2".equals(TestSupport.text(root, R.id.txtCount)));
        assertEquals(1, progressView.getProgress());

        Intent result = finish(progress);
        assertEquals("2/2", TestSupport.text(root, R.id.txtCount));
        assertEquals(2, progressView.getProgress());
        ArrayList<NewImageModal> list = result.getParcelableArrayListExtra("list");
        assertEquals(2, list.size());
        assertEquals(2, result.getIntExtra("count", 0));
        // The size extra is the inputs' total, not the size of the written outputs.
        assertEquals(total, result.getLongExtra("size", 0));
        assertEquals(Constants.PNG_CONVERTER, result.getStringExtra("type"));
        // No quality was tapped in this test, and the run reports 92.
        assertEquals(92, result.getIntExtra("quality", 0));

        File[] files = outputs();
        assertEquals(2, files.length);
        for (int i = 0; i < files.length; i++) {
            assertTrue(files[i].getName(), files[i].getName().matches("IMG_\\d+\\.png"));
            assertArrayEquals(PNG_MAGIC, head(files[i], 8));
            // The result list's paths follow the same order as the sorted output files.
            assertEquals(files[i].getAbsolutePath(), list.get(i).getPath());
        }
        // The picker lists newest first: the rotated image comes first and is written upright.
        BitmapFactory.Options first = new BitmapFactory.Options();
        first.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(files[0].getPath(), first);
        // Swapped width and height show that the EXIF rotation was applied before writing.
        assertEquals(30, first.outWidth);
        assertEquals(40, first.outHeight);
        BitmapFactory.Options second = new BitmapFactory.Options();
        second.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(files[1].getPath(), second);
        // The unrotated image keeps its 64 by 48 size.
        assertEquals(64, second.outWidth);
        assertEquals(48, second.outHeight);
    }

    @Test
    public void formatAndQualityDecideTheWrittenData() throws Exception {
        DisplaySelectedImageActivity review = review();
        // First run: WEBP at the default quality.
        review.findViewById(R.id.convertWEBP).performClick();
        finish(convert(review));
        for (File file : outputs()) {
            assertTrue(file.getName(), file.getName().endsWith(".webp"));
            byte[] head = head(file, 12);
            // A WebP file starts with RIFF, then four length bytes, then WEBP at offset 8.
            assertEquals("RIFF", new String(head, 0, 4, "US-ASCII"));
            assertEquals("WEBP", new String(head, 8, 4, "US-ASCII"));
        }

        review.findViewById(R.id.convertJPG).performClick();
        // The same review screen is reused for each run, and every run clears earlier outputs, so
        // best holds only the JPG pair.
        review.findViewById(R.id.qualityMAX).performClick();
        finish(convert(review));
        File[] best = outputs();
        assertEquals("each run empties the folder first", 2, best.length);
        long bestLength = length(best);
        for (File file : best) {
            assertTrue(file.getName(), file.getName().endsWith(".jpg"));
            // FF D8 is the JPEG start-of-image marker.
            assertArrayEquals(new byte[]{(byte) 0xff, (byte) 0xd8}, head(file, 2));
        }

        review.findViewById(R.id.imgSwitch).performClick();
        ((SeekBar) review.findViewById(R.id.seekbarQuality)).setProgress(20);
        finish(convert(review));
        assertTrue(length(outputs()) < bestLength);
    }

    @Test
    public void stopAsksThenEmptiesOutputAndOpensNoResult() {
        DisplaySelectedImageActivity review = review();
        ActivityProgress progress = convert(review);
        // Waits for the first file so that the stop lands mid-run.
        TestSupport.idleUntil(() -> outputs().length >= 1);
        confirmStop(progress, false);
        assertFalse("closing the dialog keeps converting", progress.isFinishing());
        // After the close, the run still completes with both images.
        assertEquals(2, finish(progress).getIntExtra("count", 0));
        assertEquals(2, outputs().length);

        progress = convert(review);
        TestSupport.idleUntil(() -> outputs().length >= 1);
        confirmStop(progress, true);
        assertTrue(progress.isFinishing());
        // Confirming the stop empties the folder at once.
        assertEquals(0, outputs().length);
        // Lets 1.5 seconds of wall time pass so any work still in flight could write, then checks
        // that nothing appeared.
        long end = System.currentTimeMillis() + 1500;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals("no image written after the stop", 0, outputs().length);
        // A stopped run must not open the result screen.
        assertNull(shadowOf(progress).getNextStartedActivity());

        // Leaving the screen ends the run too.
        review.findViewById(R.id.llConvertDone).performClick();
        // Built from the intent the review screen started, through a controller, so the test
        // drives the lifecycle by hand.
        ActivityController<ActivityProgress> left = Robolectric.buildActivity(ActivityProgress.class,
                TestSupport.parceled(shadowOf(review).getNextStartedActivity())).setup();
        TestSupport.idleUntil(() -> outputs().length >= 1);
        // Back press followed by pause, stop and destroy, as when the user leaves the screen.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        long later = System.currentTimeMillis() + 1500;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > later);
        // Exactly the file written before leaving remains: leaving halts further writes but,
        // unlike the stop dialog, does not empty the folder.
        assertEquals("no image written after leaving", 1, outputs().length);
        // Leaving must not open the result screen either.
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }
}
