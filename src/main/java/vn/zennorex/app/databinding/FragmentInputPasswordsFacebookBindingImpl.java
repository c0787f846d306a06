/*
 * Builds the binding for the Facebook password screen from its root view. A static table gives 23
 * view ids slots 1 to 23, and mapBindings collects them into an array of 24 with the root at index
 * 0. The private constructor casts each slot into the parent constructor's parameter order. As in
 * the plain password binding, nothing is bound to data, so the dirty flag only tracks whether the
 * single empty pass has run.
 */
package vn.zennorex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.zennorex.app.R;

public class FragmentInputPasswordsFacebookBindingImpl extends FragmentInputPasswordsFacebookBinding {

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
        sViewsWithIds.put(R.id.txtDateOTP, 13);
        sViewsWithIds.put(R.id.txtErrorOTP, 14);
        sViewsWithIds.put(R.id.ctlInputPassword, 15);
        sViewsWithIds.put(R.id.textInputPassword, 16);
        sViewsWithIds.put(R.id.edtPass, 17);
        sViewsWithIds.put(R.id.btnConnect, 18);
        sViewsWithIds.put(R.id.ctlUpdatePassword, 19);
        sViewsWithIds.put(R.id.textUpdatePassword, 20);
        sViewsWithIds.put(R.id.edtUpdatePass, 21);
        sViewsWithIds.put(R.id.btnUpdatePassword, 22);
        sViewsWithIds.put(R.id.pcb, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, so bindings count as pending until the first pass resets the flag.
     */
    private long mDirtyFlags = -1L;

    public FragmentInputPasswordsFacebookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the highest slot, 23, plus index 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentInputPasswordsFacebookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order, so the slots are read out of sequence.
        // btnConnect comes from 18, btnUpdatePassword from 22, and the two OTP status TextViews
        // come last from 13 and 14.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can then store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, set under the lock shared with hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
}
