/*
 * Binds the avatar picker layout to a LobbyViewModel and keeps its RecyclerView in step with the
 * view model's listAvatar LiveEvent. setViewModel sets a bit in mDirtyFlags and requests a rebind,
 * and a change of that LiveEvent sets a bit and returns true so the base class schedules one.
 * executeBindings then takes and clears the bits, moves the observer to the current LiveEvent, and
 * passes its value to bindRecyclerViewAvatar.
 */
package vn.zennorex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChangeAvatarViewerBindingImpl extends FragmentChangeAvatarViewerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds views only by their binding tags: the root goes in
        // slot 0 and rcvAvatar in slot 1, hence 2 slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChangeAvatarViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentChangeAvatarViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field 0 is viewModel.listAvatar.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout flag. Because executeBindings tests the mask 0x7, this
                // bit alone reruns the list binding.
                mDirtyFlags = 0x4L;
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
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((vn.zennorex.app.viewmodels.LobbyViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout, so false tells the caller it was
            // ignored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable vn.zennorex.app.viewmodels.LobbyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced. notifyPropertyChanged(12) then informs
            // property listeners of this binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field; it is registered by
                // updateLiveDataRegistration(0, ...) in executeBindings.
                return onChangeViewModelListAvatar((vn.zennorex.app.utils.LiveEvent<java.util.List<vn.zennorex.app.models.ChooseAvatarModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListAvatar(vn.zennorex.app.utils.LiveEvent<java.util.List<vn.zennorex.app.models.ChooseAvatarModel>> viewModelListAvatar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole value changed. Setting 0x1 and returning true makes the
            // base class schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during the pass
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vn.zennorex.app.viewmodels.LobbyViewModel viewModel = mViewModel;
        java.util.List<vn.zennorex.app.models.ChooseAvatarModel> viewModelListAvatarGetValue = null;
        vn.zennorex.app.utils.LiveEvent<java.util.List<vn.zennorex.app.models.ChooseAvatarModel>> viewModelListAvatar = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.listAvatar
                    viewModelListAvatar = viewModel.getListAvatar();
                }
                // Moves the observer to the current LiveEvent, or drops it when viewModel or
                // listAvatar is null. Updates are only delivered once a lifecycle owner is set on
                // the binding.
                updateLiveDataRegistration(0, viewModelListAvatar);


                if (viewModelListAvatar != null) {
                    // read viewModel.listAvatar.getValue()
                    viewModelListAvatarGetValue = viewModelListAvatar.getValue();
                }
        }
        // Example: after setViewModel(vm) the flags are 0x2, and 0x2 & 0x7 is nonzero, so the list
        // is read and bound. With a null view model, bindRecyclerViewAvatar receives null.
        if ((dirtyFlags & 0x7L) != 0) {

            vn.zennorex.app.utils.BindingAdapterKt.bindRecyclerViewAvatar(this.rcvAvatar, viewModelListAvatarGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listAvatar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
