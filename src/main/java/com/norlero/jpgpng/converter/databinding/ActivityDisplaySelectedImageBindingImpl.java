/*
 * Concrete binding for activity_display_selected_image that locates its views once and then runs
 * an empty binding cycle. The constructor lets mapBindings walk the tree and drop each view whose
 * id appears in sViewsWithIds into its slot, with the root at slot 0. It then casts the 28 other
 * slots to their widget types for the parent constructor. No variables or expressions are
 * declared, so state is one dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, all under the same lock.
 */
package com.norlero.jpgpng.converter.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlero.jpgpng.converter.R;

public class ActivityDisplaySelectedImageBindingImpl extends ActivityDisplaySelectedImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.addImage, 2);
        sViewsWithIds.put(R.id.totalImages, 3);
        sViewsWithIds.put(R.id.sizeBefore, 4);
        sViewsWithIds.put(R.id.rvImages, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.convertJPG, 7);
        sViewsWithIds.put(R.id.imgJPG, 8);
        sViewsWithIds.put(R.id.convertPNG, 9);
        sViewsWithIds.put(R.id.imgPNG, 10);
        sViewsWithIds.put(R.id.convertWEBP, 11);
        sViewsWithIds.put(R.id.imgWEBP, 12);
        sViewsWithIds.put(R.id.convertGIF, 13);
        sViewsWithIds.put(R.id.imgGIF, 14);
        sViewsWithIds.put(R.id.radgrp, 15);
        sViewsWithIds.put(R.id.qualityMAX, 16);
        sViewsWithIds.put(R.id.imgMAX, 17);
        sViewsWithIds.put(R.id.qualityHIGH, 18);
        sViewsWithIds.put(R.id.imgHIGH, 19);
        sViewsWithIds.put(R.id.qualityMEDIUM, 20);
        sViewsWithIds.put(R.id.imgMEDIUM, 21);
        sViewsWithIds.put(R.id.qualityLOW, 22);
        sViewsWithIds.put(R.id.imgLOW, 23);
        sViewsWithIds.put(R.id.txtCustomQuality, 24);
        sViewsWithIds.put(R.id.imgSwitch, 25);
        sViewsWithIds.put(R.id.llBottomProgress, 26);
        sViewsWithIds.put(R.id.seekbarQuality, 27);
        sViewsWithIds.put(R.id.llConvertDone, 28);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDisplaySelectedImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: slot 0 for the root plus the 28 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    @SuppressLint("UnsafeOptInUsageError")
    private ActivityDisplaySelectedImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not the slots. addImage comes first from slot 2
        // and convertGIF second from slot 13. Among the image views, imgHIGH takes slot 19 while
        // imgJPG takes slot 8. A cast that no longer matches the layout's widget class fails when
        // the binding is built. The 0 tells the base class that no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.RadioGroup) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.SeekBar) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's existing tag so that setRootTag can store this binding there for
        // later lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the initial pass, which only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit; the lock keeps this write from interleaving with
                // executeBindings on another thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between an invalidateAll and the next executeBindings, for example right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so the argument is dropped and true is reported
        // for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields no change notifications arrive, so nothing ever needs a rebind
        // from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no views to update and only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
