/*
 * Wraps the activity_connect_social layout, keeping its ConstraintLayout root and the
 * FragmentContainerView with id nav_host_connect_social. Both inflate calls end in bind, which
 * finds that container among the root's children and fails at once when it is absent.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

/**
 * View binding for activity_connect_social.
 */
public final class ActivityConnectSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostConnectSocial;

  private ActivityConnectSocialBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView navHostConnectSocial) {
    this.rootView = rootView;
    this.navHostConnectSocial = navHostConnectSocial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params; the
    // view is added to it only when asked.
    View root = inflater.inflate(R.layout.activity_connect_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectSocialBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break reaches the throw below, which names the missing id.
    missingId: {
      id = R.id.nav_host_connect_social;
      FragmentContainerView navHostConnectSocial = ViewBindings.findChildViewById(rootView, id);
      if (navHostConnectSocial == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityConnectSocialBinding((ConstraintLayout) rootView, navHostConnectSocial);
    }
    // getResourceName gives the full package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
