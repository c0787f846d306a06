/*
 * Binds the dialog_confirm_age_to_access_movie_store layout to typed fields for two
 * ButtonProgressView buttons, an inner ConstraintLayout and a LinearLayout under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind checks all four children before
 * the private constructor runs, so an instance exists only when every view was found.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

public final class DialogConfirmAgeToAccessMovieStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnCancel;

  @NonNull
  public final ButtonProgressView btnConfirm;

  /**
   * Taken from the root's descendants, so it is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomButton;

  private DialogConfirmAgeToAccessMovieStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnCancel, @NonNull ButtonProgressView btnConfirm,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout llBottomButton) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layoutRoot = layoutRoot;
    this.llBottomButton = llBottomButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmAgeToAccessMovieStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmAgeToAccessMovieStoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root. A parent, if present, only provides layout
    // parameters, and attaching via addView needs it to be non-null.
    View root = inflater.inflate(R.layout.dialog_confirm_age_to_access_movie_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmAgeToAccessMovieStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in field order, and the first that returns null exits with id naming it.
    // For example, id is R.id.btnConfirm when btnCancel is found but btnConfirm is not.
    missingId: {
      id = R.id.btnCancel;
      ButtonProgressView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ButtonProgressView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.llBottomButton;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      // Reached only if all four views were found. A root other than a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new DialogConfirmAgeToAccessMovieStoreBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, layoutRoot, llBottomButton);
    }
    // Names the missing view by its resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
