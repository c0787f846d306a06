/*
 * Binds the fragment_list_movie_ribbon layout to typed fields for a toolbar area, a custom
 * recycler view and a loading bar. inflate builds the tree and passes its root to bind. bind
 * resolves six children by id, throws naming the first absent one, and otherwise builds the
 * binding. layoutMain is not a separate child: bind sets it to the root itself, so layoutMain and
 * getRoot give the same ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView;

public final class FragmentListMovieRibbonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIconEnd;

  /**
   * Refers to the same object as rootView, so changes made through either reference act on the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LayoutRecyclerCustomView layoutRecyclerCustomView;

  /**
   * Found by id like the other children; in this layout the toolbar is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final ProgressBar pgbLoading;

  @NonNull
  public final TextView tvTitle;

  private FragmentListMovieRibbonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgIconEnd,
      @NonNull ConstraintLayout layoutMain,
      @NonNull LayoutRecyclerCustomView layoutRecyclerCustomView,
      @NonNull ConstraintLayout layoutToolbar, @NonNull ProgressBar pgbLoading,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgIconEnd = imgIconEnd;
    this.layoutMain = layoutMain;
    this.layoutRecyclerCustomView = layoutRecyclerCustomView;
    this.layoutToolbar = layoutToolbar;
    this.pgbLoading = pgbLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMovieRibbonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params. Attaching is done separately by
   * addView, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentListMovieRibbonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_movie_ribbon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs imgBack, then imgIconEnd, then the root cast for layoutMain, then the remaining four
   * lookups. Each break leaves id at the view that was not found.
   */
  @NonNull
  public static FragmentListMovieRibbonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgIconEnd;
      ImageView imgIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgIconEnd == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself serves as layoutMain, so this entry can
      // never cause the missing-view exception. The cast does require rootView to be a
      // ConstraintLayout; otherwise it throws ClassCastException before the later lookups run.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.layoutRecyclerCustomView;
      LayoutRecyclerCustomView layoutRecyclerCustomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerCustomView == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.pgbLoading;
      ProgressBar pgbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgbLoading == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The rootView and layoutMain passed here are the same view.
      return new FragmentListMovieRibbonBinding((ConstraintLayout) rootView, imgBack, imgIconEnd,
          layoutMain, layoutRecyclerCustomView, layoutToolbar, pgbLoading, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
