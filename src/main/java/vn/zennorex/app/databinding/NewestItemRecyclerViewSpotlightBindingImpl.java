/*
 * Fills the newest_item_recycler_view_spotlight layout from a Doc. Two ImageViews receive the
 * Doc's getImageUrl and getImageOscar values through bindImage, and a TextView receives its title
 * through setText. setItem stores the Doc and raises bit 0x1, invalidateAll raises 0x2, and each
 * requests a rebind. executeBindings drains the bits under the lock and, if either was on, reads
 * all three values and pushes them together. The three buttons are only located, never bound.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

/**
 * Dirty flags: 0x1 item, 0x2 full rebind.
 */
public class NewestItemRecyclerViewSpotlightBindingImpl extends NewestItemRecyclerViewSpotlightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnLiDetail, 4);
        sViewsWithIds.put(R.id.btnLiWatchLater, 5);
        // The buttons are found by id into slots 4 to 6. Slots 1 to 3 hold the bound image, image
        // and text views and slot 0 the root, making the 7 slots asked of mapBindings.
        sViewsWithIds.put(R.id.btnLiWatchNow, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public NewestItemRecyclerViewSpotlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewestItemRecyclerViewSpotlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // setTag is called only on the four views from slots 0 to 3; the buttons are left
        // untouched.
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 5, the one setItem notifies with, is the only one accepted; other ids return false
        // and leave mItem as it was.
        if (5 == variableId) {
            setItem((vn.zennorex.app.models.Doc) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable vn.zennorex.app.models.Doc Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR preserves a pending 0x2: if setItem runs before the first pass, the flags read
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        java.lang.String itemImageOscar = null;
        java.lang.String itemTitle = null;
        vn.zennorex.app.models.Doc item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no Doc all three values stay null and are still passed to the calls below,
                // so a null item still reaches every view's adapter.
                if (item != null) {
                    // read item.getImageUrl()
                    itemImageUrl = item.getImageUrl();
                    // read item.getImageOscar()
                    itemImageOscar = item.getImageOscar();
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                }
        }
        // Example: after setItem only, flags 0x1 & 0x3 = 1, so both images and the title are
        // pushed; a pass with flags 0 skips all three calls.
        if ((dirtyFlags & 0x3L) != 0) {
            vn.zennorex.app.utils.BindingAdapterKt.bindImage(this.mboundView1, itemImageUrl);
            vn.zennorex.app.utils.BindingAdapterKt.bindImage(this.mboundView2, itemImageOscar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
