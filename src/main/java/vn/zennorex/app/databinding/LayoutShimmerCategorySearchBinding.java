/*
 * Wraps the layout_shimmer_category_search layout, whose root is a ShimmerFrameLayout and which
 * has no other bound views. bind only checks that the root is non-null and casts it, so rootView
 * and shimmerLayout hold the same object.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.zennorex.app.R;

public final class LayoutShimmerCategorySearchBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private LayoutShimmerCategorySearchBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the shimmer root itself rather than the parent, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shimmer_category_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerCategorySearchBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path. The only failures are a null root here or
    // a root of another type at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

    return new LayoutShimmerCategorySearchBinding((ShimmerFrameLayout) rootView, shimmerLayout);
  }
}
