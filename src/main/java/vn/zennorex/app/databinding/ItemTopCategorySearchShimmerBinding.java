/*
 * Wraps the inflated item_top_category_search_shimmer layout and exposes its two
 * ShapeableImageView children, view1 and view2. The inflate overloads inflate without attaching,
 * optionally add the root to the parent, then call bind. bind finds both children by ID and throws
 * if either is missing before it builds the binding.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;

public final class ItemTopCategorySearchShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView view1;

  @NonNull
  public final ShapeableImageView view2;

  private ItemTopCategorySearchShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView view1, @NonNull ShapeableImageView view2) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopCategorySearchShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopCategorySearchShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root that bind expects. The parent,
    // when given, only supplies layout params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.item_top_category_search_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopCategorySearchShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    // Lookups run in the order view1, then view2. If both are missing, the error names view1, the
    // first one checked.
    missingId: {
      id = R.id.view1;
      ShapeableImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ShapeableImageView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without any lookup, so a layout whose root is another
      // type throws ClassCastException here.
      return new ItemTopCategorySearchShimmerBinding((ConstraintLayout) rootView, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
