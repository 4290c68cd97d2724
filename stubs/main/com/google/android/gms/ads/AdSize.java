/* Stand-in for Google Mobile Ads: an ad service, not rebuilt; only the members this app calls. Nothing ever fills. */
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * Has no dimensions here; the library's banner is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
