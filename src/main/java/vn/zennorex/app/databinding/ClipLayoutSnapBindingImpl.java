/*
 * Binds the clip snap layout through the data-binding runtime. The public constructor asks
 * mapBindings to collect three views, and the private one casts them into the superclass fields
 * and marks the binding dirty. The layout declares no variables or observable fields, so a rebind
 * only clears the dirty flag and changes no view.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.StatefulLayout;
import vn.zennorex.app.lite.customview.multitype.MultiSnapRecyclerView;

public class ClipLayoutSnapBindingImpl extends ClipLayoutSnapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to slots in the array that mapBindings fills. Slot 0 holds the root, which
        // the private constructor reads as the StatefulLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvTest, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
    }

    public ClipLayoutSnapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ClipLayoutSnapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (MultiSnapRecyclerView) bindings[1]
            , (StatefulLayout) bindings[0]
            );
        // Clears the tag on the root view so it no longer carries the marker mapBindings used;
        // setRootTag then records this binding on the root.
        this.sfLoadding.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0 is enough for hasPendingBindings to report true until
                // executeBindings resets the flags to zero.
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
