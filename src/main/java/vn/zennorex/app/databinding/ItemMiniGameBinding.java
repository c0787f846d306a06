/*
 * Binding for item_mini_game, holding three ShapeableImageView children, a title TextView, and the
 * ConstraintLayout root that doubles as layoutMain. bind resolves imgBackgroundBlurGift,
 * imgBanner, imgBannerGift, then tvTitle, stopping at the first absent id and throwing a
 * NullPointerException that names it. Both inflate overloads inflate item_mini_game and hand the
 * root to bind, so a layout lacking any of these ids fails at inflation time.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;

public final class ItemMiniGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgBackgroundBlurGift;

  @NonNull
  public final ShapeableImageView imgBanner;

  @NonNull
  public final ShapeableImageView imgBannerGift;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvTitle;

  private ItemMiniGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgBackgroundBlurGift, @NonNull ShapeableImageView imgBanner,
      @NonNull ShapeableImageView imgBannerGift, @NonNull ConstraintLayout layoutMain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBackgroundBlurGift = imgBackgroundBlurGift;
    this.imgBanner = imgBanner;
    this.imgBannerGift = imgBannerGift;
    this.layoutMain = layoutMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiniGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiniGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mini_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniGameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Each step sets id before its lookup; for example if imgBanner is absent, the break leaves
      // id equal to R.id.imgBanner and the message names that resource.
      id = R.id.imgBackgroundBlurGift;
      ShapeableImageView imgBackgroundBlurGift = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundBlurGift == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ShapeableImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgBannerGift;
      ShapeableImageView imgBannerGift = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerGift == null) {
        break missingId;
      }

      // No lookup for layoutMain: it is the root cast to ConstraintLayout, so a wrong root type
      // fails with ClassCastException rather than through the missing-id report.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; rootView appears twice because
      // layoutMain is the root.
      return new ItemMiniGameBinding((ConstraintLayout) rootView, imgBackgroundBlurGift, imgBanner,
          imgBannerGift, layoutMain, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
