/*
 * Binds the item_rcv_ribbon_movie_pass layout: a ConstraintLayout root with a banner image and a
 * second image, imgMoviePassOwned. inflate builds the tree and defers to bind, which checks both
 * images in order and then reuses the root as layoutMain. Fields are final and set once in the
 * private constructor, so a binding always holds the views found at bind time.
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

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;

public final class ItemRcvRibbonMoviePassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgBanner;

  /**
   * Required like the banner: if it is absent, bind throws rather than leaving this field null.
   */
  @NonNull
  public final ImageView imgMoviePassOwned;

  @NonNull
  public final ConstraintLayout layoutMain;

  private ItemRcvRibbonMoviePassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgBanner, @NonNull ImageView imgMoviePassOwned,
      @NonNull ConstraintLayout layoutMain) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.imgMoviePassOwned = imgMoviePassOwned;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvRibbonMoviePassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the result has no parent and no layout params
    // derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvRibbonMoviePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rcv_ribbon_movie_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvRibbonMoviePassBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.imgBanner;
      ShapeableImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // Checked only after imgBanner is found, so a tree lacking both images reports imgBanner.
      id = R.id.imgMoviePassOwned;
      ImageView imgMoviePassOwned = ViewBindings.findChildViewById(rootView, id);
      if (imgMoviePassOwned == null) {
        break missingId;
      }

      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      return new ItemRcvRibbonMoviePassBinding((ConstraintLayout) rootView, imgBanner,
          imgMoviePassOwned, layoutMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, for example one ending in
    // id/imgMoviePassOwned when only that image is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
