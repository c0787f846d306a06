/*
 * Binds the fragment_list_movie_related_movie_pass layout, a ConstraintLayout root with a
 * ProgressBar and a RecyclerView, to typed fields. inflate produces the tree and hands its root to
 * bind. bind finds prbLoading and then rcvListMovie by id, and either builds the binding or throws
 * naming the first missing view.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class FragmentListMovieRelatedMoviePassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar prbLoading;

  @NonNull
  public final RecyclerView rcvListMovie;

  private FragmentListMovieRelatedMoviePassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar prbLoading, @NonNull RecyclerView rcvListMovie) {
    this.rootView = rootView;
    this.prbLoading = prbLoading;
    this.rcvListMovie = rcvListMovie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and false, so the result is not
   * attached to anything.
   */
  @NonNull
  public static FragmentListMovieRelatedMoviePassBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMovieRelatedMoviePassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_movie_related_movie_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is the layout root and must be a ConstraintLayout. The two children are found below
   * it by id, and the cast happens only after both are found.
   */
  @NonNull
  public static FragmentListMovieRelatedMoviePassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.prbLoading;
      ProgressBar prbLoading = ViewBindings.findChildViewById(rootView, id);
      if (prbLoading == null) {
        break missingId;
      }

      id = R.id.rcvListMovie;
      RecyclerView rcvListMovie = ViewBindings.findChildViewById(rootView, id);
      if (rcvListMovie == null) {
        break missingId;
      }

      return new FragmentListMovieRelatedMoviePassBinding((ConstraintLayout) rootView, prbLoading,
          rcvListMovie);
    }
    // Both views are required, so a layout without either one fails here at bind time rather than
    // later through a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
