/*
 * Concrete binding for activity_view_image that places the layout's views into a 17-slot array and
 * forwards them to the base-class fields. mapBindings fills the array using sViewsWithIds, with
 * the root at slot 0 becoming llmain. A single dirty flag, guarded by the object's lock, links
 * invalidateAll, hasPendingBindings and executeBindings. Because no variables or observables
 * exist, executing bindings only clears that flag.
 */
package com.norlero.jpgpng.converter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlero.jpgpng.converter.R;

public class ActivityViewImageBindingImpl extends ActivityViewImageBinding  {

    /**
     * No included layouts are declared, so none are bound separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 16 are assigned by id; slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.txtName, 3);
        sViewsWithIds.put(R.id.txtSwipeSize, 4);
        sViewsWithIds.put(R.id.txtSize, 5);
        sViewsWithIds.put(R.id.DeleteImage, 6);
        sViewsWithIds.put(R.id.ShareImage, 7);
        sViewsWithIds.put(R.id.llCard, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.imgPrevious, 10);
        sViewsWithIds.put(R.id.imgNext, 11);
        sViewsWithIds.put(R.id.linNoData, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.frmMainBannerView, 14);
        sViewsWithIds.put(R.id.frmShimmer, 15);
        sViewsWithIds.put(R.id.bannerView, 16);
    }

    public ActivityViewImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is one past the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityViewImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order rather than slot order. For example, R.id.DeleteImage
        // maps to 6, so bindings[6] is cast to CardView and becomes DeleteImage, and txtSize takes
        // slot 5 while txtSwipeSize takes slot 4.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            , (android.view.View) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Clears the tag on the root LinearLayout, which mapBindings placed in slot 0.
        this.llmain.setTag(null);
        // Attaches this binding to the root so DataBindingUtil can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit under the lock and then requests a rebind, which later
                // leads to executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending rebind while the flag is nonzero, that is, from invalidateAll
            // until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variable fields, the argument is dropped and true is returned for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing bindings consists only of zeroing the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
