/*
 * Binds the activity_galaxy_play_sso layout to typed view fields: two images, content and loading
 * containers, a loading label and a WebView. inflate loads the layout and passes its root to bind.
 * bind looks up each child by ID in a fixed order and stops at the first one not found. The root
 * must be a LinearLayout and is held twice: as the private rootView that getRoot returns, and as
 * the public layoutRoot.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class ActivityGalaxyPlaySsoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMoveAccessTrade;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutLoading;

  /**
   * Same object as the root view; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTopLoading;

  @NonNull
  public final TextView tvContentLoading;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which passes every view non-null.
   */
  private ActivityGalaxyPlaySsoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgMoveAccessTrade, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutLoading, @NonNull LinearLayout layoutRoot,
      @NonNull RelativeLayout layoutTopLoading, @NonNull TextView tvContentLoading,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgMoveAccessTrade = imgMoveAccessTrade;
    this.layoutContent = layoutContent;
    this.layoutLoading = layoutLoading;
    this.layoutRoot = layoutRoot;
    this.layoutTopLoading = layoutTopLoading;
    this.tvContentLoading = tvContentLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalaxyPlaySsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalaxyPlaySsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation and is added afterwards only when asked, so bind
    // always gets the layout root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_galaxy_play_sso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalaxyPlaySsoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    // id is set before each lookup, so the break leaves the failing ID in it. If
    // imgMoveAccessTrade and webView are both missing, only imgMoveAccessTrade is reported,
    // because it is checked first.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgMoveAccessTrade;
      ImageView imgMoveAccessTrade = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveAccessTrade == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      ConstraintLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // No ID lookup here: the root is the view itself. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutTopLoading;
      RelativeLayout layoutTopLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopLoading == null) {
        break missingId;
      }

      id = R.id.tvContentLoading;
      TextView tvContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLoading == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityGalaxyPlaySsoBinding((LinearLayout) rootView, imgBack, imgMoveAccessTrade,
          layoutContent, layoutLoading, layoutRoot, layoutTopLoading, tvContentLoading, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
