/*
 * Gives typed access to the five required children of the dialog_confirm_try_again layout and to
 * its root. Inflation goes through inflate, which hands the new tree to bind. bind searches for
 * each child in declaration order, remembering the current id so that a failure can report the
 * first missing view. Only a complete set of views reaches the private constructor, so no public
 * field of a built binding is null.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

public final class DialogConfirmTryAgainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnCancel;

  @NonNull
  public final ButtonProgressView btnTryAgain;

  /**
   * Searched for below the root, so it is a separate view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final TextView tvTitle;

  private DialogConfirmTryAgainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnCancel, @NonNull ButtonProgressView btnTryAgain,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout llBottomButton,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnTryAgain = btnTryAgain;
    this.layoutRoot = layoutRoot;
    this.llBottomButton = llBottomButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmTryAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot() wherever
    // the dialog needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmTryAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached by the inflater itself, so the returned view is always the layout
    // root; attaching happens by hand below. A true flag with a null parent cannot work.
    View root = inflater.inflate(R.layout.dialog_confirm_try_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmTryAgainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // The two buttons are looked up separately by their own ids, so swapping their ids in the
      // layout would swap which field each ends up in, with no error raised.
      ButtonProgressView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      ButtonProgressView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogConfirmTryAgainBinding((ConstraintLayout) rootView, btnCancel, btnTryAgain,
          layoutRoot, llBottomButton, tvTitle);
    }
    // id still holds the id that was being searched for when the break happened, and its resource
    // name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
