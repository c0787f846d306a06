/*
 * Concrete binding for item_payment_history. mapBindings fills an eight-slot array with the root
 * and seven views with ids, which go to the base class's fields. setModel and setVariable store an
 * Item and mark flag 0x1, while invalidateAll marks 0x2. Each scheduled executeBindings takes the
 * flags under the instance lock and resets them to zero.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

/**
 * Dirty flags: 0x1 model, 0x2 full rebind.
 */
public class ItemPaymentHistoryBindingImpl extends ItemPaymentHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imvLogoPay, 1);
        sViewsWithIds.put(R.id.tvCreatedAt, 2);
        sViewsWithIds.put(R.id.tvPaymentMethod, 3);
        sViewsWithIds.put(R.id.tvPrice, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvTransactionID, 6);
        sViewsWithIds.put(R.id.tvType, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPaymentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPaymentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly 0x2 instead of OR-ing, so any pending 0x1 is dropped and the
                // full-rebind bit stands for both.
                mDirtyFlags = 0x2L;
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
        // 6 is the variable id this binding treats as its model, and setModel notifies with the
        // same 6. Any other id returns false, telling the caller it was not accepted.
        if (6 == variableId) {
            // A value that is not an Item throws ClassCastException here. Null is passed through
            // and clears the model.
            setModel((vn.zennorex.app.models.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable vn.zennorex.app.models.Item Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll. After construction the flags are 0x2,
            // and setModel makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Calling setModel again before the pass runs only sets the same bit again, so one pass
        // serves several calls.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen in one locked step. A setModel on another thread
            // during the pass therefore sets the bit again for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
