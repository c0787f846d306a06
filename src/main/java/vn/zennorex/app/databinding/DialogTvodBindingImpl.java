/*
 * Binds dialog_tvod, a layout with no variables or expressions, so the only binding work is
 * tracking a dirty flag. The public constructor collects the tagged and id-bearing views into an
 * array, and the private one casts them into the parent's fields. It then marks the binding dirty
 * and asks the library to schedule executeBindings, which only clears the flag.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public class DialogTvodBindingImpl extends DialogTvodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root layout, so the array size passed is 8: the root plus seven ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView38, 1);
        sViewsWithIds.put(R.id.textView44, 2);
        sViewsWithIds.put(R.id.textView48, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.txtKnew, 5);
        sViewsWithIds.put(R.id.view3, 6);
        sViewsWithIds.put(R.id.txtDontShow, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogTvodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogTvodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GlxTextViewBold) bindings[1]
            , (GlxTextViewRegular) bindings[2]
            , (GlxTextViewRegular) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (View) bindings[4]
            , (View) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried in the inflated layout, and setRootTag then records this
        // binding on the root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts with a bind pending, so hasPendingBindings is true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any non-zero value means a rebind is pending.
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
            // This layout declares no variables, so nothing is stored, and true is returned for
            // any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so there are no observed fields whose
        // change could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any bind runs. All reads and writes take the lock on this binding.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
