/*
 * Concrete binding for item_subsciptions: its constructor collects the root and five text views
 * into an array and hands the text views up to ItemSubsciptionsBinding in that class's parameter
 * order. A dirty flag guarded by the instance lock is set on invalidateAll and cleared by
 * executeBindings, which writes nothing to the views. hasPendingBindings reports whether the flag
 * is set.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class ItemSubsciptionsBindingImpl extends ItemSubsciptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each text view id a slot in the bindings array, starting at 1 because slot 0
        // holds the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtLength, 1);
        sViewsWithIds.put(R.id.txtPriceNumber, 2);
        sViewsWithIds.put(R.id.txtDiscountPercent, 3);
        sViewsWithIds.put(R.id.txtOriginalPrice, 4);
        sViewsWithIds.put(R.id.txtPopular, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSubsciptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSubsciptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass parameters: for example txtDiscountPercent is slot
        // 3 but comes first, and txtLength, slot 1, comes second.
        super(bindingComponent, root, 0
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[3]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[1]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[4]
            , (vn.zennorex.app.lite.customview.GlxTextViewBold) bindings[5]
            , (vn.zennorex.app.lite.customview.GlxTextViewBold) bindings[2]
            );
        // The root is kept only privately here, and its tag is cleared once mapBindings has used
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Called after the field initializer ran, so the initial all-ones flags become 0x1 and a
        // rebind is scheduled.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
