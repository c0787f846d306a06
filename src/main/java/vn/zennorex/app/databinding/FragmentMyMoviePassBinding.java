/*
 * Binds the views of R.layout.fragment_my_movie_pass to typed final fields. inflate builds the
 * view tree and passes its root to bind. bind looks up seven children and null-checks each one
 * before it constructs the binding, so no field is null once bind returns. If any child is
 * missing, a NullPointerException naming its id stops binding.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView;

public final class FragmentMyMoviePassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnActionEmpty;

  @NonNull
  public final Guideline guidelineTopEmpty;

  @NonNull
  public final ImageView imgIconEmpty;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final LayoutRecyclerCustomView layoutRecyclerCustomView;

  @NonNull
  public final ProgressBar pgbLoading;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so instances come only from bind after all seven lookups have succeeded; the
   * arguments are stored as given.
   */
  private FragmentMyMoviePassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnActionEmpty, @NonNull Guideline guidelineTopEmpty,
      @NonNull ImageView imgIconEmpty, @NonNull ConstraintLayout layoutEmpty,
      @NonNull LayoutRecyclerCustomView layoutRecyclerCustomView, @NonNull ProgressBar pgbLoading,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnActionEmpty = btnActionEmpty;
    this.guidelineTopEmpty = guidelineTopEmpty;
    this.imgIconEmpty = imgIconEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutRecyclerCustomView = layoutRecyclerCustomView;
    this.pgbLoading = pgbLoading;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMoviePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMoviePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the layout root comes back instead of parent; parent
    // serves only to build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_my_movie_pass, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and each stores its id first, so the exception names the earliest
   * missing view. For example, if both imgIconEmpty and tvEmpty are absent, only R.id.imgIconEmpty
   * is reported.
   */
  @NonNull
  public static FragmentMyMoviePassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnActionEmpty;
      ButtonProgressView btnActionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnActionEmpty == null) {
        break missingId;
      }

      id = R.id.guidelineTopEmpty;
      Guideline guidelineTopEmpty = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopEmpty == null) {
        break missingId;
      }

      id = R.id.imgIconEmpty;
      ImageView imgIconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgIconEmpty == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutRecyclerCustomView;
      LayoutRecyclerCustomView layoutRecyclerCustomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerCustomView == null) {
        break missingId;
      }

      id = R.id.pgbLoading;
      ProgressBar pgbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgbLoading == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root cast runs only after all children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view exception.
      return new FragmentMyMoviePassBinding((ConstraintLayout) rootView, btnActionEmpty,
          guidelineTopEmpty, imgIconEmpty, layoutEmpty, layoutRecyclerCustomView, pgbLoading,
          tvEmpty);
    }
    // Resolves the numeric id to its resource name for the message; an id with no resource makes
    // this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
