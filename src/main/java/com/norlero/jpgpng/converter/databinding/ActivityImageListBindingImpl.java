/*
 * Builds the binding from an inflated activity_image_list. mapBindings walks the view tree once
 * and fills a 13-slot array, slot 0 for the root and slots 1 to 12 for the views in sViewsWithIds;
 * the private constructor casts those into the base fields. With no variables or observables,
 * mDirtyFlags is the only state: invalidateAll sets one bit and asks for a rebind, and
 * executeBindings clears it.
 */
package com.norlero.jpgpng.converter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlero.jpgpng.converter.R;

/**
 * Wires activity_image_list by view id; no variables, so only one dirty bit.
 */
public class ActivityImageListBindingImpl extends ActivityImageListBinding  {

    /**
     * Null because the layout contains no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; for example R.id.toolbar goes to
        // slot 1, which the constructor casts to Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.textviewTitle1, 2);
        sViewsWithIds.put(R.id.llJPG, 3);
        sViewsWithIds.put(R.id.txtJpg, 4);
        sViewsWithIds.put(R.id.llPNG, 5);
        sViewsWithIds.put(R.id.txtPng, 6);
        sViewsWithIds.put(R.id.llWEBP, 7);
        sViewsWithIds.put(R.id.txtWebp, 8);
        sViewsWithIds.put(R.id.llFrm, 9);
        sViewsWithIds.put(R.id.frmMainBannerView, 10);
        sViewsWithIds.put(R.id.frmShimmer, 11);
        sViewsWithIds.put(R.id.bannerView, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityImageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityImageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since the layout observes nothing. The arguments follow the base
        // constructor's order, not slot order, so bannerView comes first, from slot 12.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings read; setRootTag then
        // tags the root with this binding so a later bind on the view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; executeBindings is the only place that
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views; the pass only clears the pending state, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
