/*
 * Wires the avatar layout to its two variables. mapBindings fills three slots: the root at 0, a
 * progress bar absent from the id map at 1, and rcvAvatar at 2. Only the progress bar's visibility
 * depends on data. Each setter ORs one bit into mDirtyFlags, notifies listeners and requests a
 * rebind. executeBindings takes the flags and clears them under the lock, then updates only the
 * views that the set bits affect.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

/**
 * Dirty flags: 0x1 isLoading, 0x2 viewModel, 0x4 full rebind.
 */
public class FragmentChooseAvatarNewBindingImpl extends FragmentChooseAvatarNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rcvAvatar is the only id-mapped view. Slot 1 is filled during mapping without an entry
        // here.
        sViewsWithIds.put(R.id.rcvAvatar, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentChooseAvatarNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentChooseAvatarNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tags on bound views are cleared once mapping has used them, so they do not
        // linger as view tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // The root is tagged with this binding only after both view fields are assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. executeBindings tests against 0x5, so this bit
                // alone still refreshes the progress bar.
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
        // The ids 4 and 12 match the ones the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable was not taken.
        if (4 == variableId) {
            // The cast throws ClassCastException if a value that is not a Boolean arrives under id
            // 4.
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setViewModel((vn.zennorex.app.app_new.ui.view_model.user.GetListAvatarVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified before the rebind is requested, and both happen after
        // the lock is released.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable vn.zennorex.app.app_new.ui.view_model.user.GetListAvatarVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit is not part of the mask executeBindings tests. Setting only the view model
            // schedules a rebind that changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
        // isLoading is read after the flags were taken. A setter that races in afterwards sets its
        // bit again and gets another pass.
        java.lang.Boolean isLoading = mIsLoading;
        // Example: after setIsLoading(true) the flags are 0x1, and 0x1 & 0x5 = 0x1, so visibility
        // is updated. After only setViewModel they are 0x2, and 0x2 & 0x5 = 0, so nothing runs.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null isLoading into false before the visibility adapter sees it.
            vn.zennorex.app.app_new.utils.BindingAdapterManagerKt.setVisibility(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(isLoading));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
