/*
 * Concrete binding for activity_result_success that locates each view in an inflated tree and
 * hands it to the base-class fields. The constructor has mapBindings walk the tree into a 22-slot
 * array, using sViewsWithIds to place views by id, and then casts each slot to its field type.
 * invalidateAll, hasPendingBindings and executeBindings share the mDirtyFlags word under the
 * object's lock. No variables or observable fields are handled, so a rebind only clears the flags.
 */
package com.norlero.jpgpng.converter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlero.jpgpng.converter.R;

public class ActivityResultSuccessBindingImpl extends ActivityResultSuccessBinding  {

    /**
     * No included layouts are listed, so mapBindings has none to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 has
        // no entry, so the entries here fill slots 2 through 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shimmerLayout, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.imgPro, 4);
        sViewsWithIds.put(R.id.converterType, 5);
        sViewsWithIds.put(R.id.rvImages, 6);
        sViewsWithIds.put(R.id.originalSize, 7);
        sViewsWithIds.put(R.id.totalImages, 8);
        sViewsWithIds.put(R.id.ConvertedSize, 9);
        sViewsWithIds.put(R.id.totalImages1, 10);
        sViewsWithIds.put(R.id.llShare, 11);
        sViewsWithIds.put(R.id.llWpShare, 12);
        sViewsWithIds.put(R.id.llInstaShare, 13);
        sViewsWithIds.put(R.id.llFbShare, 14);
        sViewsWithIds.put(R.id.llMesShare, 15);
        sViewsWithIds.put(R.id.llMailShare, 16);
        sViewsWithIds.put(R.id.llReplace, 17);
        sViewsWithIds.put(R.id.llSave, 18);
        sViewsWithIds.put(R.id.flPlaceHolder, 19);
        sViewsWithIds.put(R.id.llNo, 20);
        sViewsWithIds.put(R.id.llGood, 21);
    }

    public ActivityResultSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 22 must be one more than the highest slot, 21; a smaller array could not hold
        // every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityResultSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order. For example,
        // R.id.ConvertedSize maps to 9, so bindings[9] is cast to TextView and becomes
        // ConvertedSize, while llmain takes bindings[0], the root. A local field count of zero
        // means no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // cardNative fills slot 1 with no id entry, so mapBindings finds it through its tag. These
        // calls clear the tags on cardNative and on the root once the views are in hand.
        this.cardNative.setTag(null);
        this.llmain.setTag(null);
        // Stores this binding on the root so that DataBindingUtil can look it up later from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one dirty bit and asks for a rebind; the lock orders this write
                // against executeBindings clearing it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed; after executeBindings sets the flags
            // to zero, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class has no variable fields, so nothing is stored; the method returns true for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can ever require a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
