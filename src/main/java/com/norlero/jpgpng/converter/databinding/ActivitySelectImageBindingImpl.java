/*
 * Concrete binding for activity_select_image that collects the layout's views into an 18-slot
 * array and passes them to the base-class fields. sViewsWithIds tells mapBindings which slot each
 * view id goes in. The root RelativeLayout has no base field and is kept privately in mboundView0.
 * Dirty-flag handling is shared by invalidateAll, hasPendingBindings and executeBindings under the
 * object's lock, and with no variables or observables, a rebind only resets the flags.
 */
package com.norlero.jpgpng.converter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlero.jpgpng.converter.R;

public class ActivitySelectImageBindingImpl extends ActivitySelectImageBinding  {

    /**
     * With no included layouts, mapBindings binds only views of this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot from 1 to 17; slot 0 is left for the root view, which mapBindings
        // places without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.imgAllFolder, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.ImgCamera, 4);
        sViewsWithIds.put(R.id.relGalleryList, 5);
        sViewsWithIds.put(R.id.linMain, 6);
        sViewsWithIds.put(R.id.folderName, 7);
        sViewsWithIds.put(R.id.ImageList, 8);
        sViewsWithIds.put(R.id.linSelections, 9);
        sViewsWithIds.put(R.id.txtCount, 10);
        sViewsWithIds.put(R.id.imgNext, 11);
        sViewsWithIds.put(R.id.recycler, 12);
        sViewsWithIds.put(R.id.relAlbimList, 13);
        sViewsWithIds.put(R.id.videoListAlbums, 14);
        sViewsWithIds.put(R.id.frmMainBannerView, 15);
        sViewsWithIds.put(R.id.frmShimmer, 16);
        sViewsWithIds.put(R.id.bannerView, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySelectImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 covers slots 0 through 17, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySelectImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order. For example, R.id.title_text
        // maps to slot 3, so bindings[3] is cast to TextView and becomes titleText. Likewise
        // toolBar takes slot 1 and ImageList takes slot 8.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        // Slot 0 is the root RelativeLayout; it is kept here because the base class has no field
        // for it, and its tag is cleared once it has been found.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so DataBindingUtil can later return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit and schedules a rebind; the lock keeps this write and
                // the reset in executeBindings from interleaving.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags stay nonzero from invalidateAll until executeBindings runs, and during
            // that span a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields are declared, so the value is not kept; true is returned for every
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Having no expressions to apply, a rebind just sets the flags back to zero.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero, there are no watched fields, so this always reports no
        // change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
