/*
 * Connects the account screen layout to typed view references. A static table gives each id'd view
 * a slot, and mapBindings walks the inflated tree to fill a 49-slot array. The private constructor
 * then passes those slots, cast to their widget types, to the parent in the parent's parameter
 * order. No variables or observed fields exist, so the invalidateAll, requestRebind and
 * executeBindings cycle only sets and clears a single flag.
 */
package vn.zennorex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.zennorex.app.R;

public class FragmentAccountBindingImpl extends FragmentAccountDataBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 48 are used, and slot 0
        // is left for the root view, which is why the constructor asks mapBindings for 49 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctlAccount, 1);
        sViewsWithIds.put(R.id.glTop, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.llProfile, 4);
        sViewsWithIds.put(R.id.ctlAccount1, 5);
        sViewsWithIds.put(R.id.civAccount1, 6);
        sViewsWithIds.put(R.id.txtAccount1, 7);
        sViewsWithIds.put(R.id.cslAccount2, 8);
        sViewsWithIds.put(R.id.civAccount2, 9);
        sViewsWithIds.put(R.id.txtAccount2, 10);
        sViewsWithIds.put(R.id.cslAccount3, 11);
        sViewsWithIds.put(R.id.civAccount3, 12);
        sViewsWithIds.put(R.id.txtAccount3, 13);
        sViewsWithIds.put(R.id.cslAccount4, 14);
        sViewsWithIds.put(R.id.civAccount4, 15);
        sViewsWithIds.put(R.id.txtAccount4, 16);
        sViewsWithIds.put(R.id.cslAccount5, 17);
        sViewsWithIds.put(R.id.civAccount5, 18);
        sViewsWithIds.put(R.id.txtAccount5, 19);
        sViewsWithIds.put(R.id.ctlBasic, 20);
        sViewsWithIds.put(R.id.textView12, 21);
        sViewsWithIds.put(R.id.button1, 22);
        sViewsWithIds.put(R.id.ctlLogin, 23);
        // Example: R.id.btnContinueWithGalaxyPlay goes to slot 24, and bindings[24] is the first
        // view the private constructor hands to the parent, cast to Button.
        sViewsWithIds.put(R.id.btnContinueWithGalaxyPlay, 24);
        sViewsWithIds.put(R.id.txtMatBiec, 25);
        sViewsWithIds.put(R.id.ctlPremium, 26);
        sViewsWithIds.put(R.id.tvPackageName, 27);
        sViewsWithIds.put(R.id.tvPackageDescription, 28);
        sViewsWithIds.put(R.id.btnUpGrate, 29);
        sViewsWithIds.put(R.id.viewPaddingTop, 30);
        sViewsWithIds.put(R.id.tabQuickLogin, 31);
        sViewsWithIds.put(R.id.txtSettingAccount, 32);
        sViewsWithIds.put(R.id.txtSettingApp, 33);
        sViewsWithIds.put(R.id.ctlLanuage, 34);
        sViewsWithIds.put(R.id.imageView3, 35);
        sViewsWithIds.put(R.id.textView16, 36);
        sViewsWithIds.put(R.id.imageView5, 37);
        sViewsWithIds.put(R.id.textView17, 38);
        sViewsWithIds.put(R.id.ctlPromotion, 39);
        sViewsWithIds.put(R.id.imageView6, 40);
        sViewsWithIds.put(R.id.textView18, 41);
        sViewsWithIds.put(R.id.textView19, 42);
        sViewsWithIds.put(R.id.tabReferFriends, 43);
        sViewsWithIds.put(R.id.txtIntroduce, 44);
        sViewsWithIds.put(R.id.tvSignOut, 45);
        sViewsWithIds.put(R.id.textView21, 46);
        sViewsWithIds.put(R.id.txtHotline, 47);
        sViewsWithIds.put(R.id.txtManageProfile, 48);
    }

    /**
     * Scans root once with the id table and passes the filled array to the private constructor. A
     * slot whose id is not found in the inflated tree stays null.
     */
    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not slot order. Adding or moving
     * a view therefore needs the id table and this argument list changed together, or the wrong
     * view reaches a parameter or a cast fails at runtime. The 0 is the count of observed fields.
     */
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[4]
            , (vn.zennorex.app.lite.customview.StatefulLayout) bindings[0]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[31]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[43]
            , (vn.zennorex.app.lite.customview.GlxTextViewBold) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[41]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[42]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[46]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[28]
            , (vn.zennorex.app.lite.customview.GlxTextViewBold) bindings[27]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[45]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[47]
            , (android.widget.TextView) bindings[44]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[48]
            , (android.widget.TextView) bindings[25]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[32]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[33]
            , (vn.zennorex.app.lite.customview.GlxTextViewBold) bindings[3]
            , (android.view.View) bindings[30]
            );
        // Clears the tag mapBindings read to locate this view now that mapping is done. setRootTag
        // then stores this binding on root so it can be looked up from the view.
        this.sfLoadding.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so a first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, listed as null in the mapping below; it stands for the
                // layout as a whole.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set from another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist. Any id gets true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a change to handle and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass because the layout has no expressions to
            // evaluate. hasPendingBindings returns false afterwards until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
