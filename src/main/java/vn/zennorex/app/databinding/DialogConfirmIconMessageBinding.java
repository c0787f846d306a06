/*
 * Binds the dialog_confirm_icon_message layout, which has a close button, an icon, an inner
 * layoutRoot and a message text but no title. The inflate overloads produce the view tree and hand
 * it to bind. bind confirms all four views exist by id before constructing the binding. A missing
 * view makes bind throw instead of returning a partial binding.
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
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

/**
 * View binding for dialog_confirm_icon_message.
 */
public final class DialogConfirmIconMessageBinding implements ViewBinding {
  /**
   * The view passed to bind, typed as ConstraintLayout; getRoot returns exactly this instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvMessage;

  private DialogConfirmIconMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonProgressView btnClose, @NonNull ImageView imgIcon, @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgIcon = imgIcon;
    this.layoutRoot = layoutRoot;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmIconMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmIconMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the result, which is what bind expects
    // to receive.
    View root = inflater.inflate(R.layout.dialog_confirm_icon_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmIconMessageBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btnClose, imgIcon, layoutRoot, tvMessage. If layoutRoot is not found, id is
    // R.id.layoutRoot at the break, and tvMessage is never searched.
    missingId: {
      id = R.id.btnClose;
      ButtonProgressView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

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

      // Throws ClassCastException when the root view is not a ConstraintLayout.
      return new DialogConfirmIconMessageBinding((ConstraintLayout) rootView, btnClose, imgIcon, layoutRoot, tvMessage);
    }
    // Runs only after a break; the id's resource name makes the exception message point to the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
