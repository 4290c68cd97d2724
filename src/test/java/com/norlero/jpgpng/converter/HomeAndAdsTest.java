/*
 * Checks the app's start and home screen. The splash hands off to MainActivity, and the home
 * buttons reach the image picker and the converted-image list. The picker waits for the
 * read-images permission, and ad banners and back-press ads behave as expected in this
 * environment. The ad-free flag is set through the default shared preferences before a second
 * MainActivity is built, so the test compares a normal home screen with an ad-free one.
 * MainActivity.BackPressedAd is called directly with a counting callback to show it runs the
 * callback exactly once.
 */
package com.norlero.jpgpng.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.norlero.jpgpng.converter.activities.ActivityImageList;
import com.norlero.jpgpng.converter.activities.ActivitySelectImage;
import com.norlero.jpgpng.converter.activities.MainActivity;
import com.norlero.jpgpng.converter.activities.Splash_activity;
import com.norlero.jpgpng.converter.testing.MediaStoreStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start and home screen, banners and the ad-free purchase check.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeAndAdsTest {
    /**
     * The permission the picker needs before it opens. Tests grant it on the application shadow or
     * check that it is requested.
     */
    private static final String READ_IMAGES = Manifest.permission.READ_MEDIA_IMAGES;

    @Before
    public void setUp() {
        // Registered so the picker's media queries have a provider to answer them, even though
        // these tests add no images.
        MediaStoreStandIn.register();
    }

    private static MainActivity startHome() {
        Splash_activity splash = Robolectric.buildActivity(Splash_activity.class).setup().get();
        // The splash finishes itself once it has started the home screen, which TestSupport.follow
        // then builds.
        assertTrue(splash.isFinishing());
        return TestSupport.follow(splash, MainActivity.class);
    }

    @Test
    public void homeOpensPickerAndConvertedImagesAndGateMovesOn() {
        MainActivity main = startHome();
        // Granted before the tap, so llSelectImage opens the picker at once instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_IMAGES);

        main.findViewById(R.id.llSelectImage).performClick();
        ActivitySelectImage picker = TestSupport.follow(main, ActivitySelectImage.class);
        // The picker counts as loaded once its grid has an adapter, which it sets after its image
        // query finishes.
        TestSupport.idleUntil(() -> ((RecyclerView) picker.findViewById(R.id.ImageList)).getAdapter() != null);

        main.findViewById(R.id.llConvertedImages).performClick();
        ActivityImageList list = TestSupport.follow(main, ActivityImageList.class);
        list.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("no interstitial: back leaves at once", list.isFinishing());

        // A one-element array, because the lambda can only capture effectively final locals.
        // calls[0] is exactly 1 right after the call, so the callback runs synchronously here.
        int[] calls = {0};
        MainActivity.BackPressedAd(main, () -> calls[0]++);
        assertEquals(1, calls[0]);
    }

    @Test
    public void pickerWaitsForStoragePermission() {
        MainActivity main = startHome();
        main.findViewById(R.id.llSelectImage).performClick();
        // Without the permission, the tap starts only the system permission request, and
        // READ_MEDIA_IMAGES is the first permission asked.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(READ_IMAGES, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_IMAGES);
        // The grant is reported back with the request's own code. Only then is the picker started.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{READ_IMAGES}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ActivitySelectImage.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerHidesAfterFailedLoadAndNotAtAllWhenAdFree() {
        // Only create is run, which is enough for the banner views and the AdView to be in place.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        FrameLayout frame = main.findViewById(R.id.frmMainBannerView);
        FrameLayout banner = main.findViewById(R.id.bannerView);
        assertEquals(View.VISIBLE, frame.getVisibility());
        // While the banner loads, both its frame and the shimmer placeholder are visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.frmShimmer).getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // After idling the main looper the load has failed here, and the whole banner frame is
        // hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, frame.getVisibility());

        // Writes isAdfree into the default preferences file, named after the package plus
        // "_preferences". commit is synchronous, so the next activity reads the new value.
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences",
                Context.MODE_PRIVATE).edit().putBoolean("isAdfree", true).commit();
        MainActivity adFree = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(View.GONE, adFree.findViewById(R.id.frmMainBannerView).getVisibility());
        // When ad-free, the banner frame is hidden from the start and no AdView is ever added.
        assertEquals(0, ((FrameLayout) adFree.findViewById(R.id.bannerView)).getChildCount());
        int[] calls = {0};
        MainActivity.BackPressedAd(adFree, () -> calls[0]++);
        assertEquals(1, calls[0]);
    }
}
