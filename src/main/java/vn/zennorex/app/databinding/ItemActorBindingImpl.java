/*
 * Shows an actor's name from a MovieDetails.ActorBean in the item's text view. It rebinds only
 * when the model changes or a full rebind is requested. setModel stores the bean, sets bit 0x1,
 * notifies listeners and schedules a pass. invalidateAll, called from the constructor, sets bit
 * 0x2 so the first pass runs even without a model. executeBindings snapshots and clears the mask
 * under a lock before reading the bean.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class ItemActorBindingImpl extends ItemActorDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // viewBgTop has no binding tag, so it is located by its id and placed in slot 2. It is
        // handed to the base class but never bound or retagged here.
        sViewsWithIds.put(R.id.viewBgTop, 2);
    }

    public ItemActorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layoutMain, 1 is tvActorName and 2 is viewBgTop.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.layoutMain.setTag(null);
        this.tvActorName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Either bit alone makes the 0x3 test in executeBindings true, so this forces one
                // full pass.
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
        // Only id 6, the model, is known here. Any other id returns false, and a value of another
        // type throws ClassCastException.
        if (6 == variableId) {
            setModel((vn.zennorex.app.lite.model.MovieDetails.ActorBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable vn.zennorex.app.lite.model.MovieDetails.ActorBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vn.zennorex.app.lite.model.MovieDetails.ActorBean model = mModel;

        java.lang.String modelName = null;
        // For example, after setModel the mask is 0x1, and 0x3 & 0x1 is nonzero, so the text is
        // rebound. A null model leaves the name null, and setText receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActorName, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
