/*
 * Shows a TermCategorySearchModel as a list item. Its image goes to the background image through
 * setImageCategory, and its display text goes to the title. setModel records the model, sets bit
 * 0x1, notifies listeners and requests a rebind. The constructor's invalidateAll sets bit 0x2, so
 * the first pass binds even with no model. executeBindings takes and clears the mask under the
 * lock, reads the model once and updates both views together.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCategorySearchBindingImpl extends ItemCategorySearchDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All three views are found by tag, so no id-only entries or included layouts are needed.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCategorySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCategorySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 is the root layoutMain, 1 is imgBackground and 2 is tvTitle.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Each tag is reset to null after its view has been stored in the field.
        this.imgBackground.setTag(null);
        this.layoutMain.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 6 is the model. Other ids return false, and a value of another type throws
        // ClassCastException.
        if (6 == variableId) {
            setModel((vn.zennorex.app.app_new.model.TermCategorySearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable vn.zennorex.app.app_new.model.TermCategorySearchModel Model) {
        this.mModel = Model;
        synchronized(this) {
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
        // The model is read once into a local, so both getters below use the same instance even if
        // setModel runs during the pass.
        vn.zennorex.app.app_new.model.TermCategorySearchModel model = mModel;

        java.lang.String modelImage = null;
        java.lang.String modelDisplay = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model sends a null image and null text to the adapters rather than
                // skipping them.
                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                    // read model.display
                    modelDisplay = model.getDisplay();
                }
        }
        // Both views update in this one block, so the image and the title always come from the
        // same model within a pass. For example, a mask of 0x1 or 0x2 passes the 0x3 test.
        if ((dirtyFlags & 0x3L) != 0) {
            vn.zennorex.app.app_new.utils.BindingAdapterManagerKt.setImageCategory(this.imgBackground, modelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelDisplay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
