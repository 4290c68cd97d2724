/*
 * Wraps one ActivityResultLauncher, registered at construction, and routes every result to the
 * callback stored by the most recent launch. Only one callback is held at a time. A second launch
 * before the first result arrives replaces the first callback, so the earlier result goes to the
 * newer one.
 */
package com.norlero.jpgpng.converter.utils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An activity-result launcher that takes its callback per launch, so one registration serves
 * several kinds of request. It must be registered while the activity or fragment is being created
 * (a field initializer does).
 */
public class BetterActivityResult<Input, Result> {

    /**
     * Receives the result of the launch it was passed to.
     */
    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }

    private final ActivityResultLauncher<Input> launcher;
    private OnActivityResult<Result> onActivityResult;

    private BetterActivityResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        // Registration happens here in the constructor, which is why the instance must exist
        // before the caller is started; registerForActivityResult throws IllegalStateException
        // when called later in the lifecycle.
        launcher = caller.registerForActivityResult(contract, this::callOnActivityResult);
    }

    /**
     * Registers a StartActivityForResult launcher for an activity or a fragment.
     */
    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return new BetterActivityResult<>(caller, new ActivityResultContracts.StartActivityForResult());
    }

    public void launch(Input input, OnActivityResult<Result> callback) {
        // The callback is stored before launching so that it is in place when the result comes
        // back.
        onActivityResult = callback;
        launcher.launch(input);
    }

    private void callOnActivityResult(Result result) {
        // The field is null until the first launch, so a result that reaches a fresh instance with
        // no callback set is dropped.
        if (onActivityResult != null) {
            onActivityResult.onActivityResult(result);
        }
    }
}
