/*
 * Finds the six views of activity_main_new that have ids in one pass over the root and hands them
 * to the abstract binding. The static sViewsWithIds table turns each view id into a slot of the
 * array that mapBindings fills, and slot 0 holds the root LinearLayout. mDirtyFlags is guarded by
 * the instance lock and records whether a rebind is pending. invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it. With no variables or observed fields there is nothing
 * else to apply.
 */
package com.norlero.jpgpng.converter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlero.jpgpng.converter.R;

/**
 * Wires activity_main_new by view id; no variables, so only one dirty bit.
 */
public class ActivityMainNewBindingImpl extends ActivityMainNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indexes read by the casts in the private constructor. For
        // example, R.id.bannerView maps to 6, and bindings[6] becomes the bannerView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.llSelectImage, 2);
        sViewsWithIds.put(R.id.llConvertedImages, 3);
        sViewsWithIds.put(R.id.frmMainBannerView, 4);
        sViewsWithIds.put(R.id.frmShimmer, 5);
        sViewsWithIds.put(R.id.bannerView, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers slot 0 for the root plus slots 1 to 6 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, so the slots are read as 6,
        // 4, 5, 3, 2, 1 rather than in ascending order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared on the root view, and setRootTag then ties root to this binding so
        // that a later bind call on it finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have run by this point, so this overwrites the all-ones starting
        // value of mDirtyFlags with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released, so the monitor is not held while the
        // rebind is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending, whether it is the all-ones initial
            // value or 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing, so callers always get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, because there are no expressions to evaluate. Afterwards
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
