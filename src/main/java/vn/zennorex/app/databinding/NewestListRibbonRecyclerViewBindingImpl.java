/*
 * Fills the ribbon list layout from its variables: title shows the ribbon's getDisplayNameVi()
 * value, and the inner LinearLayout is hidden when spotlight is true. The ribbon and spotlight
 * setters record their change as a bit in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates only the views whose inputs are
 * flagged. The constructor maps the view tree once, clears the binding tags and marks everything
 * dirty, so the first pass sets both views.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class NewestListRibbonRecyclerViewBindingImpl extends NewestListRibbonRecyclerViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The recycler view has no binding expression, so it is found by id and put in slot 3 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_list_item_recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public NewestListRibbonRecyclerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root, slots 1 and 2 are the views
        // written in executeBindings, and slot 3 is the recycler view from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewestListRibbonRecyclerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.containerRibbon.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets flag 0x10, which both masks 0x14 and 0x18 include, so the first executeBindings
        // writes title and visibility even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Dispatches by variable id, where the ids match those the setters pass to
        // notifyPropertyChanged; any id this layout does not declare returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setAlternate((vn.zennorex.app.models.Doc) variable);
        }
        else if (9 == variableId) {
            setSubtitile((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setRibbon((vn.zennorex.app.models.Widget) variable);
        }
        else if (8 == variableId) {
            setSpotlight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlternate(@Nullable vn.zennorex.app.models.Doc Alternate) {
        this.mAlternate = Alternate;
    }

    @Override
    public void setSubtitile(@Nullable Boolean Subtitile) {
        this.mSubtitile = Subtitile;
    }

    @Override
    public void setRibbon(@Nullable vn.zennorex.app.models.Widget Ribbon) {
        this.mRibbon = Ribbon;
        synchronized(this) {
            // Flag 0x4 makes the next pass reread getDisplayNameVi(); notifyPropertyChanged tells
            // listeners registered on this binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setSpotlight(@Nullable Boolean Spotlight) {
        this.mSpotlight = Spotlight;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // localize variables
            // ribbon
            vn.zennorex.app.models.Widget ribbon = mRibbon;
            java.lang.String ribbonDisplayNameVi = null;
            int spotlightViewGONEViewVISIBLE = 0;
            java.lang.Boolean spotlight = mSpotlight;
            // spotlight.booleanValue()
            boolean spotlightBooleanValue = false;

            // 0x14 matches either a ribbon change or a full invalidate; a null ribbon leaves the
            // text null, so title is given null text.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (ribbon != null) {
                        // read ribbon.displayNameVi()
                        ribbonDisplayNameVi = ribbon.getDisplayNameVi();
                    }
            }
            // safeUnbox turns a null spotlight into false, which keeps the view VISIBLE. For
            // example, setSpotlight(true) sets 0x8, the 0x18 mask matches, and mboundView1 becomes
            // GONE while title is left alone.
            if ((dirtyFlags & 0x18L) != 0) {

                    // read spotlight.booleanValue()
                    spotlightBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(spotlight);
                if((dirtyFlags & 0x18L) != 0) {
                    if(spotlightBooleanValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read spotlight.booleanValue() ? View.GONE : View.VISIBLE
                    spotlightViewGONEViewVISIBLE = ((spotlightBooleanValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        // Writes happen only for flagged inputs, so a ribbon-only change (0x4) never touches the
        // visibility.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setVisibility(spotlightViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ribbonDisplayNameVi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alternate
        flag 1 (0x2L): subtitile
        flag 2 (0x4L): ribbon
        flag 3 (0x8L): spotlight
        flag 4 (0x10L): null
        flag 5 (0x20L): spotlight.booleanValue() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): spotlight.booleanValue() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
