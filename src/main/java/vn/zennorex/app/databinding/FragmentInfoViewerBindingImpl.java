/*
 * Connects a view tree inflated for the info-viewer layout to the view fields of
 * FragmentInfoViewerDataBinding, with no variables and no observed fields. The static map places
 * 12 ids at slots 1 to 12, and mapBindings fills a 13-slot array from the root. The private
 * constructor casts each slot and keeps slot 0, the root ConstraintLayout, in mboundView0.
 * invalidateAll then schedules a pass of executeBindings, which only resets mDirtyFlags.
 */
package vn.zennorex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.zennorex.app.R;

public class FragmentInfoViewerBindingImpl extends FragmentInfoViewerDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainview, 1);
        sViewsWithIds.put(R.id.circleImageView2, 2);
        sViewsWithIds.put(R.id.civAvatar, 3);
        sViewsWithIds.put(R.id.civEditAvatar, 4);
        sViewsWithIds.put(R.id.edtName, 5);
        sViewsWithIds.put(R.id.switch_id_kids, 6);
        sViewsWithIds.put(R.id.textView35, 7);
        sViewsWithIds.put(R.id.switch_id, 8);
        sViewsWithIds.put(R.id.txtChild, 9);
        sViewsWithIds.put(R.id.txtDes, 10);
        sViewsWithIds.put(R.id.pcbInfoViewer, 11);
        sViewsWithIds.put(R.id.txtDelete, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentInfoViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest mapped slot, 12, because slot 0 holds the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentInfoViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass, not slot order: slot 2 comes first, and the two
        // SwitchMaterial views come from slot 8 and then slot 6.
        super(bindingComponent, root, 0
            , (vn.zennorex.app.lite.customview.RippleView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[4]
            , (vn.zennorex.app.lite.customview.ClearableEditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (vn.zennorex.app.lite.customview.GlxTextViewBold) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // The root is kept only here, because the superclass receives slots 1 to 12 but not slot
        // 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. The flags are -1 before the constructor finishes
            // and 0x1 after invalidateAll, and they are 0 only once executeBindings has run.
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
        // Always false, because no local field is observed; the count passed to the superclass is
        // 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
