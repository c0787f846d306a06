/*
 * Exposes the views of the choose-favorite-movie layout as typed fields. The two buttons, the list
 * view and the progress bar are required, while the two title views may be absent. Either inflate
 * overload creates the tree and passes it to bind. bind throws at the first required view it
 * cannot find, but a missing title view only leaves its field null.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView;

public final class FragmentChooseFavoriteMovieBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top view must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnCancel;

  @NonNull
  public final ButtonProgressView btnFinish;

  @NonNull
  public final LayoutRecyclerCustomView layoutRecyclerCustomView;

  @NonNull
  public final ProgressBar prbLoading;

  /**
   * Null when the inflated layout has no view with this id, so callers must check it before use;
   * tvTitle below follows the same rule.
   */
  @Nullable
  public final TextView tvSubTitle;

  @Nullable
  public final TextView tvTitle;

  private FragmentChooseFavoriteMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnCancel, @NonNull ButtonProgressView btnFinish,
      @NonNull LayoutRecyclerCustomView layoutRecyclerCustomView, @NonNull ProgressBar prbLoading,
      @Nullable TextView tvSubTitle, @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFinish = btnFinish;
    this.layoutRecyclerCustomView = layoutRecyclerCustomView;
    this.prbLoading = prbLoading;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root is neither attached nor given
   * container layout params.
   */
  @NonNull
  public static FragmentChooseFavoriteMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * otherwise parent only supplies layout params.
   */
  @NonNull
  public static FragmentChooseFavoriteMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_favorite_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required views are checked in declaration order and only the first absent one is reported. For
   * example, a missing btnFinish produces its name even if prbLoading is also absent.
   */
  @NonNull
  public static FragmentChooseFavoriteMovieBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      ButtonProgressView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      ButtonProgressView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.layoutRecyclerCustomView;
      LayoutRecyclerCustomView layoutRecyclerCustomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerCustomView == null) {
        break missingId;
      }

      id = R.id.prbLoading;
      ProgressBar prbLoading = ViewBindings.findChildViewById(rootView, id);
      if (prbLoading == null) {
        break missingId;
      }

      // The title views are optional and may be null.
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);

      // No null check follows either title lookup, so neither can reach the error path.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);

      return new FragmentChooseFavoriteMovieBinding((ConstraintLayout) rootView, btnCancel,
          btnFinish, layoutRecyclerCustomView, prbLoading, tvSubTitle, tvTitle);
    }
    // id holds the id of the failed required lookup; getResourceName turns it into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
