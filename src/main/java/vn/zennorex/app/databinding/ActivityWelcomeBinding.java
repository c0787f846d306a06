/*
 * Holds typed references to the views of the activity_welcome layout: a root ConstraintLayout, a
 * LinearLayout and a FragmentContainerView. Both inflate methods inflate the layout and pass its
 * root to bind. bind looks up each child by id and either builds the holder or throws when a child
 * is absent.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * Same object as rootView, but this copy is the one getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FragmentContainerView navHostWelcome;

  @NonNull
  public final ConstraintLayout rootView;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayout layoutContent, @NonNull FragmentContainerView navHostWelcome,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.layoutContent = layoutContent;
    this.navHostWelcome = navHostWelcome;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the inflater returns the layout's own root rather than
    // the parent. If attachment is asked for, it is done by hand next.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found. For example, a missing nav host leaves id at R.id.nav_host_welcome.
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.nav_host_welcome;
      FragmentContainerView navHostWelcome = ViewBindings.findChildViewById(rootView, id);
      if (navHostWelcome == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, layoutContent,
          navHostWelcome, rootView_);
    }
    // Reached only through a break. The message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
