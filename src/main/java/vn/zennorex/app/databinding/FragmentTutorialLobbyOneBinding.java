/*
 * Binds the first tutorial lobby layout: a tutorial image and a cancel text view under a
 * ConstraintLayout root. inflate builds the tree from R.layout.fragment_tutorial_lobby_one and
 * passes its root to bind. bind returns a binding only if both children are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class FragmentTutorialLobbyOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTutorial;

  @NonNull
  public final TextView tvCancel;

  private FragmentTutorialLobbyOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTutorial, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.imgTutorial = imgTutorial;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialLobbyOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialLobbyOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params. The
    // optional addView then attaches it once.
    View root = inflater.inflate(R.layout.fragment_tutorial_lobby_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialLobbyOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // imgTutorial is looked up before tvCancel. If both are absent, only imgTutorial is reported,
    // since the first null breaks out of the block.
    missingId: {
      id = R.id.imgTutorial;
      ImageView imgTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgTutorial == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentTutorialLobbyOneBinding((ConstraintLayout) rootView, imgTutorial,
          tvCancel);
    }
    // id still holds the failing lookup, e.g. R.id.tvCancel when only the cancel view is absent.
    // It is expanded into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
