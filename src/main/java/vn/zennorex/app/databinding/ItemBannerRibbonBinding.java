/*
 * Binds a banner ribbon item whose ConstraintLayout root holds a single banner image. The inflate
 * overloads inflate item_banner_ribbon and pass the root to bind. bind looks up the image by id,
 * reuses the root as layoutMain, and builds the instance. A missing image throws a
 * NullPointerException naming its id.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class ItemBannerRibbonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ConstraintLayout layoutMain;

  private ItemBannerRibbonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBanner,
      @NonNull ConstraintLayout layoutMain) {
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
  public static ItemBannerRibbonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerRibbonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the item itself; the optional addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_banner_ribbon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerRibbonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgBanner;
      // Returns null when no descendant carries imgBanner's id, which ends the block and leads to
      // the error below.
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // The root doubles as layoutMain; this cast comes after the image lookup, so a missing image
      // is reported before any ClassCastException on a wrong root type.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      return new ItemBannerRibbonBinding((ConstraintLayout) rootView, imgBanner, layoutMain);
    }
    // Converts the missing id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
