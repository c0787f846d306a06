/*
 * Binds the item_rcv_ribbon_film_award_wining_film layout, a ConstraintLayout root holding one
 * required banner image. bind needs just one lookup. layoutMain and rootView both point to the
 * root itself, so callers may use either. inflate funnels into bind, so a tree without imgBanner
 * throws there instead of returning a binding.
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

public final class ItemRcvRibbonFilmAwardWiningFilmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgBanner;

  @NonNull
  public final ConstraintLayout layoutMain;

  private ItemRcvRibbonFilmAwardWiningFilmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgBanner, @NonNull ConstraintLayout layoutMain) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvRibbonFilmAwardWiningFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvRibbonFilmAwardWiningFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attach stays false, so the addView below is the
    // only attach, and it runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rcv_ribbon_film_award_wining_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvRibbonFilmAwardWiningFilmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.imgBanner;
      ShapeableImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // layoutMain needs no lookup because it is the root cast again; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      return new ItemRcvRibbonFilmAwardWiningFilmBinding((ConstraintLayout) rootView, imgBanner,
          layoutMain);
    }
    // With only one checked view, id is always R.id.imgBanner when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
