/*
 * Maps the same 13 pin-layout view ids as PinLayoutBindingImpl, into the same slots and the same
 * PinLayoutBinding fields. mapBindings fills a 14-slot array whose slot 0 is the root
 * ConstraintLayout. The private constructor casts each slot and hands the views to the superclass,
 * then invalidateAll schedules a pass that only clears the dirty flag. Any id or slot change must
 * be mirrored in the other implementation, or the shared superclass fields would get different
 * views depending on which class was built.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class PinLayoutBindingLargeMdpiImpl extends PinLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because nothing is included; every view is found through sViewsWithIds.
        sIncludes = null;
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

    public PinLayoutBindingLargeMdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must stay one above the largest slot, 13 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PinLayoutBindingLargeMdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to CardView and slot 12 to ImageView; the order of arguments follows the
        // superclass constructor, not the slot numbers.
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
        main.setTag(null);
        setRootTag(root);
        // Resets the flag from its all-ones start value to 0x1L and requests the first rebind.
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
            // Any nonzero flag counts as pending; reads share the lock that invalidateAll and
            // executeBindings use for writes.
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
        // No fields are observed, so no property change can trigger a rebind.
        return false;
    }




    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
