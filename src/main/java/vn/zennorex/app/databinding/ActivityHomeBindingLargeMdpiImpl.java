/*
 * Holds the home screen's views for data binding in the large-mdpi layout variant. sViewsWithIds
 * gives each view that has an ID a slot, and mapBindings fills a 56-slot array from the inflated
 * root. The private constructor casts the slots and passes them to ActivityHomeBinding in its
 * parameter order. No binding variables exist, so the only state is mDirtyFlags: invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings clears it, with no view ever updated.
 */
package vn.zennorex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.zennorex.app.R;

@SuppressWarnings("unused")
public class ActivityHomeBindingLargeMdpiImpl extends ActivityHomeBinding  {

    /**
     * Null because no included layout here has bindings of its own; it is handed to mapBindings
     * unchanged.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for this variant, with 55 IDs numbered 1 to 55 and slot 0 kept for the root. The
     * numbering differs from the default home binding, so indexes cannot be swapped between the
     * two classes. For example, layoutMenuTop is 16 here but 20 there, and flFragment is 55 here
     * but 54 there.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlMain, 1);
        sViewsWithIds.put(R.id.svMain, 2);
        sViewsWithIds.put(R.id.sfLoadding, 3);
        sViewsWithIds.put(R.id.rcvMain, 4);
        sViewsWithIds.put(R.id.svMainMore, 5);
        sViewsWithIds.put(R.id.sfLoaddingMore, 6);
        sViewsWithIds.put(R.id.rcvMainMore, 7);
        sViewsWithIds.put(R.id.viewBGToolbar, 8);
        sViewsWithIds.put(R.id.llTop, 9);
        sViewsWithIds.put(R.id.v11, 10);
        sViewsWithIds.put(R.id.viewBGTop, 11);
        // This entry appears only in this variant. It fills slot 12, the position where the
        // default home binding passes null to the base constructor.
        sViewsWithIds.put(R.id.viewBottomGradientTop, 12);
        sViewsWithIds.put(R.id.layoutTop, 13);
        sViewsWithIds.put(R.id.ivLogo, 14);
        sViewsWithIds.put(R.id.ivLogoBroadcastingAward, 15);
        sViewsWithIds.put(R.id.layoutMenuTop, 16);
        sViewsWithIds.put(R.id.v12, 17);
        sViewsWithIds.put(R.id.viewStart, 18);
        sViewsWithIds.put(R.id.tvSVOD, 19);
        sViewsWithIds.put(R.id.tvTVseries, 20);
        sViewsWithIds.put(R.id.tvGenre, 21);
        sViewsWithIds.put(R.id.tvTVOD, 22);
        sViewsWithIds.put(R.id.tvMyListFilm, 23);
        sViewsWithIds.put(R.id.imgMiniGame, 24);
        sViewsWithIds.put(R.id.viewNotificationMiniGame, 25);
        sViewsWithIds.put(R.id.imgNotification, 26);
        sViewsWithIds.put(R.id.tvNotificationCounter, 27);
        sViewsWithIds.put(R.id.tvMyList, 28);
        sViewsWithIds.put(R.id.llTopMore, 29);
        sViewsWithIds.put(R.id.ivLogoMore, 30);
        sViewsWithIds.put(R.id.layoutMSHT, 31);
        sViewsWithIds.put(R.id.layoutIconMSHT, 32);
        sViewsWithIds.put(R.id.imgMSHT, 33);
        sViewsWithIds.put(R.id.imgCloseMSHT, 34);
        sViewsWithIds.put(R.id.clDownload, 35);
        sViewsWithIds.put(R.id.clSearch, 36);
        sViewsWithIds.put(R.id.clClip, 37);
        sViewsWithIds.put(R.id.clPersonal, 38);
        sViewsWithIds.put(R.id.ivBG, 39);
        sViewsWithIds.put(R.id.vtop, 40);
        sViewsWithIds.put(R.id.rltop, 41);
        sViewsWithIds.put(R.id.toolbar_profile, 42);
        sViewsWithIds.put(R.id.tv_title_ab, 43);
        sViewsWithIds.put(R.id.frmOtherScreen, 44);
        sViewsWithIds.put(R.id.clMyList, 45);
        sViewsWithIds.put(R.id.clGenre, 46);
        sViewsWithIds.put(R.id.clDetailsFull, 47);
        sViewsWithIds.put(R.id.flTabs, 48);
        sViewsWithIds.put(R.id.tabs, 49);
        sViewsWithIds.put(R.id.tbHome, 50);
        sViewsWithIds.put(R.id.tbSearch, 51);
        sViewsWithIds.put(R.id.tvClip, 52);
        sViewsWithIds.put(R.id.tvDownload, 53);
        sViewsWithIds.put(R.id.tbAccount, 54);
        // This highest ID, 55, plus the root at index 0 gives the 56 entries that the public
        // constructor asks mapBindings for.
        sViewsWithIds.put(R.id.flFragment, 55);
    }
    /**
     * Starts at -1, meaning every bit is dirty. invalidateAll replaces it with 0x1, and
     * executeBindings resets it to 0.
     */
    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1L;

    /**
     * mapBindings makes a single pass over the view tree and returns 56 entries placed by
     * sViewsWithIds, then the private constructor receives them.
     */
    public ActivityHomeBindingLargeMdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingLargeMdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the views cast in the base constructor's parameter
        // order; a cast that does not match the layout's widget throws ClassCastException. Unlike
        // the default binding, every position gets a view, including bindings[12] for
        // viewBottomGradientTop.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.HorizontalScrollView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[41]
            , (vn.zennorex.app.lite.customview.StatefulLayout) bindings[3]
            , (vn.zennorex.app.lite.customview.StatefulLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[49]
            , (com.google.android.material.tabs.TabItem) bindings[54]
            , (com.google.android.material.tabs.TabItem) bindings[50]
            , (com.google.android.material.tabs.TabItem) bindings[51]
            , (androidx.appcompat.widget.Toolbar) bindings[42]
            , (com.google.android.material.tabs.TabItem) bindings[52]
            , (com.google.android.material.tabs.TabItem) bindings[53]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[21]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[28]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[19]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[22]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[20]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[40]
        );

        // Removes the root's tag so that setRootTag can then attach this binding to the root,
        // letting code that holds the root view look the binding up.
        this.clHome.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Taking the lock keeps this write and the clear in executeBindings from racing when they
        // run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between an invalidateAll (or construction) and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every variableId is reported as set while the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the dirty flag; with no expressions to evaluate, no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
