/*
 * Concrete binding for the sign_in_up layout, which declares no variables or expressions. The
 * constructor walks the inflated tree once with mapBindings, fills a 23-slot array whose slots are
 * fixed by sViewsWithIds, and passes the slots to SignInUpBinding. A single dirty-flag field
 * drives the rebind cycle: invalidateAll sets it and requests a rebind, hasPendingBindings reports
 * it, and executeBindings clears it. There is nothing else to bind.
 */
package vn.zennorex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class SignInUpBindingImpl extends SignInUpBinding  {

    /**
     * The layout includes no other bound layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array, from 1 to 22; slot 0 is the root
        // ConstraintLayout, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlPhone, 1);
        sViewsWithIds.put(R.id.llHeader, 2);
        sViewsWithIds.put(R.id.ivLeft, 3);
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.ivRight, 5);
        sViewsWithIds.put(R.id.tvDes, 6);
        sViewsWithIds.put(R.id.llContent, 7);
        sViewsWithIds.put(R.id.llOTP, 8);
        sViewsWithIds.put(R.id.etOTP1, 9);
        sViewsWithIds.put(R.id.etOTP2, 10);
        sViewsWithIds.put(R.id.etOTP3, 11);
        sViewsWithIds.put(R.id.etOTP4, 12);
        sViewsWithIds.put(R.id.etPassword, 13);
        sViewsWithIds.put(R.id.tvPhone, 14);
        sViewsWithIds.put(R.id.tvError, 15);
        sViewsWithIds.put(R.id.llButton, 16);
        sViewsWithIds.put(R.id.llOther, 17);
        sViewsWithIds.put(R.id.btnProgress, 18);
        sViewsWithIds.put(R.id.v1, 19);
        sViewsWithIds.put(R.id.llSocial, 20);
        sViewsWithIds.put(R.id.tvConnectSocial, 21);
        sViewsWithIds.put(R.id.llKeyboad, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SignInUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 is the 22 mapped views plus the root in slot 0; mapBindings searches the
        // tree under root and fills each slot it finds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SignInUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SignInUpBinding's parameter order, not slot order. For example,
        // btnProgress comes first but is slot 18, because R.id.btnProgress maps to 18 above.
        super(bindingComponent, root, 0
            , (vn.zennorex.app.lite.customview.GLXButtonCircle) bindings[18]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[9]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[10]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[11]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[12]
            , (vn.zennorex.app.lite.customview.GlxEditextRegular) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[21]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[6]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[15]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[14]
            , (android.view.View) bindings[19]
            );
        // Slot 0 holds the root view itself; clearing its tag lets setRootTag store this binding
        // on the root, which a later bind() on that view can look up.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after construction so the first rebind pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; the lock guards it because hasPendingBindings and
                // executeBindings read and write the same field.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it only schedules executeBindings and does not run it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings has cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; the argument is not stored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change notification ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind pass, since the layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
