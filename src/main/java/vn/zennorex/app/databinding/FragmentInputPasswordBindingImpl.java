/*
 * Binds the views of a password screen to the fields of its abstract parent class. A static table
 * gives each view id a slot in an array. mapBindings fills that array from the root view, and the
 * private constructor casts each slot into the parent constructor. Nothing is bound to data:
 * setVariable stores nothing and onFieldChange never asks for a rebind. The dirty flag only
 * records whether the one empty binding pass has run since the last invalidateAll.
 */
package vn.zennorex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.zennorex.app.R;

public class FragmentInputPasswordBindingImpl extends FragmentInputPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView13, 1);
        sViewsWithIds.put(R.id.ctlCreatePassword, 2);
        sViewsWithIds.put(R.id.textCreatePassword, 3);
        sViewsWithIds.put(R.id.edtCreatePasswords, 4);
        sViewsWithIds.put(R.id.btnCreatePasswords, 5);
        sViewsWithIds.put(R.id.ctlOTP, 6);
        sViewsWithIds.put(R.id.textOTP, 7);
        sViewsWithIds.put(R.id.edtOTP1, 8);
        sViewsWithIds.put(R.id.edtOTP2, 9);
        sViewsWithIds.put(R.id.edtOTP3, 10);
        sViewsWithIds.put(R.id.edtOTP4, 11);
        sViewsWithIds.put(R.id.btnSendOTP, 12);
        sViewsWithIds.put(R.id.ctlInputPassword, 13);
        sViewsWithIds.put(R.id.textInputPassword, 14);
        sViewsWithIds.put(R.id.edtPass, 15);
        sViewsWithIds.put(R.id.btnConnect, 16);
        sViewsWithIds.put(R.id.ctlUpdatePassword, 17);
        sViewsWithIds.put(R.id.textUpdatePassword, 18);
        sViewsWithIds.put(R.id.edtUpdatePass, 19);
        sViewsWithIds.put(R.id.btnUpdatePassword, 20);
        sViewsWithIds.put(R.id.pcb, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flag to one bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentInputPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot, 21 for pcb, plus one. That leaves room for the root at index 0
        // and for every mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentInputPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the parent's parameter
        // order, not the slot order: btnConnect comes first from slot 16, and the four
        // ConstraintLayouts come from slots 2, 13, 6 and 17.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so later
        // lookups of the root view find the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so the first binding pass runs and resets
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no expression or variable is bound. The write happens
                // under the same lock that hasPendingBindings and executeBindings take.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value; the argument is not kept anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. With no expressions, the views keep whatever the layout and
            // callers set on them.
            mDirtyFlags = 0;
        }
    }
}
