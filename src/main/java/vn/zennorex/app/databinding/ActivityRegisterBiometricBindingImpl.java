/*
 * Binds a layout with a root ConstraintLayout, a LinearLayout and a FragmentContainerView, and
 * tracks whether a rebind is pending. The constructor maps the views by id into one array and
 * hands them to the superclass. It then calls invalidateAll, which sets the dirty flag and
 * requests a rebind. executeBindings later clears that flag. The layout has no variables or
 * observed fields, so a rebind resets the flag and changes no view.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import vn.zennorex.app.R;

public class ActivityRegisterBiometricBindingImpl extends ActivityRegisterBiometricBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child id to its slot in the bindings array. Slot 0 is read by the constructor as
     * the root ConstraintLayout, so three slots cover the root, layoutContent and the nav host.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutContent, 1);
        sViewsWithIds.put(R.id.nav_host_register_biometric, 2);
    }

    public ActivityRegisterBiometricBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One mapBindings pass finds every view. The count of 3 is the root plus the two ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBiometricBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (FragmentContainerView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root's tag first, then setRootTag records this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means bindings are pending. The field starts with all bits
                // set, and this narrows it to the single bit the layout uses.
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
        // There is nothing to apply, so running the bindings only clears the flag. After that,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
