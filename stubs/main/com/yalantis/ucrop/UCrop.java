/* Stand-in for uCrop: not served by any registry here; only the members this app calls, and a small crop screen (UCropActivity). */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {

    public static final int REQUEST_CROP = 69;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Intent cropIntent = new Intent();

    private UCrop(Uri source, Uri destination) {
        cropIntent.putExtra(EXTRA_INPUT_URI, source);
        cropIntent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** The stand-in's crop screen has no options to set. */
    public UCrop withOptions(Options options) {
        return this;
    }

    /** Opens UCropActivity; the result comes back to the activity's onActivityResult with REQUEST_CROP. */
    public void start(Activity activity) {
        cropIntent.setClass(activity, UCropActivity.class);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    /** The uri the cropped image was written to, read from the result intent. */
    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static class Options {

        /**
         * Does nothing here; in uCrop the flag lets the user resize the crop frame freely.
         */
        public void setFreeStyleCropEnabled(boolean enabled) {
        }
    }
}
