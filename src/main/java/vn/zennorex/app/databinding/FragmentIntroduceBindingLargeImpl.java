/*
 * A second concrete binding for fragment_introduce, matching FragmentIntroduceBindingImpl line for
 * line: the same eight id slots, the same nine-element array, and the root at index 0 as
 * sfLoadding. Because the two classes differ only in name, any change to the layout's ids or view
 * types must be made in both slot tables and both constructors. Nothing is bound to data, so the
 * dirty flag only marks the single empty pass.
 */
package vn.zennorex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.zennorex.app.R;

public class FragmentIntroduceBindingLargeImpl extends FragmentIntroduceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.llDots, 2);
        sViewsWithIds.put(R.id.dots_indicator, 3);
        sViewsWithIds.put(R.id.g1, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvSubTitle, 6);
        sViewsWithIds.put(R.id.btnLogin, 7);
        sViewsWithIds.put(R.id.btnSkip, 8);
    }

    /**
     * Stays pending from creation until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentIntroduceBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentIntroduceBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Same argument order as the other introduce binding, with the root in the StatefulLayout
        // position.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (vn.zennorex.app.lite.customview.indicator.DotsIndicator) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (vn.zennorex.app.lite.customview.StatefulLayout) bindings[0]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[6]
            , (vn.zennorex.app.lite.customview.GlxTextViewBold) bindings[5]
            , (vn.zennorex.app.utils.ViewPagerNoSwipe) bindings[1]
            );
        // Clears the tag on the root, which is also sfLoadding, before setRootTag stores this
        // binding there.
        this.sfLoadding.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock shared with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and ignores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only marks the pass as done.
            mDirtyFlags = 0;
        }
    }
}
