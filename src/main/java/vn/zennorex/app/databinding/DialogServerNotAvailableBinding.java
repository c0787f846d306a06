/*
 * Binds the server-not-available dialog layout: a root ConstraintLayout with a top Guideline, an
 * ImageView, a message TextView and an inner ConstraintLayout. Each inflate overload passes the
 * root to bind, which checks the four children in order. bind either returns the binding or throws
 * with the resource name of the first missing id. layoutMain is the root itself and equals
 * getRoot.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class DialogServerNotAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvMessage;

  private DialogServerNotAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTop, @NonNull ImageView imgIcon,
      @NonNull ConstraintLayout layoutMain, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.imgIcon = imgIcon;
    this.layoutMain = layoutMain;
    this.layoutRoot = layoutRoot;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServerNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServerNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_server_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServerNotAvailableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw. If tvMessage alone is missing, the other three
    // succeed and the message names tvMessage.
    missingId: {
      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // layoutMain is the root itself, not a looked-up child; a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogServerNotAvailableBinding((ConstraintLayout) rootView, guidelineTop, imgIcon,
          layoutMain, layoutRoot, tvMessage);
    }
    // Only reached after a break, so id names the missing view; getResourceName makes it readable
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
