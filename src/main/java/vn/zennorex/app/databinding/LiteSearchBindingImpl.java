/*
 * Builds the lite_search binding by finding all ten views in one pass and passing them, cast to
 * their types, to the abstract parent. Unlike the genre and more bindings, the root here is the
 * relative layout rlMainSearch, and sfLoadding is an ordinary child found by id. No variables or
 * expressions exist, so the rebind cycle only sets and clears one dirty bit.
 */
package vn.zennorex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class LiteSearchBindingImpl extends LiteSearchBinding  {

    /**
     * The layout has no include tags, so mapBindings gets null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 9; slot 0 stays free for the root, which mapBindings finds by its
     * layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvEmpty, 1);
        sViewsWithIds.put(R.id.sfLoadding, 2);
        sViewsWithIds.put(R.id.motionLayout, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.rvSearch, 5);
        sViewsWithIds.put(R.id.layoutRecDocs, 6);
        sViewsWithIds.put(R.id.tvTitleRecDocs, 7);
        sViewsWithIds.put(R.id.rcvRecDocs, 8);
        sViewsWithIds.put(R.id.searchBar, 9);
    }

    public LiteSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 10 slots, the root plus the nine ids above, e.g. searchBar at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LiteSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds: rcvRecDocs registered at 8 and rvSearch at 5 are
        // both RecyclerViews, so a swapped index would still cast without error but bind the wrong
        // list.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (vn.zennorex.app.lite.customview.MaterialSearchView) bindings[9]
            , (vn.zennorex.app.lite.customview.StatefulLayout) bindings[2]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[1]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // The root rlMainSearch has its generated layout tag cleared once mapping is done.
        rlMainSearch.setTag(null);
        // Saves this binding on the root so a later bind on that view returns it.
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of inline.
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
        // No variables are declared in this layout; any id gets true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a binding pass only resets the dirty bits to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
