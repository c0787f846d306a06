/*
 * Concrete binding for the row_lite_comming_soon_snap_demo layout that finds its views and tracks
 * whether a rebind is due. The constructor maps the inflated tree into a 19-slot array, hands the
 * slots to the parent constructor in its parameter order, tags the root and then marks itself
 * dirty. The layout has no variables or observable fields, so executeBindings only clears the
 * dirty flag. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock.
 */
package vn.zennorex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class RowLiteCommingSoonSnapDemoBindingImpl extends RowLiteCommingSoonSnapDemoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlPlayer, 1);
        sViewsWithIds.put(R.id.ivDesSnap, 2);
        sViewsWithIds.put(R.id.bg_spotlight, 3);
        sViewsWithIds.put(R.id.playerView, 4);
        sViewsWithIds.put(R.id.ivAudio, 5);
        sViewsWithIds.put(R.id.rlTitleImage, 6);
        sViewsWithIds.put(R.id.llOther, 7);
        sViewsWithIds.put(R.id.tvPublish, 8);
        sViewsWithIds.put(R.id.dotRating, 9);
        sViewsWithIds.put(R.id.tvRating, 10);
        sViewsWithIds.put(R.id.dotDuration, 11);
        sViewsWithIds.put(R.id.tvDuration, 12);
        sViewsWithIds.put(R.id.dotGennes, 13);
        sViewsWithIds.put(R.id.tvGennes, 14);
        sViewsWithIds.put(R.id.dotQuantity, 15);
        sViewsWithIds.put(R.id.tvQuantity, 16);
        sViewsWithIds.put(R.id.tvTile, 17);
        sViewsWithIds.put(R.id.tvDes, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowLiteCommingSoonSnapDemoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the root plus the 18 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RowLiteCommingSoonSnapDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[11]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[13]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[15]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.branovex.android.player.PlayerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[18]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[12]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[14]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[8]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[16]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[10]
            , (vn.zennorex.app.lite.customview.GlxTextViewBold) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout set on the root after mapBindings has used it to locate that
        // view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can later return it for
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used here; any nonzero value counts as a pending rebind.
                mDirtyFlags = 0x1L;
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
        // There are no variables, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
