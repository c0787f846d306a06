/*
 * Concrete binding for the horizontal episode row. One traversal by mapBindings fills ten slots:
 * slot 0 is the root ConstraintLayout and slots 1 to 9 are the views listed in sViewsWithIds. The
 * constructor casts these slots into the parent's fields. With no variables or expressions, the
 * dirty flag only records that a rebind is pending.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class RowEpisodeHorizontalBindingImpl extends RowEpisodeHorizontalBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order differs from the parent's parameter order: for example, ivDownload sits in slot 7
     * but is the third view argument, so edits must change both places together.
     */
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
    /**
     * All ones until the constructor's invalidateAll narrows it to 1; executeBindings resets it to
     * 0. hasPendingBindings reports true for any nonzero value.
     */
    private long mDirtyFlags = -1L;

    public RowEpisodeHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowEpisodeHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // clMain is slot 0, the root itself, so clearing its tag and setRootTag both act on the
        // same view.
        this.clMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Ignores the value and reports success for every id.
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
}
