/*
 * Builds the lite_genre binding by locating its views in one pass and handing them to the abstract
 * parent, then tracks a single dirty bit. The layout has no variables or expressions, so the
 * rebind cycle of invalidateAll, requestRebind and executeBindings only clears that bit.
 * hasPendingBindings reports true from construction until the first executeBindings run.
 */
package vn.zennorex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class LiteGenreBindingImpl extends LiteGenreBinding  {

    /**
     * The layout has no include tags, so mapBindings gets null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slot 0 is kept for the root, which mapBindings
     * finds by its layout tag, not by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutRecyclerCustomView, 1);
        sViewsWithIds.put(R.id.v2, 2);
        sViewsWithIds.put(R.id.rltop, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvtTitle, 5);
    }

    public LiteGenreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills 6 slots: the root at 0 and the five ids above
        // at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LiteGenreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 since nothing observable is bound; each index must match
        // sViewsWithIds, e.g. ivBack is registered at 4, so bindings[4] is cast to ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (vn.zennorex.app.lite.customview.StatefulLayout) bindings[0]
            , (vn.zennorex.app.lite.customview.GlxTextViewBold) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root container is sfLoadding (slot 0); its generated layout tag is cleared once
        // mapping has used it.
        sfLoadding.setTag(null);
        // Stores this binding on the root so a later bind on that view returns the same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use; setting it here replaces the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it inline.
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
        // This layout declares no variables, so any id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass amounts to clearing the dirty bits.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
