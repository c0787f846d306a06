/*
 * Provides the concrete binding for the home banner item. The constructor maps the view tree into
 * a two-slot array, wires the spotlight view and root layout, and then marks everything dirty.
 * mDirtyFlags records pending work under the instance lock. invalidateAll sets it, and
 * hasPendingBindings reports on it. executeBindings clears it without touching any view. The model
 * variable is only stored, reached through setModel or through setVariable with id 1.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.SpotLightView;

public class ItemBannerHomeBindingImpl extends ItemBannerHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The spotlight view is placed in slot 1 of the mapped array; slot 0 receives the root,
        // which the private constructor reads as layoutMain.
        sViewsWithIds.put(R.id.itemSpotLight, 1);
    }

    public ItemBannerHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are enough, because only the root and itemSpotLight are collected from the
        // view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBannerHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SpotLightView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root's tag, and setRootTag then stores this binding on the root so a later
        // bind on the same view can find it.
        this.layoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single nonzero bit, so hasPendingBindings turns true until
                // executeBindings resets the flags to 0; for example, invalidateAll gives 0x2 and
                // then true, and executeBindings gives 0 and then false.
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
        // 1 is the id of the "model" variable
        if (1 == variableId) {
            setModel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable String Model) {
        // Only records the value: it sets no dirty bit and requests no rebind, and executeBindings
        // reads no model.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to the base class is 0),
        // so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps a concurrent invalidation from
            // being only partly visible.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
