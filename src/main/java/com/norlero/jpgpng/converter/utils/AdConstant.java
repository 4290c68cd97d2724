/*
 * Holds the ad unit ids and two helpers that build the app's ads. loadBanner checks the ad-free
 * flag in AppPref first. It then places a fresh AdView in bannerView and lets the ad's load
 * callbacks drive the shimmer and the outer frame. populateMedium binds an already loaded NativeAd
 * to a NativeAdView whose layout supplies the headline and body views.
 */
package com.norlero.jpgpng.converter.utils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.norlero.jpgpng.converter.R;

/**
 * Ad unit ids (Google's public sample ids) and the shared banner and native-ad helpers. Nothing is
 * shown when the ad-free purchase is stored.
 */
public class AdConstant {
    public static final String AD_Native = "ca-app-pub-3940256099942544/2247696110";
    public static final String AD_Banner = "ca-app-pub-3940256099942544/6300978111";
    public static final String AD_Interstitial = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Shows the shimmer while a banner loads into bannerView; it hides the shimmer once loaded and
     * the whole frame when no ad comes.
     */
    public static void loadBanner(Activity activity, FrameLayout frmMainBannerView, FrameLayout frmShimmer, FrameLayout bannerView) {
        // The flag is checked before anything else, so an ad-free user gets no AdView and no ad
        // request.
        if (AppPref.getIsAdfree()) {
            frmMainBannerView.setVisibility(View.GONE);
            return;
        }
        frmShimmer.setVisibility(View.VISIBLE);
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_Banner);
        // Clearing first keeps repeated calls from stacking several banners in the same frame.
        bannerView.removeAllViews();
        bannerView.addView(adView);
        // The listener is attached before loadAd so that neither callback can be missed.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                frmShimmer.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failure hides the outer frame; the shimmer's own visibility is left as it was.
                frmMainBannerView.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the headline and body of R.layout.ad_admob_native_medium_new and hands the ad to its
     * view.
     */
    public static void populateMedium(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        // Registering the views tells the ad view which of its children hold the headline and body
        // assets.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        headline.setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            // INVISIBLE rather than GONE keeps the body's space, so the layout does not shift when
            // an ad has no body.
            body.setVisibility(View.INVISIBLE);
        } else {
            body.setVisibility(View.VISIBLE);
            body.setText(nativeAd.getBody());
        }
        // Called last, once the text and the asset views are in place.
        adView.setNativeAd(nativeAd);
    }
}
