/*
 * Connects a view tree inflated for the edit-viewer layout to the view fields of
 * FragmentEditViewerDataBinding, with no variables or expressions to evaluate. The static block
 * maps 25 view ids to slots 1 to 25. The public constructor has mapBindings fill a 26-slot array
 * from the root, and the private constructor casts each slot into a superclass field. After that,
 * invalidateAll and requestRebind schedule executeBindings, which only clears mDirtyFlags, so
 * hasPendingBindings turns false once that pass has run.
 */
package vn.zennorex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.zennorex.app.R;

public class FragmentEditViewerBindingImpl extends FragmentEditViewerDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are the array indexes mapBindings uses when it finds each id in the tree.
        // Slot 0 is left for the root, so the highest slot, 25, sets the array size of 26 passed
        // in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llbottom, 1);
        sViewsWithIds.put(R.id.textView32, 2);
        sViewsWithIds.put(R.id.btnCTA, 3);
        sViewsWithIds.put(R.id.iv_des, 4);
        sViewsWithIds.put(R.id.rpvViewer1, 5);
        sViewsWithIds.put(R.id.cslViewer1, 6);
        sViewsWithIds.put(R.id.civViewer1, 7);
        sViewsWithIds.put(R.id.circleImageView7, 8);
        sViewsWithIds.put(R.id.cslViewer5, 9);
        sViewsWithIds.put(R.id.civViewer5, 10);
        sViewsWithIds.put(R.id.circleImageView3, 11);
        sViewsWithIds.put(R.id.cslViewer4, 12);
        sViewsWithIds.put(R.id.civViewer4, 13);
        sViewsWithIds.put(R.id.circleImageView4, 14);
        sViewsWithIds.put(R.id.cslViewer3, 15);
        sViewsWithIds.put(R.id.civViewer3, 16);
        sViewsWithIds.put(R.id.circleImageView, 17);
        sViewsWithIds.put(R.id.cslViewer2, 18);
        sViewsWithIds.put(R.id.civViewer2, 19);
        sViewsWithIds.put(R.id.txtViewer1, 20);
        sViewsWithIds.put(R.id.txtViewer2, 21);
        sViewsWithIds.put(R.id.txtViewer3, 22);
        sViewsWithIds.put(R.id.txtViewer4, 23);
        sViewsWithIds.put(R.id.txtViewer5, 24);
        sViewsWithIds.put(R.id.iv_des_1, 25);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the moment it is built;
     * invalidateAll then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentEditViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the count of observed local fields, which is why onFieldChange
        // never has anything to report. The view arguments follow the superclass order, not slot
        // order: slot 3 comes first, and slot 0, the root, is cast to StatefulLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (vn.zennorex.app.lite.customview.RippleView) bindings[17]
            , (vn.zennorex.app.lite.customview.RippleView) bindings[11]
            , (vn.zennorex.app.lite.customview.RippleView) bindings[14]
            , (vn.zennorex.app.lite.customview.RippleView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (vn.zennorex.app.lite.customview.RippleView) bindings[5]
            , (vn.zennorex.app.lite.customview.StatefulLayout) bindings[0]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // The plain view tag is cleared after mapping; setRootTag then stores this binding on the
        // root, so later lookups on that view find it.
        this.sfLoadding.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write ordered with the read in hasPendingBindings and the reset in
        // executeBindings; requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
