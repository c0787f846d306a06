/*
 * Binds the LargeMdpi variant of the row_lite_comming_soon_snap layout, whose root is a
 * ConstraintLayout, to RowLiteCommingSoonSnapBinding. A single tree walk fills a 22-slot array,
 * with the root in slot 0 and the 21 ids in sViewsWithIds in slots 1 to 21. The private
 * constructor casts each slot to its parent field and passes null for layoutPublicOn, tvDay,
 * tvMonth and viewLineStart, which this variant lacks. No variables are declared, so
 * invalidateAll, requestRebind and executeBindings only set and clear one dirty bit, under the
 * instance lock.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class RowLiteCommingSoonSnapBindingLargeMdpiImpl extends RowLiteCommingSoonSnapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here differ from the other variant's, for example rlPlayer is 1 here and 5
        // there, so the indexes in this class's constructor must match this table only.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlPlayer, 1);
        sViewsWithIds.put(R.id.ivDesSnap, 2);
        // The layout id is bg_spotlight, and slot 3 lands in the parent's bgSpotlight field.
        sViewsWithIds.put(R.id.bg_spotlight, 3);
        sViewsWithIds.put(R.id.imgExclusive, 4);
        sViewsWithIds.put(R.id.playerView, 5);
        sViewsWithIds.put(R.id.ivAudio, 6);
        sViewsWithIds.put(R.id.tvTitleMovie, 7);
        sViewsWithIds.put(R.id.rlTitleImage, 8);
        sViewsWithIds.put(R.id.llOther, 9);
        sViewsWithIds.put(R.id.tvPublish, 10);
        sViewsWithIds.put(R.id.dotRating, 11);
        sViewsWithIds.put(R.id.tvRating, 12);
        sViewsWithIds.put(R.id.dotDuration, 13);
        sViewsWithIds.put(R.id.tvDuration, 14);
        sViewsWithIds.put(R.id.dotGennes, 15);
        sViewsWithIds.put(R.id.tvGennes, 16);
        sViewsWithIds.put(R.id.dotQuantity, 17);
        sViewsWithIds.put(R.id.tvQuantity, 18);
        sViewsWithIds.put(R.id.tvTile, 19);
        sViewsWithIds.put(R.id.tvDes, 20);
        sViewsWithIds.put(R.id.vIsRead, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowLiteCommingSoonSnapBindingLargeMdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots are the 21 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RowLiteCommingSoonSnapBindingLargeMdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: bgSpotlight comes from slot 3, and the
        // four views this variant lacks are passed as null.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[13]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[15]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[17]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (android.widget.LinearLayout) bindings[9]
            , (com.branovex.android.player.PlayerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) null
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[20]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[14]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[16]
            , (android.widget.TextView) null
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[10]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[18]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (vn.zennorex.app.lite.customview.GlxTextViewBold) bindings[7]
            , (android.view.View) bindings[21]
            , (android.view.View) null
            );
        // The root here is a ConstraintLayout, while the other variant's root is a LinearLayout,
        // so code that casts getRoot() cannot assume one type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root so
        // bind(view) returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, as there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is discarded and every id yields true, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so this only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
