/*
 * Gives typed access to the loading-indicator layout: its root ConstraintLayout and the ImageView
 * inside it. inflate builds the view tree and hands it to bind. bind looks up the image by id and
 * throws with the id's resource name if the image is absent.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class LayoutProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final ConstraintLayout layoutLoading;

  private LayoutProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgProgress, @NonNull ConstraintLayout layoutLoading) {
    this.rootView = rootView;
    this.imgProgress = imgProgress;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root picks up layout params from parent here, but it is added to parent only by the
    // addView below.
    View root = inflater.inflate(R.layout.layout_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgProgress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      // layoutLoading is the root itself rather than a child, so it is taken by a cast instead of
      // a child lookup. As a result, the rootView and layoutLoading fields refer to the same
      // object.
      ConstraintLayout layoutLoading = (ConstraintLayout) rootView;

      return new LayoutProgressViewBinding((ConstraintLayout) rootView, imgProgress,
          layoutLoading);
    }
    // Only the imgProgress lookup can break out of the block, so id always holds R.id.imgProgress
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
