/*
 * Fills the view fields of FragmentSettingAppBinding from an inflated tree and tracks whether a
 * rebind is pending. A static table gives each of 31 view ids a slot; mapBindings walks the tree
 * and stores each view in its slot, and the private constructor casts the slots into the parent's
 * fields in the parent's parameter order. The layout has no variables or expressions, so a dirty
 * flag is the only state: construction marks it, requestRebind schedules executeBindings, and
 * executeBindings only clears it.
 */
package vn.zennorex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class FragmentSettingAppBindingImpl extends FragmentSettingAppBinding {

    /**
     * Null because this layout brings in no other layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 31 in the order the views appear in this table, and slot 0 is kept
        // for the root, which has no entry, so the bindings array needs 32 places.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView14, 1);
        sViewsWithIds.put(R.id.constraintLayout8, 2);
        sViewsWithIds.put(R.id.tbSub, 3);
        sViewsWithIds.put(R.id.ctlSubtitleDefault, 4);
        sViewsWithIds.put(R.id.textView40, 5);
        sViewsWithIds.put(R.id.imageView9, 6);
        sViewsWithIds.put(R.id.txtSubtitle, 7);
        sViewsWithIds.put(R.id.tvTitleNotification, 8);
        sViewsWithIds.put(R.id.layoutNotification, 9);
        sViewsWithIds.put(R.id.btnEnableNotificationSound, 10);
        sViewsWithIds.put(R.id.layoutSettingNotificationSound, 11);
        sViewsWithIds.put(R.id.tvTitleNotificationSound, 12);
        sViewsWithIds.put(R.id.imgEndNotificationSound, 13);
        sViewsWithIds.put(R.id.tvNameNotificationSound, 14);
        sViewsWithIds.put(R.id.textView42, 15);
        sViewsWithIds.put(R.id.ctlQualityVideo, 16);
        sViewsWithIds.put(R.id.textView43, 17);
        sViewsWithIds.put(R.id.imageView10, 18);
        sViewsWithIds.put(R.id.txtQualityVideo, 19);
        sViewsWithIds.put(R.id.textView45, 20);
        sViewsWithIds.put(R.id.constraintLayout12, 21);
        sViewsWithIds.put(R.id.tbWifi, 22);
        sViewsWithIds.put(R.id.ctlQualityDownload, 23);
        sViewsWithIds.put(R.id.textView47, 24);
        sViewsWithIds.put(R.id.imageView11, 25);
        sViewsWithIds.put(R.id.txtQualityDownload, 26);
        sViewsWithIds.put(R.id.textView49, 27);
        sViewsWithIds.put(R.id.ctlManageDevice, 28);
        sViewsWithIds.put(R.id.textView50, 29);
        sViewsWithIds.put(R.id.imageView12, 30);
        sViewsWithIds.put(R.id.txtNumberDevice, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentSettingAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 32 entries; a view with id
        // R.id.btnEnableNotificationSound, for example, is looked up in sViewsWithIds and stored
        // in bindings[10].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentSettingAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Each cast reads the slot the table gives that view and
        // feeds it to the parent parameter at the same position: btnEnableNotificationSound, the
        // first parameter, takes bindings[10], and txtSubtitle, the last, takes bindings[7].
        super(bindingComponent, root, 0
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root, a LinearLayout here rather than a ConstraintLayout; its tag is
        // cleared, and setRootTag then records this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so writing 1 in place of the initial -1
                // changes nothing for hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings instead of running it
        // on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and the value is never stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views; clearing the flags only ends the pending
            // state, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
