/*
 * Shows a DataPromotion in item_promotion's three TextViews: add-on name, description and expiry
 * date. The views carry no ids, so sViewsWithIds is null and mapBindings fills slots 1 to 3
 * without an id table. setModel or invalidateAll marks a dirty bit and schedules a pass.
 * executeBindings then takes the bits, reads the three strings from the model and sets them on the
 * views.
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
public class ItemPromotionBindingImpl extends ItemPromotionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings is still asked for 4 slots: the root plus the three bound text views.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Each bound view's tag is cleared once mapBindings has located it.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask in executeBindings, so the first pass writes all
                // three views even if no model was ever set.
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
        if (6 == variableId) {
            setModel((vn.zennorex.app.models.DataPromotion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable vn.zennorex.app.models.DataPromotion Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORed so a pending 0x2 survives. Flags of 0x2 after construction become 0x3 after
            // setModel, and one pass clears both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAddonName = null;
        java.lang.String modelDescription = null;
        java.lang.String modelExpiredDate = null;
        // Read after the lock is released. A setModel landing after the reset sets its bit again,
        // so a later pass picks up the new model.
        vn.zennorex.app.models.DataPromotion model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the three strings stay null, and setText is passed null for
                // every view.
                if (model != null) {
                    // read model.getAddonName()
                    modelAddonName = model.getAddonName();
                    // read model.getDescription()
                    modelDescription = model.getDescription();
                    // read model.getExpiredDate()
                    modelExpiredDate = model.getExpiredDate();
                }
        }
        // The same 0x3 mask guards reading and writing, so a pass caused by either bit refreshes
        // all three views together. For example, flags 0x1 give 0x1 & 0x3 = 0x1, which is nonzero,
        // so the pass proceeds.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelAddonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelExpiredDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
