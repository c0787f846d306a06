/*
 * Binds the quick-login confirm dialog layout, giving typed access to its cancel and confirm
 * buttons, the bottom button row and the title and message texts. Views come from inflate, which
 * inflates the layout, optionally attaches it and then binds, or from bind called directly on an
 * already inflated root. Binding is all-or-nothing: every child must be present, and the first
 * missing one ends the call with an exception naming it.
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

public final class DialogConfirmQuickLoginBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnCancel;

  @NonNull
  public final ButtonProgressView btnConfirm;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogConfirmQuickLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnCancel, @NonNull ButtonProgressView btnConfirm,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout llBottomButton,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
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
  public static DialogConfirmQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives correct layout params yet returns
    // the inflated root itself for bind.
    View root = inflater.inflate(R.layout.dialog_confirm_quick_login, parent, false);
    // addView runs only on request and needs a non-null parent. The root has no parent yet,
    // because the inflate call above did not attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmQuickLoginBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction; id then holds the first ID that could not be
    // resolved.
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

      // Six children resolved in order, from btnCancel to tvTitle; the root view is cast to
      // ConstraintLayout before construction.
      return new DialogConfirmQuickLoginBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          layoutRoot, llBottomButton, tvMessage, tvTitle);
    }
    // getResourceName gives the full name of the failed ID. For example, if llBottomButton is
    // missing, the message ends with id/llBottomButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
