/*
 * Gives typed access to the views of item_rcv_favorite_movie. The inflate overloads create the
 * tree and delegate to bind, which looks up imgBackground and the nested layoutFavoriteMovie by id
 * and wraps them with the root. The root ConstraintLayout is stored twice, as rootView and as
 * layoutMain, and bind fails fast with an exception naming the first required id it cannot find.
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

public final class ItemRcvFavoriteMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgBackground;

  /**
   * A ConstraintLayout found below the root, distinct from layoutMain, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutFavoriteMovie;

  @NonNull
  public final ConstraintLayout layoutMain;

  private ItemRcvFavoriteMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgBackground,
      @NonNull ConstraintLayout layoutFavoriteMovie, @NonNull ConstraintLayout layoutMain) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.layoutFavoriteMovie = layoutFavoriteMovie;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvFavoriteMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvFavoriteMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout parameters; the addView below is the
    // single attach point.
    View root = inflater.inflate(R.layout.item_rcv_favorite_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvFavoriteMovieBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left early by break once any lookup returns null; id then still holds the id of
    // that lookup, which the code after the block turns into a readable resource name.
    missingId: {
      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layoutFavoriteMovie;
      ConstraintLayout layoutFavoriteMovie = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavoriteMovie == null) {
        break missingId;
      }

      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      return new ItemRcvFavoriteMovieBinding((ConstraintLayout) rootView, imgBackground,
          layoutFavoriteMovie, layoutMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
