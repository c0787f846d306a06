/*
 * Keeps the item_account views in step with three variables by tracking which of them changed in a
 * bitmask. Each setter stores its value, sets its own bit, notifies listeners and asks for a
 * rebind. executeBindings later snapshots and clears the mask, then calls only the binding
 * adapters whose inputs are dirty. Bit 0x8 marks a full rebind, set by invalidateAll from the
 * constructor. As a result, the first pass applies every adapter, including the placeholder image.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class ItemAccountBindingImpl extends ItemAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because every bound view is found by its tag, none by id alone, and no
        // layouts are included.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array with the root and its four tagged children; the
        // private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the tags, not the parameter order: 0 is layoutMain, 1 layoutImage, 2
        // imgAccount, 3 tvName, 4 imgAccountMode.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Each view's tag is reset to null once the view has been captured in its field.
        this.imgAccount.setTag(null);
        this.imgAccountMode.setTag(null);
        this.layoutImage.setTag(null);
        this.layoutMain.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone is enough because every mask tested in
                // executeBindings includes that bit.
                mDirtyFlags = 0x8L;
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
        // Ids 6, 10 and 11 select model, typeAccountAction and typeAccountMode. Any other id
        // returns false, telling the caller the layout lacks that variable. A value of the wrong
        // type throws ClassCastException.
        if (6 == variableId) {
            setModel((vn.zennorex.app.models.ChooseViewerModel) variable);
        }
        else if (10 == variableId) {
            setTypeAccountAction((vn.zennorex.app.app_new.utils.AppConstants.TypeAccountAction) variable);
        }
        else if (11 == variableId) {
            setTypeAccountMode((vn.zennorex.app.app_new.utils.AppConstants.TypeAccountMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable vn.zennorex.app.models.ChooseViewerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Setting the bit under the lock pairs with the snapshot in executeBindings, so a bit
            // set during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTypeAccountAction(@Nullable vn.zennorex.app.app_new.utils.AppConstants.TypeAccountAction TypeAccountAction) {
        this.mTypeAccountAction = TypeAccountAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setTypeAccountMode(@Nullable vn.zennorex.app.app_new.utils.AppConstants.TypeAccountMode TypeAccountMode) {
        this.mTypeAccountMode = TypeAccountMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed under one lock, so a setter racing with this pass either
        // lands in this snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vn.zennorex.app.app_new.utils.AppConstants.TypeAccountMode typeAccountMode = mTypeAccountMode;

        java.lang.String modelAvatar_image_url = null;
        vn.zennorex.app.app_new.utils.AppConstants.TypeAccountAction typeAccountAction = mTypeAccountAction;

        java.lang.String modelName = null;
        vn.zennorex.app.models.ChooseViewerModel model = mModel;

        // 0x9 covers a model change or a full rebind. With a null model, the name and avatar url
        // stay null and are still passed to the adapters.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.avatar_image_url
                    modelAvatar_image_url = model.getAvatar_image_url();
                    // read model.name
                    modelName = model.getName();
                }
        }
        // 0xa covers an action change or a full rebind. The one action value drives the alpha of
        // both images and the name, the card's icon and the name's typeface.
        if ((dirtyFlags & 0xaL) != 0) {
            vn.zennorex.app.app_new.utils.BindingAdapterManagerKt.setAlphaLayoutAccountAction(this.imgAccount, typeAccountAction);
            vn.zennorex.app.app_new.utils.BindingAdapterManagerKt.setAlphaLayoutAccountAction(this.imgAccountMode, typeAccountAction);
            vn.zennorex.app.app_new.utils.BindingAdapterManagerKt.setIconAccountAction(this.layoutImage, typeAccountAction);
            vn.zennorex.app.app_new.utils.BindingAdapterManagerKt.setAlphaLayoutAccountAction(this.tvName, typeAccountAction);
            vn.zennorex.app.app_new.utils.BindingAdapterManagerKt.setTypefaceAccountAction(this.tvName, typeAccountAction);
        }
        // For example, after only setModel the mask is 0x1. This block runs, while the 0xa, 0x8
        // and 0xc blocks are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            vn.zennorex.app.app_new.utils.BindingAdapterManagerKt.setImageCircleUrl(this.imgAccount, modelAvatar_image_url);
            vn.zennorex.app.app_new.utils.BindingAdapterManagerKt.setTextAccount(this.tvName, modelName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full rebind. On that pass it follows setImageCircleUrl on the same
            // image view, passing no url and the ic_add_viewer drawable.
            vn.zennorex.app.app_new.utils.BindingAdapterManagerKt.setImageUrl(this.imgAccount, (java.lang.String) null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgAccount.getContext(), R.drawable.ic_add_viewer));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc covers a mode change or a full rebind; after only setTypeAccountMode the mask is
            // 0x4 and only this block runs.
            vn.zennorex.app.app_new.utils.BindingAdapterManagerKt.setIconAccountMode(this.imgAccountMode, typeAccountMode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): typeAccountAction
        flag 2 (0x4L): typeAccountMode
        flag 3 (0x8L): null
    flag mapping end*/
}
