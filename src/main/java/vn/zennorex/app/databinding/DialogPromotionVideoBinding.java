/*
 * Gives typed access to the views of the dialog_promotion_video layout, whose root is a
 * NestedScrollView holding a player view, a loading bar and pause, volume and close images.
 * Callers either inflate the layout or pass an existing view to bind. bind resolves all six child
 * views by ID before it builds the binding, so a binding never exists with one of them missing.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.android.player.PlayerView;

import vn.zennorex.app.R;

/**
 * A view binding for the dialog_promotion_video layout. It creates fields for the views based on IDs.
 */
public final class DialogPromotionVideoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnVolume;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar prgLoading;

  private DialogPromotionVideoBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnPause, @NonNull ImageView btnVolume, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout layoutRoot, @NonNull PlayerView playerView,
      @NonNull ProgressBar prgLoading) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.btnVolume = btnVolume;
    this.imgClose = imgClose;
    this.layoutRoot = layoutRoot;
    this.playerView = playerView;
    this.prgLoading = prgLoading;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_promotion_video, parent, false);
    // The inflater was told not to attach, so the root is added here only when asked, and parent
    // must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionVideoBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to that view's ID, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.btnPause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnVolume;
      ImageView btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView fails with a ClassCastException if the layout's
      // top-level view is of another type.
      return new DialogPromotionVideoBinding((NestedScrollView) rootView, btnPause, btnVolume,
          imgClose, layoutRoot, playerView, prgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, for example one ending
    // in btnVolume when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
