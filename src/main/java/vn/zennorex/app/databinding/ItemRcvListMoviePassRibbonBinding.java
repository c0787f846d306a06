/*
 * Binds item_rcv_list_movie_pass_ribbon: the inflate overloads create the tree and bind finds
 * imgBanner and imgMoviePassOwned by id, then stores them with the root ConstraintLayout, which
 * also serves as layoutMain. If either image is absent, bind throws with the resource name of the
 * first id that failed rather than returning a partial binding.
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

public final class ItemRcvListMoviePassRibbonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgMoviePassOwned;

  /**
   * Alias of rootView, filled by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  private ItemRcvListMoviePassRibbonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBanner, @NonNull ImageView imgMoviePassOwned,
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
  public static ItemRcvListMoviePassRibbonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvListMoviePassRibbonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches separately, so attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_rcv_list_movie_pass_ribbon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvListMoviePassRibbonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // imgBanner is checked first, so when both images are absent the message names the imgBanner
    // id.
    missingId: {
      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgMoviePassOwned;
      ImageView imgMoviePassOwned = ViewBindings.findChildViewById(rootView, id);
      if (imgMoviePassOwned == null) {
        break missingId;
      }

      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      return new ItemRcvListMoviePassRibbonBinding((ConstraintLayout) rootView, imgBanner,
          imgMoviePassOwned, layoutMain);
    }
    // getResourceName turns the integer id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
