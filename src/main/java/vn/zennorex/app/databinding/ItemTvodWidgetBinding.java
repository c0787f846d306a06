/*
 * Wraps the item_tvod_widget layout, whose root is a RippleView, in a holder of typed references
 * to its views. Either inflate overload loads the layout and passes the root to bind. bind
 * resolves every required child by id and stops at the first absent one with a
 * NullPointerException; otherwise it calls the private constructor. rootView and rlParent point to
 * the same RippleView, and all fields are final, so a binding stays tied to the one tree it was
 * built from.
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

public final class ItemTvodWidgetBinding implements ViewBinding {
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
  public final ImageView ivtitle;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RippleView rlParent;

  @NonNull
  public final View viewBottom;

  private ItemTvodWidgetBinding(@NonNull RippleView rootView,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ShapeableImageView ivItem, @NonNull ImageView ivLTop, @NonNull ImageView ivtitle,
      @NonNull LinearLayout llTag, @NonNull RippleView rlParent, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivItem = ivItem;
    this.ivLTop = ivLTop;
    this.ivtitle = ivtitle;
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
  public static ItemTvodWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvodWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it. Attachment happens only when requested, so a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_tvod_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvodWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on break, it still names the view that was
      // missing. With guidelineTop and viewBottom both absent, the message names guidelineTop,
      // because the checks run in this order.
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

      id = R.id.ivtitle;
      ImageView ivtitle = ViewBindings.findChildViewById(rootView, id);
      if (ivtitle == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      // rlParent is the root itself, reached by a cast because findChildViewById looks only among
      // the root's descendants; a root that is not a RippleView throws ClassCastException.
      RippleView rlParent = (RippleView) rootView;

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemTvodWidgetBinding((RippleView) rootView, guidelineStart, guidelineTop, ivItem,
          ivLTop, ivtitle, llTag, rlParent, viewBottom);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
