/*
 * Static helpers for the Robolectric screen tests. The image makers supply input bytes, and follow
 * moves from one activity to the one it started through a parcel round trip. idleUntil and
 * clickChild drive the main looper while a test waits or taps.
 */
package com.norlero.jpgpng.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the screen tests: waiting for background work, making images and following the
 * app from one screen to the next.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Runs the main looper until the condition holds; the app's RxJava work runs on real threads.
     */
    public static void idleUntil(BooleanSupplier condition) {
        // Gives up 15 seconds after the call. The condition is still tested after every idle, so
        // one that is already true returns without any sleep.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idles first so that callbacks which background threads posted to the main thread run
            // before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in time");
            }
            try {
                // The 20 ms pauses let the background threads progress; the deadline allows at
                // most about 750 rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static byte[] image(int width, int height, int color, Bitmap.CompressFormat format) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(format, 90, bytes);
        return bytes.toByteArray();
    }

    /**
     * A JPEG whose EXIF orientation asks for a turn of 90 degrees.
     */
    public static byte[] jpegRotated90(int width, int height, int color) throws Exception {
        // ExifInterface rewrites a file in place, so the bytes go through a temp file and are read
        // back after saving.
        File file = File.createTempFile("rotated", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image(width, height, color, Bitmap.CompressFormat.JPEG));
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        // Only the tag changes, not the pixels: a 40 by 30 image stays 40 by 30 in the file but
        // reads as 30 by 40 once the orientation is applied.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return Files.readAllBytes(file.toPath());
    }

    /**
     * Builds, starts and shows the activity that {@code from} started last, which must be of the
     * given class, from a parceled copy of its intent.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> next) {
        // Takes the intent off Robolectric's record, so a second call for the same start gets null
        // and fails here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // Going through parceled means that extras which cannot be written to a parcel fail here,
        // as they would on a device.
        T activity = Robolectric.buildActivity(next, parceled(intent)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Lays out a recycler or pager and taps its item at the given position.
     */
    public static void clickChild(ViewGroup parent, int index) {
        // A recycler or pager creates its item views while it is measured and laid out; here the
        // width is 1080 px and the height is at most 1920. The index counts attached children, so
        // it matches the adapter position only while the list starts at its first item.
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        parent.layout(0, 0, parent.getMeasuredWidth(), parent.getMeasuredHeight());
        parent.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * FileProvider keeps its roots in a static cache, while Robolectric gives each test new
     * folders: a test that shares files empties it first.
     */
    public static void clearFileProviderCache() throws Exception {
        // Reflects on the private static field sCache; getDeclaredField throws if FileProvider has
        // no field by that name.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The intent as a device hands it over: written to a parcel and read back.
     */
    public static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Lets the extras bundle find the test's classes when it is unparceled.
        copy.setExtrasClassLoader(TestSupport.class.getClassLoader());
        return copy;
    }
}
