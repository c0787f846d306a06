/*
 * Builds the introduce-screen binding from a root view. Eight ids get slots 1 to 8, and
 * mapBindings gathers them into a nine-element array. The root itself, at index 0, becomes the
 * sfLoadding field. With no variables or observed fields, the dirty flag only records whether the
 * one empty binding pass has run.
 */
package vn.zennorex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.zennorex.app.R;

public class FragmentIntroduceBindingImpl extends FragmentIntroduceBinding {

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
     * Starts at -1 so the binding reports pending work before the constructor resets the flag to
     * one bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentIntroduceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot, 8, plus index 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentIntroduceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order: btnLogin from 7 and btnSkip from 8 come first, and
        // the root fills the StatefulLayout parameter.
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
        // sfLoadding is the root view itself, so this clears the tag on the same view that
        // setRootTag marks next.
        this.sfLoadding.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, set under the lock also used by the flag readers.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag without touching any view.
            mDirtyFlags = 0;
        }
    }
}
