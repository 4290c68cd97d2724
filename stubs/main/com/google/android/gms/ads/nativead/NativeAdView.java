/* Stand-in for Google Mobile Ads: an ad service, not rebuilt; only the members this app calls. Nothing ever fills. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Container of a native ad's views; as no ad ever loads, the setters have nothing to bind. */
public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    /**
     * Empty here; the real view binds and tracks the given ad.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
