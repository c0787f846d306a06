/*
 * Gives typed access to the views of the confirmation message dialog: a close button, a bottom
 * button row, a message and a title. The inflate overloads create the layout and pass its root to
 * bind. bind looks up each required view in a fixed order and constructs the binding only when all
 * five are found; otherwise it throws a NullPointerException carrying the missing view's resource
 * name.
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

public final class DialogMessageConfirmBinding implements ViewBinding {
  /**
   * The view bind received, kept as the value of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnClose;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and called only at the end of bind after every lookup has succeeded, so each field
   * holds a found view.
   */
  private DialogMessageConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnClose, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout llBottomButton, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutRoot = layoutRoot;
    this.llBottomButton = llBottomButton;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the root free for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given, so inflate returns the layout root itself,
    // which bind then searches. Attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_message_confirm, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.btnClose;
      // Each lookup searches the views under rootView. btnClose is checked first, so it is the one
      // reported if several views are missing.
      ButtonProgressView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given view is not a ConstraintLayout.
      return new DialogMessageConfirmBinding((ConstraintLayout) rootView, btnClose, layoutRoot,
          llBottomButton, tvMessage, tvTitle);
    }
    // id holds the ID of the lookup that failed, and getResourceName turns it into the text
    // appended to the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
