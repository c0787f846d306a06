/*
 * Binds the newer account screen layout. The static id table gives 30 views slots 1 to 30, and
 * mapBindings fills a 31-slot array from the inflated tree with the root in slot 0. The private
 * constructor passes the slots to FragmentAccountNewBinding in its parameter order, where each
 * becomes a public final field. No variables or observed fields exist, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a single dirty flag.
 */
package vn.zennorex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.zennorex.app.R;

public class FragmentAccountNewBindingImpl extends FragmentAccountNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every entry here is found by view id, unlike slot 0. For example, R.id.sfLoadding takes
        // slot 1 and ends up in the sfLoadding field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sfLoadding, 1);
        sViewsWithIds.put(R.id.ctlAccount, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.layoutAccount, 4);
        sViewsWithIds.put(R.id.rcvAccount, 5);
        sViewsWithIds.put(R.id.pgbLoadingAccount, 6);
        sViewsWithIds.put(R.id.ctlBasic, 7);
        sViewsWithIds.put(R.id.textView12, 8);
        sViewsWithIds.put(R.id.button1, 9);
        sViewsWithIds.put(R.id.ctlLogin, 10);
        sViewsWithIds.put(R.id.btnContinueWithGalaxyPlay, 11);
        sViewsWithIds.put(R.id.txtMatBiec, 12);
        sViewsWithIds.put(R.id.ctlPremium, 13);
        sViewsWithIds.put(R.id.tvPackageName, 14);
        sViewsWithIds.put(R.id.tvPackageDescription, 15);
        sViewsWithIds.put(R.id.btnUpGrate, 16);
        sViewsWithIds.put(R.id.txtSettingAccount, 17);
        sViewsWithIds.put(R.id.txtSettingApp, 18);
        sViewsWithIds.put(R.id.ctlLanuage, 19);
        sViewsWithIds.put(R.id.imageView3, 20);
        sViewsWithIds.put(R.id.textView16, 21);
        sViewsWithIds.put(R.id.imageView5, 22);
        sViewsWithIds.put(R.id.textView17, 23);
        sViewsWithIds.put(R.id.ctlPromotion, 24);
        sViewsWithIds.put(R.id.textView19, 25);
        sViewsWithIds.put(R.id.txtIntroduce, 26);
        sViewsWithIds.put(R.id.tvSignOut, 27);
        sViewsWithIds.put(R.id.textView21, 28);
        sViewsWithIds.put(R.id.txtHotline, 29);
        sViewsWithIds.put(R.id.txtManageProfile, 30);
    }

    public FragmentAccountNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one slot per id in the table plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentAccountNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: slot 0 is cast to NestedScrollView and becomes scrollView, and slot 11 becomes
        // btnContinueWithGalaxyPlay. The argument order must match the parent constructor exactly,
        // or the wrong view lands in a field or a cast fails at runtime.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (vn.zennorex.app.lite.customview.StatefulLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[28]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[15]
            , (vn.zennorex.app.lite.customview.GlxTextViewBold) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[17]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[18]
            , (vn.zennorex.app.lite.customview.GlxTextViewBold) bindings[3]
            );
        // The root is found by its tag, not by an id, so that tag is cleared once mapping is done.
        // setRootTag then ties this binding to root.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 covers the whole layout. Setting it and requesting a rebind makes
                // executeBindings run once more.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. With only bit 0 in use, this is the same as
            // testing 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to accept. The result is true for every id, and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observable ever reaches this switch.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only clears the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
