/*
 * Binds PasswordLayoutBinding with the same id table, slot count and argument order as
 * PasswordLayoutBindingImpl. mapBindings puts the root ConstraintLayout at slot 0 and the eleven
 * id-tagged views at 1 to 11. The private constructor passes each slot on as its typed field. The
 * constructor's invalidateAll sets mDirtyFlags, a rebind is queued, and executeBindings clears the
 * flag. Because the two tables match entry for entry, a view id renamed in one must be renamed in
 * the other.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class PasswordLayoutBindingLargeMdpiImpl extends PasswordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 11; for example tvTitle is 3, btnConfirm 10 and ivClose 11.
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

    public PasswordLayoutBindingLargeMdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must exceed the largest slot, 11, or mapping ivClose falls outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PasswordLayoutBindingLargeMdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes tvFogotPasswor and slot 3 tvTitle, even though tvTitle comes last in the
        // argument list.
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
        // Removes the layout tag from the root cl now that its views are found, and setRootTag
        // records this binding on it.
        this.cl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind runs on a later frame, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The flag stays nonzero from invalidateAll until executeBindings clears it.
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
        // No observable fields are registered, so this reports no change for every field id.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps this in step with invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
