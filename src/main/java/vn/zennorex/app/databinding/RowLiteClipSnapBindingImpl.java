/*
 * Binds the row_lite_clip_snap layout to RowLiteClipSnapBinding by walking the inflated tree once.
 * The walk fills a ten-slot array, with the root in slot 0 and the nine ids in sViewsWithIds in
 * slots 1 to 9, and the private constructor casts each slot to the parent's field. The layout
 * declares no variables or expressions, so the dirty-flag cycle carries no view updates.
 * invalidateAll sets a flag and requestRebind schedules executeBindings, which only clears it.
 * mDirtyFlags is read and written under the instance lock.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class RowLiteClipSnapBindingImpl extends RowLiteClipSnapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Key is a view id and value is its slot in the array from mapBindings; slot 0 is kept for
        // the root, which is why the array length passed below is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeader, 1);
        sViewsWithIds.put(R.id.ivActor, 2);
        sViewsWithIds.put(R.id.tvActor, 3);
        sViewsWithIds.put(R.id.rlPlayer, 4);
        sViewsWithIds.put(R.id.ivDesSnap, 5);
        sViewsWithIds.put(R.id.playerView, 6);
        sViewsWithIds.put(R.id.rlTitleImage, 7);
        sViewsWithIds.put(R.id.tvDes, 8);
        sViewsWithIds.put(R.id.cgGroup, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowLiteClipSnapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings visits each view under root and stores those whose ids appear in
        // sViewsWithIds at the mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowLiteClipSnapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.branovex.android.player.PlayerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[3]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, and setRootTag then stores this binding on the root
        // view so a later bind(view) returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending-bindings pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, as there are no variables to give their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every variableId yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so no change requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so the pass only resets the flag, making hasPendingBindings
            // false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
