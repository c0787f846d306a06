/*
 * Wraps the item_ribbon layout so callers get typed references to its nine child views plus the
 * RippleView root without repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind looks each child up by id in a fixed order, stops at the first one that is
 * absent and throws with that view's resource name. On success every public field is non-null and
 * points into the tree rooted at getRoot(). The fields are final, so one binding always refers to
 * the same view tree.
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

public final class ItemRibbonBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot(); bind casts the inflated root to RippleView, so
   * the layout's top-level element must be one.
   */
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final ImageView imgTopTen;

  @NonNull
  public final ImageView ivLTop;

  @NonNull
  public final ConstraintLayout layoutBackground;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final View viewBottom;

  private ItemRibbonBinding(@NonNull RippleView rootView, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ShapeableImageView imgBackground,
      @NonNull ImageView imgTopTen, @NonNull ImageView ivLTop,
      @NonNull ConstraintLayout layoutBackground, @NonNull ConstraintLayout layoutMain,
      @NonNull LinearLayout llTag, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imgBackground = imgBackground;
    this.imgTopTen = imgTopTen;
    this.ivLTop = ivLTop;
    this.layoutBackground = layoutBackground;
    this.layoutMain = layoutMain;
    this.llTag = llTag;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRibbonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRibbonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for parent
    // without adding the view; adding happens below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ribbon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRibbonBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // first absent view; with guidelineStart present but guidelineTop absent, the message names
    // guidelineTop and later views are never searched.
    missingId: {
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

      id = R.id.imgTopTen;
      ImageView imgTopTen = ViewBindings.findChildViewById(rootView, id);
      if (imgTopTen == null) {
        break missingId;
      }

      id = R.id.ivLTop;
      ImageView ivLTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLTop == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      ConstraintLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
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

      // Reached only when all nine lookups found their view; the cast throws ClassCastException if
      // rootView is not a RippleView.
      return new ItemRibbonBinding((RippleView) rootView, guidelineStart, guidelineTop,
          imgBackground, imgTopTen, ivLTop, layoutBackground, layoutMain, llTag, viewBottom);
    }
    // getResourceName turns the int id back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
