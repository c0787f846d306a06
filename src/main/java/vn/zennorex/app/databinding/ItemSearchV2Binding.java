/*
 * Binds the item_search_v2 layout into typed references for its ConstraintLayout root and six
 * views below it. Inflation delegates to bind, which looks the children up by id one at a time,
 * aborts at the first absent one and throws with its resource name. layoutMain is the root itself
 * rather than a looked-up child, so it needs no null check.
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

public final class ItemSearchV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private ItemSearchV2Binding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params during inflation; the explicit addView runs when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchV2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Because id is assigned before every search, a break here leaves it holding the first missing
    // view; if only viewBottom were absent, the message would name viewBottom after the five
    // earlier lookups had succeeded.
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

      id = R.id.ivLTop;
      ImageView ivLTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLTop == null) {
        break missingId;
      }

      // No lookup and no id assignment: the root is reused as layoutMain, and the cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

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

      return new ItemSearchV2Binding((ConstraintLayout) rootView, guidelineStart, guidelineTop,
          imgBackground, ivLTop, layoutMain, llTag, viewBottom);
    }
    // Converts the int id into its full resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
