/*
 * Concrete binding for lite_spotlight with no variables and no binding expressions; it only
 * locates the layout's views and keeps the dirty-flag bookkeeping. The public constructor has
 * mapBindings fill a 29-slot array from the root. The private constructor then casts each slot to
 * its field type and passes it to LiteSpotlightBinding. After that, invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings, when it runs, only clears the flag.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class LiteSpotlightBindingImpl extends LiteSpotlightBinding {
  /**
   * No included layouts are tracked, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array, slots 1 to 28. Slot 0 is the root, which
   * mapBindings finds by its tag rather than by id, so the array holds 29 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.gIvTitle, 1);
    sViewsWithIds.put(R.id.gTvDes, 2);
    sViewsWithIds.put(R.id.ivImage, 3);
    sViewsWithIds.put(R.id.viewBgBottom, 4);
    sViewsWithIds.put(R.id.ivTitle, 5);
    sViewsWithIds.put(R.id.ivTitleTemp, 6);
    sViewsWithIds.put(R.id.vtemp, 7);
    sViewsWithIds.put(R.id.llOther, 8);
    sViewsWithIds.put(R.id.tvPublish, 9);
    sViewsWithIds.put(R.id.dotGennes, 10);
    sViewsWithIds.put(R.id.tvGennes, 11);
    sViewsWithIds.put(R.id.dotRating, 12);
    sViewsWithIds.put(R.id.tvRating, 13);
    sViewsWithIds.put(R.id.dotDuration, 14);
    sViewsWithIds.put(R.id.tvDuration, 15);
    sViewsWithIds.put(R.id.dotQuantity, 16);
    sViewsWithIds.put(R.id.tvQuantity, 17);
    sViewsWithIds.put(R.id.dotNumberLike, 18);
    sViewsWithIds.put(R.id.layoutNumberLike, 19);
    sViewsWithIds.put(R.id.tvNumberLike, 20);
    sViewsWithIds.put(R.id.dotAudio, 21);
    sViewsWithIds.put(R.id.ivAudio, 22);
    sViewsWithIds.put(R.id.tvComingSoon, 23);
    sViewsWithIds.put(R.id.llBotton, 24);
    sViewsWithIds.put(R.id.clPromotion, 25);
    sViewsWithIds.put(R.id.ivImagePromotion, 26);
    sViewsWithIds.put(R.id.viewBgBottomPromotion, 27);
    sViewsWithIds.put(R.id.llBottonPromo, 28);
  }

  /**
   * mapBindings runs before the private constructor, so every view is located once, during
   * construction.
   */
  public LiteSpotlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private LiteSpotlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order follows sViewsWithIds, not field order; for example, clPromotion comes from slot
    // 25 and dotAudio from slot 21. llRecent, tvAgeWarning, tvDes, viewBGStart and
    // viewLineAgeWarning receive null, so those five fields are null in instances built here. The
    // 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[8]
        , null
        , null
        , (vn.zennorex.app.lite.customview.GlxTextViewBold) bindings[23]
        , null
        , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[15]
        , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[11]
        , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[20]
        , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[9]
        , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[17]
        , (vn.zennorex.app.lite.customview.GlxTextViewRegular) bindings[13]
        , null
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[27]
        , null
        , (android.view.View) bindings[7]
        );
    // Clears the tag that mapBindings used to find clMain as slot 0.
    this.clMain.setTag(null);
    // Stores this binding on the root view so the library can find it again from that view.
    setRootTag(root);
    // Sets the dirty flag so that the first rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending, and 0x1 is the only bit set in this class.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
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

  /**
   * Starts with every bit set. The field initializer runs after the super constructor returns and
   * before invalidateAll resets the value to 0x1. Each method in this class reads or writes the
   * field only inside synchronized(this).
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
