/*
 * Wraps the inflated test_activty layout: a ConstraintLayout root holding a frame container and a
 * price row of three text views. inflate() inflates the layout detached and attaches it manually
 * if asked, then passes the root to bind(). bind() looks up each child in order and throws, naming
 * the first missing ID, before any instance exists.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class TestActivtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flmain;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final GlxTextViewRegular tvPriceLabel;

  @NonNull
  public final GlxTextViewRegular tvPriceValue;

  @NonNull
  public final GlxTextViewRegular tvTitlePrice;

  /**
   * Only bind() calls this, after every lookup has returned non-null.
   */
  private TestActivtyBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flmain,
      @NonNull LinearLayout llPrice, @NonNull GlxTextViewRegular tvPriceLabel,
      @NonNull GlxTextViewRegular tvPriceValue, @NonNull GlxTextViewRegular tvTitlePrice) {
    this.rootView = rootView;
    this.flmain = flmain;
    this.llPrice = llPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceValue = tvPriceValue;
    this.tvTitlePrice = tvTitlePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is left to the caller-controlled step
    // below. This way bind() receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.test_activty, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivtyBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks here with id still set, so the error below names that view. For
    // example, a missing tv_price_value reports that ID, and tv_title_price is never checked.
    missingId: {
      id = R.id.flmain;
      FrameLayout flmain = rootView.findViewById(id);
      if (flmain == null) {
        break missingId;
      }

      // Resource IDs use snake_case (ll_price), while the fields use camelCase (llPrice). Renaming
      // an ID in the layout requires changing the lookup here.
      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      GlxTextViewRegular tvPriceLabel = rootView.findViewById(id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      GlxTextViewRegular tvPriceValue = rootView.findViewById(id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      GlxTextViewRegular tvTitlePrice = rootView.findViewById(id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // after all children were found.
      return new TestActivtyBinding((ConstraintLayout) rootView, flmain, llPrice, tvPriceLabel,
          tvPriceValue, tvTitlePrice);
    }
    // Resolves the numeric ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
