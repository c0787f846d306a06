/*
 * Ties the views of the pin layout to the fields of PinLayoutBinding. The static table gives each
 * of 13 view ids a slot, and the public constructor has mapBindings fill a 14-slot array from the
 * inflated root. The private constructor then casts each slot to its field type and passes it to
 * the superclass. invalidateAll sets the dirty flag and executeBindings clears it; executeBindings
 * applies no expressions, so a rebind only resets the flag.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class PinLayoutBindingImpl extends PinLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is kept for the
        // root view, so the values run from 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDes, 3);
        sViewsWithIds.put(R.id.otp_view, 4);
        sViewsWithIds.put(R.id.tvFogotPasswor, 5);
        sViewsWithIds.put(R.id.biometricView, 6);
        sViewsWithIds.put(R.id.v1, 7);
        sViewsWithIds.put(R.id.llButton, 8);
        sViewsWithIds.put(R.id.btnCancel, 9);
        sViewsWithIds.put(R.id.vcenter, 10);
        sViewsWithIds.put(R.id.btnConfirm, 11);
        sViewsWithIds.put(R.id.ivClose, 12);
        sViewsWithIds.put(R.id.btntemp, 13);
    }

    public PinLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one root slot plus the 13 mapped ids; a slot value above 13 would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PinLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads a fixed slot: R.id.otp_view is put at slot 4, so bindings[4] is cast
        // to OtpView. A slot changed in the table but not here passes the wrong view or throws
        // ClassCastException. The leading 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (vn.zennorex.app.app_new.ui.views.BiometricView) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (vn.zennorex.app.customview.otp.OtpView) bindings[4]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[3]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[5]
            , (vn.zennorex.app.lite.customview.GlxTextViewBold) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            );
        // Mapping is done, so the root's tag is cleared and setRootTag stores this binding on the
        // root view.
        main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so 0x1L is the complete "everything changed" mask.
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
        // Accepts any variable id and reports true without storing anything.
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
            // With nothing to apply, clearing the flag makes hasPendingBindings return false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
