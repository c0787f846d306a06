/*
 * Binds the server-maintenance dialog layout: a root ConstraintLayout with a top Guideline, an
 * ImageView, a TextView and an inner ConstraintLayout. inflate hands the root to bind, which
 * checks the four children in order. bind either builds the binding or throws with the resource
 * name of the first missing id. layoutMain is the root itself, so it and getRoot return the same
 * object.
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

public final class DialogServerMaintenanceBinding implements ViewBinding {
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
  public final TextView tvTimeServerMaintenance;

  private DialogServerMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTop, @NonNull ImageView imgIcon,
      @NonNull ConstraintLayout layoutMain, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView tvTimeServerMaintenance) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.imgIcon = imgIcon;
    this.layoutMain = layoutMain;
    this.layoutRoot = layoutRoot;
    this.tvTimeServerMaintenance = tvTimeServerMaintenance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServerMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServerMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. attachToParent is honoured by the addView below,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_server_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServerMaintenanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw with id set to that view. A layout without imgIcon
    // passes guidelineTop, fails at imgIcon, and the message names imgIcon.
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

      // The root is used directly as layoutMain; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tvTimeServerMaintenance;
      TextView tvTimeServerMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeServerMaintenance == null) {
        break missingId;
      }

      // The root cast repeats the one made for layoutMain, so rootView and layoutMain hold the
      // same view.
      return new DialogServerMaintenanceBinding((ConstraintLayout) rootView, guidelineTop, imgIcon,
          layoutMain, layoutRoot, tvTimeServerMaintenance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
