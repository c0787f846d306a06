/*
 * Binds the fragment_create_viewer_new layout, which carries no binding expressions, so this class
 * only locates views and keeps the dirty-flag bookkeeping ViewDataBinding expects. The public
 * constructor has mapBindings walk the view tree once into a nine-slot array. Slot 0 holds the
 * root, and sViewsWithIds gives each id-bearing view its slot. The private constructor then casts
 * each slot into the parent's fields, and a rebind only clears the single flag that invalidateAll
 * sets.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class FragmentCreateViewerNewBindingImpl extends FragmentCreateViewerNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainView, 1);
        sViewsWithIds.put(R.id.circleImageView2, 2);
        sViewsWithIds.put(R.id.imgAvatar, 3);
        sViewsWithIds.put(R.id.civEditAvatar, 4);
        sViewsWithIds.put(R.id.edtName, 5);
        sViewsWithIds.put(R.id.switchForKids, 6);
        sViewsWithIds.put(R.id.textView35, 7);
        sViewsWithIds.put(R.id.switchMovieStoreLock, 8);
    }

    public FragmentCreateViewerNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root at slot 0 plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCreateViewerNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing in this layout is observed; bindings[0], the root,
        // becomes scrollView.
        super(bindingComponent, root, 0
            , (vn.zennorex.app.lite.customview.RippleView) bindings[2]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[4]
            , (vn.zennorex.app.lite.customview.ClearableEditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[7]
            );
        // Clears the layout tag on the root. setRootTag then stores this binding on the root so a
        // later bind on the same view can find it.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines, and writing it replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the flags start all
            // ones and invalidateAll leaves 0x1.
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
            // There is nothing to push into views; clearing the flags is what lets
            // hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
