/*
 * Inflates or adopts the home_fragment layout and resolves its seven required child views into
 * final fields, so callers reach them without repeated lookups. Both inflate overloads funnel into
 * bind. bind checks the views in a fixed order and fails fast with the resource name of the first
 * one absent. The layout root must be a ConstraintLayout, because bind casts it. An instance holds
 * nothing else and never changes after construction.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.StatefulLayout;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout clMainHome;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvmain;

  @NonNull
  public final StatefulLayout sfLoadding;

  /**
   * Private, so instances come only through bind, after every view has been found non-null.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout clMainHome, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvmain, @NonNull StatefulLayout sfLoadding) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clMainHome = clMainHome;
    this.collapsingToolbar = collapsingToolbar;
    this.rlBottom = rlBottom;
    this.rlHeader = rlHeader;
    this.rvmain = rvmain;
    this.sfLoadding = sfLoadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree with no parent layout params; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than the
    // parent, which bind needs, so attachment is then done by hand. With attachToParent true, a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the missing view's id. Reaching the return means all seven views were found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clMainHome;
      CoordinatorLayout clMainHome = rootView.findViewById(R.id.clMainHome);
      if (clMainHome == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(R.id.rlBottom);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(R.id.rlHeader);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvmain;
      RecyclerView rvmain = rootView.findViewById(R.id.rvmain);
      if (rvmain == null) {
        break missingId;
      }

      id = R.id.sfLoadding;
      StatefulLayout sfLoadding = rootView.findViewById(R.id.sfLoadding);
      if (sfLoadding == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new HomeFragmentBinding((ConstraintLayout) rootView, appbar, clMainHome,
          collapsingToolbar, rlBottom, rlHeader, rvmain, sfLoadding);
    }
    // getResourceName turns the recorded id into its full resource name for the message. For
    // example, if rvmain is absent, id holds R.id.rvmain and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
