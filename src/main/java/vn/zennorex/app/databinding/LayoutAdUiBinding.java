/*
 * Binds the layout_ad_ui layout, a RelativeLayout holding two text views, a progress bar and a
 * ButtonProgressView skip button. inflate loads the layout and hands the root to bind. bind finds
 * the four children in order and constructs the holder, throwing a NullPointerException that names
 * the first id it could not find. Unlike the widget bindings, no field refers to the root itself;
 * it is reachable only through getRoot.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

public final class LayoutAdUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adLeanMore;

  @NonNull
  public final ProgressBar adProgressBar;

  @NonNull
  public final ButtonProgressView adSkipButton;

  @NonNull
  public final TextView adTimeProgress;

  private LayoutAdUiBinding(@NonNull RelativeLayout rootView, @NonNull TextView adLeanMore,
      @NonNull ProgressBar adProgressBar, @NonNull ButtonProgressView adSkipButton,
      @NonNull TextView adTimeProgress) {
    this.rootView = rootView;
    this.adLeanMore = adLeanMore;
    this.adProgressBar = adProgressBar;
    this.adSkipButton = adSkipButton;
    this.adTimeProgress = adTimeProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the root here; joining the parent is a separate addView
    // that runs only for a true attachToParent.
    View root = inflater.inflate(R.layout.layout_ad_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdUiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.adLeanMore;
      TextView adLeanMore = ViewBindings.findChildViewById(rootView, id);
      if (adLeanMore == null) {
        break missingId;
      }

      id = R.id.adProgressBar;
      ProgressBar adProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (adProgressBar == null) {
        break missingId;
      }

      // findChildViewById's result is cast to the declared type, so a view of another class under
      // adSkipButton throws ClassCastException instead of the missing-view error.
      id = R.id.adSkipButton;
      ButtonProgressView adSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (adSkipButton == null) {
        break missingId;
      }

      id = R.id.adTimeProgress;
      TextView adTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (adTimeProgress == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the root cast needs a RelativeLayout.
      return new LayoutAdUiBinding((RelativeLayout) rootView, adLeanMore, adProgressBar,
          adSkipButton, adTimeProgress);
    }
    // Converts the id held at the break into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
