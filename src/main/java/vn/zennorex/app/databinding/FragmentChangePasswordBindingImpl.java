/*
 * Turns an inflated change-password view tree into a binding. mapBindings collects the views by id
 * into an array, and the private constructor hands them to the base class in its parameter order.
 * A single dirty flag records whether a rebind is pending. invalidateAll sets the flag and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reads it, each under the
 * instance lock.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.app_new.ui.views.ToggleableRadioButton;
import vn.zennorex.app.customview.otp.OtpView;

/**
 * Data binding for the default layout of the change-password screen. It has no
 * variables or expressions, so binding only collects views.
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding {

    /**
     * Null because the layout maps no included layouts into this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so 11 ids plus
        // the root give the 12 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 1);
        sViewsWithIds.put(R.id.layoutOldPassword, 2);
        sViewsWithIds.put(R.id.layoutEdtOldPassword, 3);
        sViewsWithIds.put(R.id.edtOldPassword, 4);
        sViewsWithIds.put(R.id.tvError, 5);
        sViewsWithIds.put(R.id.edtNewPassword, 6);
        sViewsWithIds.put(R.id.tvErrorNewPasswordSameOldPassword, 7);
        sViewsWithIds.put(R.id.edtNewPasswordAgain, 8);
        sViewsWithIds.put(R.id.tvErrorNewPassword, 9);
        sViewsWithIds.put(R.id.btnLogoutAllDevices, 10);
        sViewsWithIds.put(R.id.btnUpdatePassword, 11);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * The bindings array is built inside the this(...) call because Java allows no statements
     * before it. mapBindings walks root once and fills the 12 slots before the private constructor
     * runs.
     */
    public FragmentChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // its slot index.
        super(bindingComponent, root, 0
            , (ToggleableRadioButton) bindings[10]
            , (ButtonProgressView) bindings[11]
            , (OtpView) bindings[6]
            , (OtpView) bindings[8]
            , (TextInputEditText) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextInputLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        // The layout tag is cleared before setRootTag ties this binding to root.
        this.layoutRoot.setTag(null);
        // Tagging root with this binding comes after the fields are set. A lookup through the root
        // then finds a fully built binding.
        setRootTag(root);
        // Leaves the binding marked as pending from the start, so hasPendingBindings returns true
        // until the first executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no variables, so one bit is enough. Any nonzero value means a rebind
                // is pending.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the synchronized block, so the lock is not held while
        // the rebind is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock its writers use, so a flag set on another thread is
        // seen here.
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
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
