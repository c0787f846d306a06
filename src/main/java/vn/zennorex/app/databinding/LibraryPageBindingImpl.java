/*
 * Binding for the library_page layout that declares no data variables, so its job is to resolve
 * views once and expose them. The constructor maps the root plus seven ID'd views into an
 * eight-slot array, passes slots 1–7 to the superclass, and calls invalidateAll. executeBindings
 * has nothing to write and only clears the dirty flag, so hasPendingBindings is true from
 * invalidation until that pass.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

/**
 * Concrete binding for library_page; it declares no variables, so binding only clears the dirty flag.
 */
public class LibraryPageBindingImpl extends LibraryPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1–7 hold the ID'd views, and slot 0 is the root, which is why mapBindings is asked
        // for 8 entries.
        sViewsWithIds.put(R.id.flLibrary, 1);
        sViewsWithIds.put(R.id.g1, 2);
        sViewsWithIds.put(R.id.ivBackLib, 3);
        sViewsWithIds.put(R.id.tabDownload, 4);
        sViewsWithIds.put(R.id.tabMylist, 5);
        sViewsWithIds.put(R.id.tabRentals, 6);
        sViewsWithIds.put(R.id.tabsLibrary, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LibraryPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 8 must match the highest slot number above plus one, or the superclass
        // casts would index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LibraryPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in order to FrameLayout, Guideline, ImageView, three TabItems and
        // TabLayout. A layout change that alters a view's type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.tabs.TabItem) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[5]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single bit 0x1, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings has cleared the flag.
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
        // Nothing is observed, so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag: no expressions are bound, so no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
