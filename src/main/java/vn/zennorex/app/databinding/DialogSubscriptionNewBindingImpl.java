/*
 * Binds the views of a subscription-dialog layout to typed fields in four steps. A static table
 * gives each view id a slot number, and mapBindings fills a 91-slot array from the inflated root.
 * The private constructor then casts each slot and passes it to DialogSubscriptionNewBinding,
 * keeping only the root ConstraintLayout from slot 0 for itself. A single dirty bit, read and
 * written under the instance lock, records a pending rebind: invalidateAll sets it and requests a
 * pass, and executeBindings clears it without touching any view.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.app_new.ui.views.LayoutProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public class DialogSubscriptionNewBindingImpl extends DialogSubscriptionNewBinding  {

    /**
     * No included layouts are mapped, so mapBindings gets null here and resolves only the ids
     * listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the bindings array. The constructor indexes the
     * array by these numbers, so a key and the cast that reads its slot must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.sfLoadding goes to slot 1, and the constructor reads bindings[1] as a
        // StatefulLayout. If the view under that id were of another class, the cast would throw
        // ClassCastException during construction.
        sViewsWithIds.put(R.id.sfLoadding, 1);
        sViewsWithIds.put(R.id.textView20, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.btnClose, 4);
        sViewsWithIds.put(R.id.textView30, 5);
        sViewsWithIds.put(R.id.clSubNew, 6);
        sViewsWithIds.put(R.id.ll_sub_new, 7);
        sViewsWithIds.put(R.id.ll_price, 8);
        sViewsWithIds.put(R.id.vt1, 9);
        sViewsWithIds.put(R.id.ll_video, 10);
        sViewsWithIds.put(R.id.vt2, 11);
        sViewsWithIds.put(R.id.ll_quantity, 12);
        sViewsWithIds.put(R.id.ll_download, 13);
        sViewsWithIds.put(R.id.ll_device, 14);
        sViewsWithIds.put(R.id.ll_watch, 15);
        sViewsWithIds.put(R.id.ll_watch_mobile, 16);
        sViewsWithIds.put(R.id.llradio, 17);
        sViewsWithIds.put(R.id.rbGroup, 18);
        sViewsWithIds.put(R.id.tv_title_price, 19);
        sViewsWithIds.put(R.id.tv_title_video, 20);
        sViewsWithIds.put(R.id.tv_title_quantity, 21);
        sViewsWithIds.put(R.id.tv_title_download, 22);
        sViewsWithIds.put(R.id.tv_title_device, 23);
        sViewsWithIds.put(R.id.tv_title_watch, 24);
        sViewsWithIds.put(R.id.tv_title_watch_mobile, 25);
        sViewsWithIds.put(R.id.vMobile, 26);
        sViewsWithIds.put(R.id.tv_title_mobile, 27);
        sViewsWithIds.put(R.id.tv_price_label, 28);
        sViewsWithIds.put(R.id.mobile_price_length, 29);
        sViewsWithIds.put(R.id.tv_video_label, 30);
        sViewsWithIds.put(R.id.tv_quantity_label, 31);
        sViewsWithIds.put(R.id.tv_download_label, 32);
        sViewsWithIds.put(R.id.tv_device_label, 33);
        sViewsWithIds.put(R.id.mobile_device_support_value, 34);
        sViewsWithIds.put(R.id.mobile_watch_mobile_value, 35);
        sViewsWithIds.put(R.id.rbMobile, 36);
        sViewsWithIds.put(R.id.vPremium, 37);
        sViewsWithIds.put(R.id.tv_title_premium, 38);
        sViewsWithIds.put(R.id.tv_price_value, 39);
        sViewsWithIds.put(R.id.premium_price_length, 40);
        sViewsWithIds.put(R.id.tv_video_value, 41);
        sViewsWithIds.put(R.id.tv_quantity_value, 42);
        sViewsWithIds.put(R.id.tv_download_value, 43);
        sViewsWithIds.put(R.id.tv_device_value, 44);
        sViewsWithIds.put(R.id.premium_device_support_value, 45);
        sViewsWithIds.put(R.id.premium_watch_mobile_value, 46);
        sViewsWithIds.put(R.id.rbPremium, 47);
        sViewsWithIds.put(R.id.vPlatium, 48);
        sViewsWithIds.put(R.id.tv_title_plactium, 49);
        sViewsWithIds.put(R.id.platium_price_value, 50);
        sViewsWithIds.put(R.id.platium_price_length, 51);
        sViewsWithIds.put(R.id.platium_video_value, 52);
        sViewsWithIds.put(R.id.platium_quantity_value, 53);
        sViewsWithIds.put(R.id.platium_download_value, 54);
        sViewsWithIds.put(R.id.platimum_device_value, 55);
        sViewsWithIds.put(R.id.platium_device_support_value, 56);
        sViewsWithIds.put(R.id.platium_watch_mobile_value, 57);
        sViewsWithIds.put(R.id.rbPlatium, 58);
        sViewsWithIds.put(R.id.vVip, 59);
        sViewsWithIds.put(R.id.tv_title_vip, 60);
        sViewsWithIds.put(R.id.vip_price_value, 61);
        sViewsWithIds.put(R.id.vip_price_length, 62);
        sViewsWithIds.put(R.id.vip_video_value, 63);
        sViewsWithIds.put(R.id.vip_quantity_value, 64);
        sViewsWithIds.put(R.id.vip_download_value, 65);
        sViewsWithIds.put(R.id.vip_device_value, 66);
        sViewsWithIds.put(R.id.vip_device_support_value, 67);
        sViewsWithIds.put(R.id.vip_watch_mobile_value, 68);
        sViewsWithIds.put(R.id.rbVip, 69);
        sViewsWithIds.put(R.id.btnMobile_new, 70);
        sViewsWithIds.put(R.id.btnPremium_new, 71);
        sViewsWithIds.put(R.id.llTrial, 72);
        sViewsWithIds.put(R.id.cbTrial, 73);
        sViewsWithIds.put(R.id.tvTitleTrial, 74);
        sViewsWithIds.put(R.id.tvDesTrial, 75);
        sViewsWithIds.put(R.id.textView65, 76);
        sViewsWithIds.put(R.id.tv66, 77);
        sViewsWithIds.put(R.id.textView64, 78);
        sViewsWithIds.put(R.id.textView66, 79);
        sViewsWithIds.put(R.id.textView67, 80);
        sViewsWithIds.put(R.id.imvClose, 81);
        sViewsWithIds.put(R.id.btnNext, 82);
        sViewsWithIds.put(R.id.cvDialogMobileSubsciption, 83);
        sViewsWithIds.put(R.id.textView41, 84);
        sViewsWithIds.put(R.id.tvsubtitle, 85);
        sViewsWithIds.put(R.id.btnCloseSub, 86);
        sViewsWithIds.put(R.id.rvSubscription, 87);
        sViewsWithIds.put(R.id.textView62, 88);
        sViewsWithIds.put(R.id.button6, 89);
        // Last entry, slot 90; slots 1 to 90 come from this table and slot 0 is left for the root
        // view.
        sViewsWithIds.put(R.id.layoutLoadingAutoActive, 90);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Public entry point, given the inflated root. It builds the slot array and hands it to the
     * private constructor, so every instance goes through the same casting and tagging steps.
     */
    public DialogSubscriptionNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores each view whose id is in sViewsWithIds
        // at its mapped slot of a new Object[91]. The 90 ids plus root slot 0 give 91, so this
        // count must rise with any added id or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 91, sIncludes, sViewsWithIds));
    }
    private DialogSubscriptionNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each cast must match the parameter at the same place in the
        // DialogSubscriptionNewBinding constructor. For example, bindings[4] (btnClose) goes first
        // as an ImageView and bindings[86] (btnCloseSub) second. A slot no view filled stays null
        // and is passed on as null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[86]
            , (Button) bindings[70]
            , (ButtonProgressView) bindings[82]
            , (Button) bindings[71]
            , (android.widget.Button) bindings[89]
            , (android.widget.CheckBox) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (android.widget.ImageView) bindings[81]
            , (LayoutProgressView) bindings[90]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[72]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (GlxTextViewRegular) bindings[34]
            , (GlxTextViewRegular) bindings[29]
            , (GlxTextViewRegular) bindings[35]
            , (GlxTextViewRegular) bindings[55]
            , (GlxTextViewRegular) bindings[56]
            , (android.widget.ImageView) bindings[54]
            , (GlxTextViewRegular) bindings[51]
            , (GlxTextViewBold) bindings[50]
            , (GlxTextViewRegular) bindings[53]
            , (GlxTextViewRegular) bindings[52]
            , (GlxTextViewRegular) bindings[57]
            , (GlxTextViewRegular) bindings[45]
            , (GlxTextViewRegular) bindings[40]
            , (GlxTextViewRegular) bindings[46]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[58]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.RadioButton) bindings[69]
            , (androidx.recyclerview.widget.RecyclerView) bindings[87]
            , (vn.zennorex.app.lite.customview.StatefulLayout) bindings[1]
            , (GlxTextViewBold) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (GlxTextViewBold) bindings[84]
            , (GlxTextViewRegular) bindings[88]
            , (GlxTextViewRegular) bindings[78]
            , (GlxTextViewRegular) bindings[76]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (GlxTextViewRegular) bindings[3]
            , (GlxTextViewBold) bindings[77]
            , (GlxTextViewRegular) bindings[75]
            , (GlxTextViewRegular) bindings[33]
            , (GlxTextViewRegular) bindings[44]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[43]
            , (GlxTextViewBold) bindings[28]
            , (GlxTextViewBold) bindings[39]
            , (GlxTextViewRegular) bindings[31]
            , (GlxTextViewRegular) bindings[42]
            , (GlxTextViewRegular) bindings[23]
            , (GlxTextViewRegular) bindings[22]
            , (GlxTextViewBold) bindings[27]
            , (GlxTextViewBold) bindings[49]
            , (GlxTextViewBold) bindings[38]
            , (GlxTextViewRegular) bindings[19]
            , (GlxTextViewRegular) bindings[21]
            , (GlxTextViewRegular) bindings[74]
            , (GlxTextViewRegular) bindings[20]
            , (GlxTextViewBold) bindings[60]
            , (GlxTextViewRegular) bindings[24]
            , (GlxTextViewRegular) bindings[25]
            , (GlxTextViewRegular) bindings[30]
            , (GlxTextViewRegular) bindings[41]
            , (GlxTextViewRegular) bindings[85]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[59]
            , (GlxTextViewRegular) bindings[67]
            , (GlxTextViewRegular) bindings[66]
            , (android.widget.ImageView) bindings[65]
            , (GlxTextViewRegular) bindings[62]
            , (GlxTextViewBold) bindings[61]
            , (GlxTextViewRegular) bindings[64]
            , (GlxTextViewRegular) bindings[63]
            , (GlxTextViewBold) bindings[68]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            );
        // Slot 0 holds the root ConstraintLayout, found by mapBindings through its tag rather than
        // through sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag mapBindings used to find the root, so the bound view carries no leftover
        // marker.
        this.mboundView0.setTag(null);
        // Attaches this binding to root, so the binding can later be looked up from the root view.
        setRootTag(root);
        // Runs last so that every field is assigned before the first binding pass can be
        // scheduled.
        invalidateAll();
    }

    /**
     * Replaces whatever dirty bits are set, including the initial -1 with all bits on, by the
     * single bit 1 that this class uses, then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the instance lock that hasPendingBindings and
                // executeBindings also take, so a read never sees a half-written long.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the pass does not hold the monitor.
        requestRebind();
    }

    /**
     * True while any dirty bit is set. That covers the -1 start value and the 1 left by
     * invalidateAll until executeBindings runs; after that pass it is false until the next
     * invalidation.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variableId and ignores variable, since this class has no variable
     * fields to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed local field ids exist here, so the empty switch falls through and false tells
     * the caller that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Zeroes the dirty flag under the lock and writes to no view, so a binding pass only brings
     * hasPendingBindings back to false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
