/*
 * Gives typed access to the lobby screen's views through view binding. inflate loads
 * activity_lobby and passes the root to bind. bind looks up each required child by ID and either
 * builds the binding or throws, naming the first ID it could not find. getRoot returns the outer
 * RelativeLayout, while the public rootView field is a separate ConstraintLayout found inside it.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.LayoutProgressView;

@SuppressWarnings("unused")
public final class ActivityLobbyBinding implements ViewBinding {
  /**
   * Outer view returned by getRoot; it is not the same object as rootView below, which is a child
   * with that ID.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LayoutProgressView layoutLoadingAutoActive;

  @NonNull
  public final FragmentContainerView navHostLobby;

  private ActivityLobbyBinding(@NonNull RelativeLayout rootView_, @NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBackground, @NonNull LinearLayout layoutContent,
      @NonNull LayoutProgressView layoutLoadingAutoActive, @NonNull FragmentContainerView navHostLobby) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.layoutContent = layoutContent;
    this.layoutLoadingAutoActive = layoutLoadingAutoActive;
    this.navHostLobby = navHostLobby;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself, so bind receives the
    // layout's own root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLobbyBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break out of the labeled block it still names
    // the missing view. The checks run in a fixed order, so when several views are absent, the
    // first one in this order is the one reported.
    int id;
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutLoadingAutoActive;
      LayoutProgressView layoutLoadingAutoActive = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingAutoActive == null) {
        break missingId;
      }

      id = R.id.nav_host_lobby;
      FragmentContainerView navHostLobby = ViewBindings.findChildViewById(rootView, id);
      if (navHostLobby == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root itself, so this
      // ConstraintLayout must lie inside the RelativeLayout root. It is named rootView2 to avoid
      // clashing with the parameter.
      id = R.id.rootView;
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      // This cast requires the passed view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLobbyBinding((RelativeLayout) rootView, rootView2, imgBackground,
          layoutContent, layoutLoadingAutoActive, navHostLobby);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
