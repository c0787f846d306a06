/*
 * Wraps the layout_shimmer_top_category_search layout: a ShimmerFrameLayout root exposed as
 * shimmerLayout plus one TextView, view1. The inflate overloads end in bind, which casts the root,
 * then looks up view1 by ID and throws with its resource name if it is absent.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.zennorex.app.R;

public final class LayoutShimmerTopCategorySearchBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView view1;

  private LayoutShimmerTopCategorySearchBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView view1) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerTopCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerTopCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind receives the shimmer root, not the parent. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_shimmer_top_category_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerTopCategorySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a ShimmerFrameLayout throws
      // ClassCastException and never reaches the missing-ID error. shimmerLayout is the same
      // object that getRoot returns.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new LayoutShimmerTopCategorySearchBinding((ShimmerFrameLayout) rootView, shimmerLayout,
          view1);
    }
    // Only reached when view1 was not found, so id here is always R.id.view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
