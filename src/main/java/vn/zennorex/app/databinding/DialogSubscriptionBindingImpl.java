/*
 * Concrete binding for the dialog_subscription layout whose executeBindings writes nothing into
 * the views, so it serves only as a holder of view references. Construction walks the inflated
 * tree once with mapBindings, using sViewsWithIds to place each identified view in a fixed slot of
 * a 37-element array. It then passes those slots to the parent constructor in field order. A long
 * dirty-flag word, guarded by synchronizing on this, records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.StatefulLayout;

public class DialogSubscriptionBindingImpl extends DialogSubscriptionBinding {

    /**
     * Null because this layout maps no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array; slot 0 is kept for the root, so the 36
     * ids take slots 1 to 36.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sfLoadding, 1);
        sViewsWithIds.put(R.id.textView20, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.textView30, 4);
        sViewsWithIds.put(R.id.cvMobile, 5);
        sViewsWithIds.put(R.id.txtMobileProductName, 6);
        sViewsWithIds.put(R.id.txtMobilePriceDisplay, 7);
        sViewsWithIds.put(R.id.txtMobilePlayable, 8);
        sViewsWithIds.put(R.id.imageView14, 9);
        sViewsWithIds.put(R.id.txtMobileQuality, 10);
        sViewsWithIds.put(R.id.imageView16, 11);
        sViewsWithIds.put(R.id.btnMobile, 12);
        sViewsWithIds.put(R.id.txtMobileQualityDescription, 13);
        sViewsWithIds.put(R.id.txtMobileTagLine, 14);
        sViewsWithIds.put(R.id.cvPremium, 15);
        sViewsWithIds.put(R.id.txtPremiumProductName, 16);
        sViewsWithIds.put(R.id.txtPremiumPriceDisplay, 17);
        sViewsWithIds.put(R.id.imageView17, 18);
        sViewsWithIds.put(R.id.txtPremiumPlayable, 19);
        sViewsWithIds.put(R.id.imageView18, 20);
        sViewsWithIds.put(R.id.txtPremiumQuality, 21);
        sViewsWithIds.put(R.id.textView53, 22);
        sViewsWithIds.put(R.id.txtPremiumQualityDescription, 23);
        sViewsWithIds.put(R.id.btnPremium, 24);
        sViewsWithIds.put(R.id.txtPremiumTagLine, 25);
        sViewsWithIds.put(R.id.textView65, 26);
        sViewsWithIds.put(R.id.textView64, 27);
        sViewsWithIds.put(R.id.textView66, 28);
        sViewsWithIds.put(R.id.textView67, 29);
        sViewsWithIds.put(R.id.imvClose, 30);
        sViewsWithIds.put(R.id.cvDialogMobileSubsciption, 31);
        sViewsWithIds.put(R.id.textView41, 32);
        sViewsWithIds.put(R.id.btnCloseSub, 33);
        sViewsWithIds.put(R.id.rvSubscription, 34);
        sViewsWithIds.put(R.id.textView62, 35);
        sViewsWithIds.put(R.id.button6, 36);
    }
    // views
    private final ConstraintLayout mboundView0;

    /**
     * The count 37 must cover the highest slot, 36, plus the root's slot 0.
     */
    public DialogSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private DialogSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. Each argument reads the slot sViewsWithIds gave that id:
        // R.id.btnClose maps to 3, so bindings[3] becomes btnClose, and R.id.btnCloseSub maps to
        // 33 for the second argument.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ImageView) bindings[33]
            , (Button) bindings[12]
            , (Button) bindings[24]
            , (Button) bindings[36]
            , (ConstraintLayout) bindings[31]
            , (CardView) bindings[5]
            , (CardView) bindings[15]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[18]
            , (ImageView) bindings[20]
            , (ImageView) bindings[30]
            , (RecyclerView) bindings[34]
            , (StatefulLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[32]
            , (TextView) bindings[22]
            , (GlxTextViewRegular) bindings[35]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (GlxTextViewBold) bindings[14]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (GlxTextViewBold) bindings[25]
            );
        // Slot 0 holds the layout's root view, which no public field exposes.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears whatever tag the root carried from inflation before setRootTag stores its own
        // tag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can later find it from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; 1 is the only flag value set here.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later, which resets the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // each invalidateAll.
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
        // Only clears the flags; no expressions are evaluated, so the views keep what the layout
        // set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
