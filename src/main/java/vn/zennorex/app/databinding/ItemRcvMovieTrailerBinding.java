/*
 * Binds item_rcv_movie_trailer, exposing ivDes, tvTitle and the root ConstraintLayout as
 * layoutMain. inflate builds the tree and defers to bind, which does the lookups and the root cast
 * in the order the fields are declared and throws on the first missing child.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class ItemRcvMovieTrailerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDes;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvTitle;

  private ItemRcvMovieTrailerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDes,
      @NonNull ConstraintLayout layoutMain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDes = ivDes;
    this.layoutMain = layoutMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as layoutMain.
    return rootView;
  }

  @NonNull
  public static ItemRcvMovieTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since the root is added with
   * parent.addView.
   */
  @NonNull
  public static ItemRcvMovieTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rcv_movie_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvMovieTrailerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivDes;
      ImageView ivDes = ViewBindings.findChildViewById(rootView, id);
      if (ivDes == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a non-ConstraintLayout root with ivDes present
      // fails here with ClassCastException before tvTitle is checked.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRcvMovieTrailerBinding((ConstraintLayout) rootView, ivDes, layoutMain,
          tvTitle);
    }
    // Reached only through a break; id holds R.id.ivDes or R.id.tvTitle, whichever returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
