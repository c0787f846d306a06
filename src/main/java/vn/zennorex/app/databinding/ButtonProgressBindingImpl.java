/*
 * Wraps an inflated button_progress view tree whose root is a RelativeLayout. mapBindings gathers
 * that root and six views with IDs into a seven-slot array, and the constructor passes slots 1 to
 * 6 to the superclass and keeps slot 0. It then tags the root with this binding and calls
 * invalidateAll, whose requested rebind reaches executeBindings to reset the dirty flags.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

/**
 * Concrete binding for button_progress; it declares no variables, so binding only clears the dirty flag.
 */
public class ButtonProgressBindingImpl extends ButtonProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMain, 1);
        sViewsWithIds.put(R.id.main, 2);
        sViewsWithIds.put(R.id.pbLoadding, 3);
        sViewsWithIds.put(R.id.rippleView, 4);
        sViewsWithIds.put(R.id.rlDownload, 5);
        // Same IDs and slots as button_mylist, but the root held in slot 0 is a RelativeLayout
        // rather than a ConstraintLayout.
        sViewsWithIds.put(R.id.tvName, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ButtonProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ButtonProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (vn.zennorex.app.lite.customview.RippleView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[6]
            );
        // This cast needs the layout's root to be a RelativeLayout; any other root class throws
        // ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, and starts the binding with one dirty bit.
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
                // Any set bit, including the all-ones initial value, counts as pending.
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
        // No observed fields, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
