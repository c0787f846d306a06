/*
 * Holds typed references to the views of the item_v_widget layout: two guidelines, an item image,
 * a corner icon, a tag row and a bottom view, all under a RippleView root. inflate produces the
 * tree and bind checks and collects it, so a binding exists only when every listed child was
 * found. The set of views matches ItemTvodWidgetBinding except that there is no ivtitle. As there,
 * rlParent and the root are one object.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.RippleView;

public final class ItemVWidgetBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ShapeableImageView ivItem;

  @NonNull
  public final ImageView ivLTop;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RippleView rlParent;

  @NonNull
  public final View viewBottom;

  private ItemVWidgetBinding(@NonNull RippleView rootView, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ShapeableImageView ivItem,
      @NonNull ImageView ivLTop, @NonNull LinearLayout llTag, @NonNull RippleView rlParent,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivItem = ivItem;
    this.ivLTop = ivLTop;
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
  public static ItemVWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for its layout params; the root is added to the parent
    // afterwards when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_v_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first null one breaks out with id still holding its
      // value. If, for example, iv_item and llTag are both absent, only iv_item is reported.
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

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      // The root holds the rlParent id and is not a child of itself, so the cast supplies it
      // instead of a lookup; this cast cannot trigger the missing-view path.
      RippleView rlParent = (RippleView) rootView;

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemVWidgetBinding((RippleView) rootView, guidelineStart, guidelineTop, ivItem,
          ivLTop, llTag, rlParent, viewBottom);
    }
    // The resource name rather than the raw integer makes the failure readable, for example naming
    // viewBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
