/*
 * Binds dialog_confirm_action_icon to typed fields under a ConstraintLayout root: two
 * ButtonProgressView buttons, an ImageView, an inner ConstraintLayout, a LinearLayout, and message
 * and note TextViews. Callers inflate the layout through one of the two inflate methods or hand an
 * existing tree to bind. Either way, bind finds all seven children by ID and only then calls the
 * private constructor. After construction the fields never change, since each is final.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

public final class DialogConfirmActionIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnCancel;

  @NonNull
  public final ButtonProgressView btnConfirm;

  /**
   * bind assigns the lookup result to this type, so a view at R.id.imgIcon that is not an
   * ImageView throws ClassCastException there.
   */
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNote;

  private DialogConfirmActionIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnCancel, @NonNull ButtonProgressView btnConfirm,
      @NonNull ImageView imgIcon, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout llBottomButton, @NonNull TextView tvMessage, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imgIcon = imgIcon;
    this.layoutRoot = layoutRoot;
    this.llBottomButton = llBottomButton;
    this.tvMessage = tvMessage;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmActionIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root is returned unattached and
    // without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmActionIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the returned view is the layout root
    // and not the parent. The flag is honoured by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_action_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmActionIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if btnCancel, btnConfirm and imgIcon resolve but layoutRoot does not, control
    // leaves this block with id equal to R.id.layoutRoot, and the remaining lookups are skipped.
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

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      return new DialogConfirmActionIconBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          imgIcon, layoutRoot, llBottomButton, tvMessage, tvNote);
    }
    // The failing id is turned into a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
