/*
 * Exposes the views of the choose-avatar layout as typed final fields. Each inflate overload
 * creates the view tree and passes it to bind. bind finds each required view below the root in a
 * fixed order. At the first absent one it throws with that view's resource name, so no binding is
 * ever returned with a null field.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView;

public final class FragmentChooseAvatarBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top view must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LayoutRecyclerCustomView layoutRecyclerCustomView;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ProgressBar prbLoading;

  @NonNull
  public final TextView tvTitleToolbar;

  private FragmentChooseAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull LayoutRecyclerCustomView layoutRecyclerCustomView,
      @NonNull RelativeLayout layoutToolbar, @NonNull ProgressBar prbLoading,
      @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutRecyclerCustomView = layoutRecyclerCustomView;
    this.layoutToolbar = layoutToolbar;
    this.prbLoading = prbLoading;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, which leaves the root without container layout
   * params.
   */
  @NonNull
  public static FragmentChooseAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params while the inflater does not attach. When attachToParent is
   * true, parent must be non-null because addView is then called on it.
   */
  @NonNull
  public static FragmentChooseAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if imgBack and layoutRecyclerCustomView are present but layoutToolbar is not, the
   * block is left with id equal to R.id.layoutToolbar, and the lookups for prbLoading and
   * tvTitleToolbar never run.
   */
  @NonNull
  public static FragmentChooseAvatarBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutRecyclerCustomView;
      LayoutRecyclerCustomView layoutRecyclerCustomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerCustomView == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.prbLoading;
      ProgressBar prbLoading = ViewBindings.findChildViewById(rootView, id);
      if (prbLoading == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // Every lookup succeeded here, so all fields passed in are non-null.
      return new FragmentChooseAvatarBinding((ConstraintLayout) rootView, imgBack,
          layoutRecyclerCustomView, layoutToolbar, prbLoading, tvTitleToolbar);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
