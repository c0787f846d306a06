/*
 * Binds the item_rcv_result_search layout, whose root is a RelativeLayout. inflate builds the
 * tree, and bind looks up seven child views by id in a fixed order, then passes them with the cast
 * root to the private constructor. Here layoutMain is a ConstraintLayout found under the root, not
 * the root itself, so getRoot and layoutMain return different views. A binding exists only if
 * every lookup succeeds; otherwise bind throws and returns nothing.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;

public final class ItemRcvResultSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot already typed as RelativeLayout; no id lookup is done
   * for it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final ImageView ivLTop;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final View viewBottom;

  private ItemRcvResultSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ShapeableImageView imgBackground, @NonNull ImageView ivLTop,
      @NonNull ConstraintLayout layoutMain, @NonNull LinearLayout llTag, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imgBackground = imgBackground;
    this.ivLTop = ivLTop;
    this.layoutMain = layoutMain;
    this.llTag = llTag;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvResultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rcv_result_search, parent, false);
    // A true value needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvResultSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order; if both guidelineStart and llTag were absent, only
      // guidelineStart's name would appear in the error.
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

      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.ivLTop;
      ImageView ivLTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLTop == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last step, so a root of another type throws
      // ClassCastException only after all seven lookups pass.
      return new ItemRcvResultSearchBinding((RelativeLayout) rootView, guidelineStart, guidelineTop,
          imgBackground, ivLTop, layoutMain, llTag, viewBottom);
    }
    // Reached only through a break, so id still holds the last id assigned, which is the one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
