/*
 * Binds the item_topten_widget layout, exposing its RippleView root and ten public view fields.
 * The inflate overloads build the tree and pass it to bind, which resolves children by id in a
 * fixed order, stops at the first one absent and throws with its resource name. rlParent is taken
 * from the root instead of being searched for, so rlParent and getRoot() are the same object. Some
 * field names differ from their ids: ivItem comes from iv_item and ivTopten from iv_topten.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.RippleView;

public final class ItemToptenWidgetBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ShapeableImageView ivItem;

  @NonNull
  public final ImageView ivLTop;

  @NonNull
  public final ImageView ivTopten;

  @NonNull
  public final ConstraintLayout layoutBackground;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RippleView rlParent;

  @NonNull
  public final View viewBottom;

  private ItemToptenWidgetBinding(@NonNull RippleView rootView, @NonNull ConstraintLayout cl1,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ShapeableImageView ivItem, @NonNull ImageView ivLTop, @NonNull ImageView ivTopten,
      @NonNull ConstraintLayout layoutBackground, @NonNull LinearLayout llTag,
      @NonNull RippleView rlParent, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivItem = ivItem;
    this.ivLTop = ivLTop;
    this.ivTopten = ivTopten;
    this.layoutBackground = layoutBackground;
    this.llTag = llTag;
    this.rlParent = rlParent;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToptenWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToptenWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params at inflation; the addView below runs when attachToParent
    // is true and requires parent to be non-null then.
    View root = inflater.inflate(R.layout.item_topten_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToptenWidgetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // id is reassigned before each lookup, so leaving the block by break keeps the id of the first
    // missing view; if cl1 is absent, nothing else is searched and the message names cl1.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_item;
      ShapeableImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivLTop;
      ImageView ivLTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLTop == null) {
        break missingId;
      }

      id = R.id.iv_topten;
      ImageView ivTopten = ViewBindings.findChildViewById(rootView, id);
      if (ivTopten == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      ConstraintLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      // The root is reused here rather than looked up, so no id is set and no null check is
      // needed; a root that is not a RippleView makes this cast throw.
      RippleView rlParent = (RippleView) rootView;

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all nine id lookups succeeded; rootView is passed both as the root and
      // as rlParent.
      return new ItemToptenWidgetBinding((RippleView) rootView, cl1, guidelineStart, guidelineTop,
          ivItem, ivLTop, ivTopten, layoutBackground, llTag, rlParent, viewBottom);
    }
    // The id is turned into its resource name so the exception identifies the view missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
