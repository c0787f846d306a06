/*
 * Binds the views of R.layout.fragment_notification to typed final fields. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up seven children and null-checks
 * every one, then builds the instance through the private constructor. When a child is missing,
 * bind throws a NullPointerException naming the first absent id instead of returning a partial
 * binding. getRoot returns the root that bind received, cast to ConstraintLayout.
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
import vn.zennorex.app.app_new.ui.views.LayoutErrorView;
import vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgReadAll;

  @NonNull
  public final LayoutErrorView layoutErrorView;

  @NonNull
  public final LayoutRecyclerCustomView layoutRecyclerCustomView;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final ProgressBar pgbLoading;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all seven children; it stores each
   * reference as given.
   */
  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgReadAll, @NonNull LayoutErrorView layoutErrorView,
      @NonNull LayoutRecyclerCustomView layoutRecyclerCustomView,
      @NonNull ConstraintLayout layoutToolbar, @NonNull ProgressBar pgbLoading,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgReadAll = imgReadAll;
    this.layoutErrorView = layoutErrorView;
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
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout root itself; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    // Attaching happens by hand, so parent must be non-null whenever attachToParent is true, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups go in field order, and each one writes its id first, so a break leaves id set to
   * the missing view. Example: with imgBack present and imgReadAll absent, id ends as
   * R.id.imgReadAll, and that name appears in the message.
   */
  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgReadAll;
      ImageView imgReadAll = ViewBindings.findChildViewById(rootView, id);
      if (imgReadAll == null) {
        break missingId;
      }

      id = R.id.layoutErrorView;
      LayoutErrorView layoutErrorView = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorView == null) {
        break missingId;
      }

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

      // The root is cast only after all children are found; a root that is not a ConstraintLayout
      // raises ClassCastException here.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, imgBack, imgReadAll,
          layoutErrorView, layoutRecyclerCustomView, layoutToolbar, pgbLoading, tvTitle);
    }
    // Converts the numeric id to its resource name for the message; this call throws
    // Resources.NotFoundException when no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
