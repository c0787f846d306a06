/*
 * Binds the password_layout view tree to PasswordLayoutBinding. mapBindings fills a twelve-slot
 * array, with the root ConstraintLayout at 0 and eleven id-tagged views at 1 to 11. The private
 * constructor passes them on in the superclass's parameter order. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock. No data is
 * bound, so a rebind does nothing beyond clearing it.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class PasswordLayoutBindingImpl extends PasswordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root has no entry because mapBindings places it at slot 0. otp_view takes slot 5 and
        // fills the otpView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl1, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDes, 4);
        sViewsWithIds.put(R.id.otp_view, 5);
        sViewsWithIds.put(R.id.tvFogotPasswor, 6);
        sViewsWithIds.put(R.id.biometricView, 7);
        sViewsWithIds.put(R.id.llBottomButton, 8);
        sViewsWithIds.put(R.id.btnCancel, 9);
        sViewsWithIds.put(R.id.btnConfirm, 10);
        sViewsWithIds.put(R.id.ivClose, 11);
    }

    public PasswordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold the eleven ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PasswordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the superclass's, not the slots'. biometricView comes from [7],
        // btnCancel [9], btnConfirm [10], cl [0] and cl1 [1].
        super(bindingComponent, root, 0
            , (vn.zennorex.app.app_new.ui.views.BiometricView) bindings[7]
            , (vn.zennorex.app.app_new.ui.views.ButtonProgressView) bindings[9]
            , (vn.zennorex.app.app_new.ui.views.ButtonProgressView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (vn.zennorex.app.lite.customview.GlxEditextRegular) bindings[5]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[4]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[6]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[3]
            );
        // cl is the root, so its layout tag is cleared here and setRootTag links the root view to
        // this binding.
        this.cl.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and requests a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading the flag under the same lock that executeBindings uses avoids a stale value
            // across threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Going from 0x1 to 0 makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
