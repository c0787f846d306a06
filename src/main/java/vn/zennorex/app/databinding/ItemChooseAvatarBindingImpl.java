/*
 * Keeps an avatar image in step with a ChooseAvatarModel. setAvatar stores the model, sets bit
 * 0x1, notifies listeners and requests a rebind. executeBindings then loads the model's location
 * into ivavata through bindAvatar. The constructor's invalidateAll sets bit 0x2, so the first pass
 * runs before any model arrives. The check image is captured for callers but never touched by
 * bindings.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class ItemChooseAvatarBindingImpl extends ItemChooseAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_check has no binding tag, so it is found by its id and stored in slot 2.
        sViewsWithIds.put(R.id.iv_check, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChooseAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChooseAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to ivCheck and slot 1 to ivavata, so the argument order differs from the
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.ivavata.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Id 2 selects the avatar. Other ids return false, and a value of another type throws
        // ClassCastException.
        if (2 == variableId) {
            setAvatar((vn.zennorex.app.models.ChooseAvatarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatar(@Nullable vn.zennorex.app.models.ChooseAvatarModel Avatar) {
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed under the lock, so a setAvatar during this pass keeps its
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarLocation = null;
        vn.zennorex.app.models.ChooseAvatarModel avatar = mAvatar;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null avatar passes a null location to bindAvatar rather than skipping the
                // call. For example, after setAvatar the mask is 0x1, and 0x3 & 0x1 is nonzero, so
                // the image is rebound.
                if (avatar != null) {
                    // read avatar.location
                    avatarLocation = avatar.getLocation();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            vn.zennorex.app.utils.BindingAdapterKt.bindAvatar(this.ivavata, avatarLocation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avatar
        flag 1 (0x2L): null
    flag mapping end*/
}
