/*
 * Holds the home screen's views for data binding. A static table gives each view that has an ID a
 * slot. The public constructor has mapBindings fill a 55-slot array from the inflated tree. The
 * private constructor casts those slots and passes them to the ActivityHomeBinding constructor.
 * The layout declares no binding variables, so the only state is a dirty flag: invalidateAll sets
 * it and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package vn.zennorex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.zennorex.app.R;

@SuppressWarnings("unused")
public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    /**
     * Null because this layout has no included layouts with bindings of their own; mapBindings
     * receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its index in the array that mapBindings returns. The indexes run from 1
     * to 54 with no gaps. Index 0 is kept for the root view, which is why the array size passed
     * below is 55.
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
        sViewsWithIds.put(R.id.layoutTop, 12);
        sViewsWithIds.put(R.id.ivLogo, 13);
        sViewsWithIds.put(R.id.ivLogoBroadcastingAward, 14);
        sViewsWithIds.put(R.id.imgMiniGame, 15);
        sViewsWithIds.put(R.id.viewNotificationMiniGame, 16);
        sViewsWithIds.put(R.id.imgNotification, 17);
        sViewsWithIds.put(R.id.tvNotificationCounter, 18);
        sViewsWithIds.put(R.id.tvMyList, 19);
        sViewsWithIds.put(R.id.layoutMenuTop, 20);
        sViewsWithIds.put(R.id.v12, 21);
        sViewsWithIds.put(R.id.viewStart, 22);
        sViewsWithIds.put(R.id.tvSVOD, 23);
        sViewsWithIds.put(R.id.tvTVseries, 24);
        sViewsWithIds.put(R.id.tvGenre, 25);
        sViewsWithIds.put(R.id.tvTVOD, 26);
        sViewsWithIds.put(R.id.tvMyListFilm, 27);
        sViewsWithIds.put(R.id.llTopMore, 28);
        sViewsWithIds.put(R.id.ivLogoMore, 29);
        sViewsWithIds.put(R.id.layoutMSHT, 30);
        sViewsWithIds.put(R.id.layoutIconMSHT, 31);
        sViewsWithIds.put(R.id.imgMSHT, 32);
        sViewsWithIds.put(R.id.imgCloseMSHT, 33);
        sViewsWithIds.put(R.id.clDownload, 34);
        sViewsWithIds.put(R.id.clSearch, 35);
        sViewsWithIds.put(R.id.clClip, 36);
        sViewsWithIds.put(R.id.clPersonal, 37);
        sViewsWithIds.put(R.id.ivBG, 38);
        sViewsWithIds.put(R.id.vtop, 39);
        sViewsWithIds.put(R.id.rltop, 40);
        sViewsWithIds.put(R.id.toolbar_profile, 41);
        sViewsWithIds.put(R.id.tv_title_ab, 42);
        sViewsWithIds.put(R.id.frmOtherScreen, 43);
        sViewsWithIds.put(R.id.clMyList, 44);
        sViewsWithIds.put(R.id.clGenre, 45);
        sViewsWithIds.put(R.id.clDetailsFull, 46);
        sViewsWithIds.put(R.id.flTabs, 47);
        sViewsWithIds.put(R.id.tabs, 48);
        sViewsWithIds.put(R.id.tbHome, 49);
        sViewsWithIds.put(R.id.tbSearch, 50);
        sViewsWithIds.put(R.id.tvClip, 51);
        sViewsWithIds.put(R.id.tvDownload, 52);
        sViewsWithIds.put(R.id.tbAccount, 53);
        // For example, the view with ID flFragment gets slot 54, so the constructor reads it as
        // bindings[54] and casts it to FrameLayout. If a number here is changed without changing
        // the matching index below, the base class receives the wrong view.
        sViewsWithIds.put(R.id.flFragment, 54);
    }
    /**
     * Bit field of pending work. The value -1 marks every bit dirty until the constructor's
     * invalidateAll narrows it to the single bit 0x1; executeBindings then resets it to 0.
     */
    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree once and returns 55 entries placed according to
     * sViewsWithIds, and those entries go to the private constructor.
     */
    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, then the views in ActivityHomeBinding's fixed
        // parameter order. Each cast must match the widget in the layout, or construction fails
        // with ClassCastException. bindings[0] is the root ConstraintLayout. One argument is null:
        // the large-mdpi binding passes viewBottomGradientTop in that position, but this table
        // maps no view to that ID, so that position gets no view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.HorizontalScrollView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[40]
            , (vn.zennorex.app.lite.customview.StatefulLayout) bindings[3]
            , (vn.zennorex.app.lite.customview.StatefulLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[48]
            , (com.google.android.material.tabs.TabItem) bindings[53]
            , (com.google.android.material.tabs.TabItem) bindings[49]
            , (com.google.android.material.tabs.TabItem) bindings[50]
            , (androidx.appcompat.widget.Toolbar) bindings[41]
            , (com.google.android.material.tabs.TabItem) bindings[51]
            , (com.google.android.material.tabs.TabItem) bindings[52]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[25]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[19]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[23]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[26]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[24]
            , (android.widget.TextView) bindings[42]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , null
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[39]
        );

        // Clears the tag on the root before setRootTag stores this binding on the root, so code
        // that holds only the root view can find its binding again.
        this.clHome.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first, empty, rebind, so hasPendingBindings
        // returns true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags take this object's lock, so a flag set here is seen by
        // the executeBindings pass that requestRebind schedules.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until executeBindings has run; nothing
            // else in this class makes the flag nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any variableId is accepted: the value is neither checked nor
        // stored, and the method reports it as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0), so no change is handled
        // and no rebind is requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flag; there are no expressions to evaluate, so the views stay as
        // they were inflated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
