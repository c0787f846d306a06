/*
 * Holds the view references for one layout variant of a spotlight item that declares no bound
 * variables, so its real work happens during construction. The public constructor asks mapBindings
 * to walk the inflated tree into a 33-slot array, using the static id table for views that are
 * only referenced. The private constructor then casts each slot to the view type the abstract base
 * expects and hands them up. After construction the binding is tagged onto the root and marked
 * dirty, and the later executeBindings pass has nothing to set and only clears the dirty flags.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class LiteSpotlightBindingLargeMdpiImpl extends LiteSpotlightBinding {

    /**
     * No layouts are pulled in through include tags, so mapBindings receives null here and maps
     * only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each referenced view's resource id to its slot in the bindings array, slots 1 to 32;
     * slot 0 is not listed here and is read by the constructor as the root ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gIvTitle, 1);
        sViewsWithIds.put(R.id.gTvDes, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.viewBgBottom, 4);
        sViewsWithIds.put(R.id.viewBGStart, 5);
        sViewsWithIds.put(R.id.ivTitle, 6);
        sViewsWithIds.put(R.id.vtemp, 7);
        sViewsWithIds.put(R.id.llOther, 8);
        sViewsWithIds.put(R.id.tvPublish, 9);
        sViewsWithIds.put(R.id.dotRating, 10);
        sViewsWithIds.put(R.id.tvRating, 11);
        sViewsWithIds.put(R.id.dotDuration, 12);
        sViewsWithIds.put(R.id.tvDuration, 13);
        sViewsWithIds.put(R.id.dotGennes, 14);
        sViewsWithIds.put(R.id.tvGennes, 15);
        sViewsWithIds.put(R.id.dotQuantity, 16);
        sViewsWithIds.put(R.id.tvQuantity, 17);
        sViewsWithIds.put(R.id.dotNumberLike, 18);
        sViewsWithIds.put(R.id.layoutNumberLike, 19);
        sViewsWithIds.put(R.id.tvNumberLike, 20);
        sViewsWithIds.put(R.id.dotAudio, 21);
        sViewsWithIds.put(R.id.ivAudio, 22);
        sViewsWithIds.put(R.id.tvDes, 23);
        sViewsWithIds.put(R.id.tvComingSoon, 24);
        sViewsWithIds.put(R.id.llBotton, 25);
        sViewsWithIds.put(R.id.viewLineAgeWarning, 26);
        sViewsWithIds.put(R.id.tvAgeWarning, 27);
        sViewsWithIds.put(R.id.llRecent, 28);
        sViewsWithIds.put(R.id.clPromotion, 29);
        sViewsWithIds.put(R.id.ivImagePromotion, 30);
        sViewsWithIds.put(R.id.viewBgBottomPromotion, 31);
        sViewsWithIds.put(R.id.llBottonPromo, 32);
    }

    /**
     * The array size 33 is one more than the highest slot number, 32, in the id table, so every
     * mapped index is in range.
     */
    public LiteSpotlightBindingLargeMdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private LiteSpotlightBindingLargeMdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base class constructor exactly. The 0 means no
        // observable fields are tracked, and the null between the slot 6 ImageView and the slot 19
        // LinearLayout leaves that base field empty for this layout variant.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[6]
                , null
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (vn.zennorex.app.lite.customview.GlxTextViewBold) bindings[24]
                , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[23]
                , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[13]
                , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[15]
                , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[20]
                , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[9]
                , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[17]
                , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[11]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[31]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[7]
        );
        // Clears the tag the layout gave the root for mapping, since mapping is finished.
        this.clMain.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single invalidate-all bit; any non-zero value counts as pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change does not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags so hasPendingBindings turns false; no view is updated.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
