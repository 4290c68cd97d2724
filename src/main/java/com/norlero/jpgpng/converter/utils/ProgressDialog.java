/*
 * Wraps a plain Dialog holding just a ProgressBar; it is built once per activity and then shown
 * and hidden repeatedly. The constructor makes it untitled, non-cancelable and transparent. The
 * two calls guard against showing it twice and against touching the window of a finishing or
 * destroyed activity.
 */
package com.norlero.jpgpng.converter.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A blocking spinner over the activity while work runs. Both calls are safe whatever the dialog's
 * state and when the activity is finishing.
 */
public class ProgressDialog {
    private final Activity activity;
    private final Dialog dialog;

    public ProgressDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        // Back presses and outside touches cannot close it; only dismissDialog does.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // The transparent window background leaves only the spinner visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void showDialog() {
        // Showing a dialog for an activity that is finishing would attach to a window that is
        // about to go away.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        // Skips the dismiss once the activity is destroyed, when its window is already gone.
        if (dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
