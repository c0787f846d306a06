/*
 * Binds the dialog_confirm_account_verification layout to typed fields: a ConstraintLayout root
 * with two Buttons, a ButtonProgressView, a Guideline, an inner ConstraintLayout, a LinearLayout
 * and two TextViews. Inflation goes through the three-argument inflate, which always ends in bind.
 * bind resolves every required child by ID before calling the private constructor, so no field is
 * ever left null. Callers read the public fields directly and use getRoot as the content view.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

public final class DialogConfirmAccountVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangePhone;

  /**
   * bind assigns the lookup result to this type, so a view at R.id.btnConfirm that is not a
   * ButtonProgressView throws ClassCastException there.
   */
  @NonNull
  public final ButtonProgressView btnConfirm;

  @NonNull
  public final Button btnSendOTPType;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSubTitle;

  private DialogConfirmAccountVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangePhone, @NonNull ButtonProgressView btnConfirm,
      @NonNull Button btnSendOTPType, @NonNull Guideline guideline,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout llBottomButton,
      @NonNull TextView tvError, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnChangePhone = btnChangePhone;
    this.btnConfirm = btnConfirm;
    this.btnSendOTPType = btnSendOTPType;
    this.guideline = guideline;
    this.layoutContent = layoutContent;
    this.llBottomButton = llBottomButton;
    this.tvError = tvError;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmAccountVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout
    // parameters by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmAccountVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching is left to addView
    // below, so inflate returns the layout's own root rather than the parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_confirm_account_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmAccountVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first missing view. If guideline and tvError were
    // both absent, only guideline would be reported because it is checked first.
    missingId: {
      id = R.id.btnChangePhone;
      Button btnChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhone == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ButtonProgressView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSendOTPType;
      Button btnSendOTPType = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOTPType == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.llBottomButton;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. rootView must itself be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new DialogConfirmAccountVerificationBinding((ConstraintLayout) rootView, btnChangePhone,
          btnConfirm, btnSendOTPType, guideline, layoutContent, llBottomButton, tvError, tvSubTitle);
    }
    // id holds the ID of the lookup that failed, so its resource name identifies the missing view
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
