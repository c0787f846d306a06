/*
 * Binding for the horizontal episode row that repeats RowEpisodeHorizontalBindingImpl line for
 * line: the same slot map, casts and dirty-flag cycle. Any change to view ids or their order has
 * to be made in both classes, or the two will bind different views to the same fields.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class RowEpisodeHorizontalBindingLargeMdpiImpl extends RowEpisodeHorizontalBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivDes, 1);
        sViewsWithIds.put(R.id.ivPlay, 2);
        sViewsWithIds.put(R.id.llIsWatch, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvDuration, 5);
        sViewsWithIds.put(R.id.rlDownloadEpisode, 6);
        sViewsWithIds.put(R.id.ivDownload, 7);
        sViewsWithIds.put(R.id.tvDes, 8);
        sViewsWithIds.put(R.id.progressBar2, 9);
    }
    private long mDirtyFlags = -1L;

    public RowEpisodeHorizontalBindingLargeMdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: the root plus nine id'd views. For example, R.id.progressBar2
        // fills slot 9 and becomes the parent's progressBar2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowEpisodeHorizontalBindingLargeMdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order, so slot 7 (the download
        // button) is passed third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (vn.zennorex.app.lite.customview.GLXButtonDownload) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[8]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[5]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[4]
            );
        this.clMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting bit 0 marks the single flag in use as dirty; requestRebind leads to
        // executeBindings, which zeroes the flags so hasPendingBindings turns false.
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change notification can
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to views, so clearing the flags is the whole effect.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
