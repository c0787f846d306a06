/*
 * Concrete binding for button_download that locates its views and tracks pending rebinds. The
 * constructor collects six views in one mapBindings pass and casts each array slot to the field it
 * fills. It then records itself on the root and marks the binding dirty, and executeBindings later
 * clears that mark. The layout has no variables or observed fields, so a rebind changes no view.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.CircleProgressBar;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.RippleView;

public class ButtonDownloadBindingImpl extends ButtonDownloadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of the five child views and their array slots. Slot 0 is the root, so the array has six
     * entries. For example, R.id.pbLoadding maps to 4, so bindings[4] becomes the
     * CircleProgressBar passed as pbLoadding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.rlDownload, 2);
        sViewsWithIds.put(R.id.ivMain, 3);
        sViewsWithIds.put(R.id.pbLoadding, 4);
        sViewsWithIds.put(R.id.tvName, 5);
    }

    public ButtonDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ButtonDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: ivMain comes first but
        // reads slot 3. The 0 means no observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (RippleView) bindings[0]
            , (CircleProgressBar) bindings[4]
            , (RelativeLayout) bindings[2]
            , (GlxTextViewRegular) bindings[5]
            );
        // The root is the RippleView in slot 0. Its tag is cleared before setRootTag stores this
        // binding on it.
        this.mainDownload.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending. 1 is the only bit used, replacing the all-ones
                // starting value.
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
        // No variables are declared, and true is returned for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, leaving every view as it was.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
