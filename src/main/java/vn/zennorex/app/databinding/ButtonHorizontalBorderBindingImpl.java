/*
 * Wraps an inflated button_horizontal_border view tree with the same nine views and slot order as
 * button_horizontal. mapBindings fills the array, the constructor casts slots 1 to 8 and passes
 * them up, and slot 0 stays as the root. Construction ends by tagging the root and calling
 * invalidateAll, whose requested rebind runs executeBindings to reset mDirtyFlags.
 * hasPendingBindings reports true until that reset.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

/**
 * Concrete binding for button_horizontal_border; it declares no variables, so binding only clears the dirty flag.
 */
public class ButtonHorizontalBorderBindingImpl extends ButtonHorizontalBorderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order is fixed by these puts, and the superclass call reads bindings[1] to
        // bindings[8] in that same order; reordering one without the other hands views to the
        // wrong fields or fails the casts.
        sViewsWithIds.put(R.id.ivHorizontalMain, 1);
        sViewsWithIds.put(R.id.layoutMain, 2);
        sViewsWithIds.put(R.id.llMain, 3);
        sViewsWithIds.put(R.id.progressBar3, 4);
        sViewsWithIds.put(R.id.rlDownload, 5);
        sViewsWithIds.put(R.id.tvHorizontalMain, 6);
        sViewsWithIds.put(R.id.tvdes, 7);
        sViewsWithIds.put(R.id.tvdes1, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ButtonHorizontalBorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ButtonHorizontalBorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 tells the superclass this binding observes no fields, matching
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (vn.zennorex.app.lite.customview.CustomProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (vn.zennorex.app.lite.customview.GlxTextViewBold) bindings[6]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[7]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Held under the same lock that executeBindings and hasPendingBindings use.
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
            // No expressions exist, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
