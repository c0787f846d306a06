/*
 * Concrete binding for the clip row: mapBindings fills eight slots, with the root LinearLayout in
 * slot 0 and seven id'd views in slots 1 to 7. The constructor casts the slots into the parent's
 * fields and keeps the root in its own field. With no variables or expressions, executeBindings
 * only clears the dirty flag set by invalidateAll.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class RowLiteClipBindingImpl extends RowLiteClipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow layout order, not parameter order: for example, R.id.cgGroup is slot 7 but is
     * the parent's first view argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llHeader, 1);
        sViewsWithIds.put(R.id.ivActor, 2);
        sViewsWithIds.put(R.id.tvActor, 3);
        sViewsWithIds.put(R.id.ivDes, 4);
        sViewsWithIds.put(R.id.rlTitleImage, 5);
        sViewsWithIds.put(R.id.tvDes, 6);
        sViewsWithIds.put(R.id.cgGroup, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowLiteClipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the seven id'd views plus the root, and it must grow with any id added
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowLiteClipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[3]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done; setRootTag then records this binding on
        // the same root view.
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
    /**
     * All ones until the constructor's invalidateAll sets it to 1. Its initializer runs before the
     * constructor body despite sitting at the end of the class.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
