/*
 * Binds one variant of the row_lite_comming_soon_snap layout, whose root is a LinearLayout, to
 * RowLiteCommingSoonSnapBinding. A single walk of the view tree fills a 23-slot array, with the
 * root in slot 0 and the 22 ids in sViewsWithIds in slots 1 to 22. The private constructor casts
 * each slot to its parent field and passes null for bgSpotlight, tvTitleMovie and vIsRead, which
 * this variant lacks. There are no variables, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears one bit, under the instance lock.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class RowLiteCommingSoonSnapBindingImpl extends RowLiteCommingSoonSnapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The order of these puts fixes each slot number, and the constructor below indexes by
        // those numbers; for example tvDes is slot 22 and goes in as the fifteenth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutPublicOn, 1);
        sViewsWithIds.put(R.id.viewLineStart, 2);
        sViewsWithIds.put(R.id.tvDay, 3);
        sViewsWithIds.put(R.id.tvMonth, 4);
        sViewsWithIds.put(R.id.rlPlayer, 5);
        sViewsWithIds.put(R.id.ivDesSnap, 6);
        sViewsWithIds.put(R.id.imgExclusive, 7);
        sViewsWithIds.put(R.id.playerView, 8);
        sViewsWithIds.put(R.id.ivAudio, 9);
        sViewsWithIds.put(R.id.rlTitleImage, 10);
        sViewsWithIds.put(R.id.llOther, 11);
        sViewsWithIds.put(R.id.tvPublish, 12);
        sViewsWithIds.put(R.id.dotRating, 13);
        sViewsWithIds.put(R.id.tvRating, 14);
        sViewsWithIds.put(R.id.dotDuration, 15);
        sViewsWithIds.put(R.id.tvDuration, 16);
        sViewsWithIds.put(R.id.dotGennes, 17);
        sViewsWithIds.put(R.id.tvGennes, 18);
        sViewsWithIds.put(R.id.dotQuantity, 19);
        sViewsWithIds.put(R.id.tvQuantity, 20);
        sViewsWithIds.put(R.id.tvTile, 21);
        sViewsWithIds.put(R.id.tvDes, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowLiteCommingSoonSnapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots are the 22 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RowLiteCommingSoonSnapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: bgSpotlight is first and null, and
        // tvTitleMovie and vIsRead near the end are also null.
        super(bindingComponent, root, 0
            , (android.view.View) null
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[15]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[17]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[19]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.branovex.android.player.PlayerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[22]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[16]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[12]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[20]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (vn.zennorex.app.lite.customview.GlxTextViewBold) null
            , (android.view.View) null
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root so
        // bind(view) finds it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first pending-bindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, because no variables need flags of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is not kept and every id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate; the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
