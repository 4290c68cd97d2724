/*
 * The home screen checks the image-read permission before it opens the picker, and asks for it
 * through EasyPermissions when it is missing; a grant then opens the picker from
 * onPermissionsGranted. One static interstitial is shared by every screen. loadInterstitial fills
 * it, and BackPressedAd shows it, clears it when it is dismissed, starts the next load and then
 * calls the listener. Callers must do their navigation inside the listener, because it runs either
 * at once or only after the ad closes.
 */
package com.norlero.jpgpng.converter.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.norlero.jpgpng.converter.R;
import com.norlero.jpgpng.converter.databinding.ActivityMainNewBinding;
import com.norlero.jpgpng.converter.utils.AdConstant;
import com.norlero.jpgpng.converter.utils.AppPref;
import com.norlero.jpgpng.converter.utils.adBackScreenListener;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The home screen: opens the image picker or the converted images, and holds the interstitial ad
 * that other screens show through BackPressedAd.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Static so that BackPressedAd sees the same ad from any screen; null until a load succeeds,
     * after a failed load and after an ad is dismissed.
     */
    static InterstitialAd mInterstitialAd;
    ActivityMainNewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_new);
        AdConstant.loadBanner(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
        loadInterstitial(this);
        binding.llSelectImage.setOnClickListener(this);
        binding.llConvertedImages.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.llSelectImage) {
            // API 33 and up read images through READ_MEDIA_IMAGES; older versions ask for
            // READ_EXTERNAL_STORAGE.
            String[] perms = {Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                startActivity(new Intent(this, ActivitySelectImage.class));
            } else {
                // Request code 1052 is the only one onPermissionsGranted acts on, opening the
                // picker once the user grants the permission.
                EasyPermissions.requestPermissions(this, getString(R.string.rationale_save), 1052, perms);
            }
        } else if (id == R.id.llConvertedImages) {
            startActivity(new Intent(this, ActivityImageList.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 1052) {
            startActivity(new Intent(this, ActivitySelectImage.class));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial does nothing,
        // and the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Loads the interstitial that the next BackPressedAd may show; none is loaded when ad-free.
     */
    static void loadInterstitial(Activity activity) {
        if (AppPref.getIsAdfree()) {
            return;
        }
        // The load is asynchronous: the ad arrives later through the callback, so a BackPressedAd
        // call before then finds null and moves on without an ad.
        InterstitialAd.load(activity, AdConstant.AD_Interstitial, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    /**
     * The ad gate: shows the loaded interstitial and moves on once it closes; with no ad to show
     * (ad-free, or none loaded) it moves on at once.
     */
    public static void BackPressedAd(Activity activity, adBackScreenListener listener) {
        if (AppPref.getIsAdfree() || mInterstitialAd == null) {
            listener.BackScreen();
            return;
        }
        // The callback is set just before show, so its activity and listener belong to this call.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared and reloaded on dismissal, so the next gate gets a fresh ad or, while
                // loading, none.
                mInterstitialAd = null;
                loadInterstitial(activity);
                listener.BackScreen();
            }
        });
        mInterstitialAd.show(activity);
    }
}
