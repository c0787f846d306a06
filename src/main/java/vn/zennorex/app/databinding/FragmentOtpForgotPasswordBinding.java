/*
 * Wraps the view tree of the fragment_otp_forgot_password layout so callers reach its thirteen
 * views through typed final fields. Either inflate overload inflates the layout and hands the root
 * to bind. bind looks up the children in a fixed order and takes one view, layoutRoot, straight
 * from the root itself. It builds the object only when every lookup succeeded, and otherwise
 * throws with the name of the first missing id. Once built, the binding holds references only, and
 * getRoot returns the LinearLayout to place on screen.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.customview.otp.OtpView;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class FragmentOtpForgotPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePhone;

  @NonNull
  public final ButtonProgressView btnResendOTP;

  @NonNull
  public final Button btnSendOTPType;

  @NonNull
  public final OtpView etOTP;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogoToolbar;

  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * Holds the same object as rootView, because bind fills it from the root argument rather than
   * from a child search.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llInputForm;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final GlxTextViewRegular tvSubTitle;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every field
   * passed here was found and is non-null.
   */
  private FragmentOtpForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangePhone, @NonNull ButtonProgressView btnResendOTP,
      @NonNull Button btnSendOTPType, @NonNull OtpView etOTP, @NonNull ImageView imgBack,
      @NonNull ImageView imgLogoToolbar, @NonNull ConstraintLayout layoutMain,
      @NonNull LinearLayout layoutRoot, @NonNull RelativeLayout layoutToolbar,
      @NonNull LinearLayout llBottomButton, @NonNull LinearLayout llInputForm,
      @NonNull TextView tvError, @NonNull GlxTextViewRegular tvSubTitle) {
    this.rootView = rootView;
    this.btnChangePhone = btnChangePhone;
    this.btnResendOTP = btnResendOTP;
    this.btnSendOTPType = btnSendOTPType;
    this.etOTP = etOTP;
    this.imgBack = imgBack;
    this.imgLogoToolbar = imgLogoToolbar;
    this.layoutMain = layoutMain;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.llBottomButton = llBottomButton;
    this.llInputForm = llInputForm;
    this.tvError = tvError;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root has no container LayoutParams until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies LayoutParams and any
    // add happens explicitly below. With attachToParent true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_otp_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so breaking out of this block leaves id pointing
    // at the view that was absent. findChildViewById scans only the root's descendants and returns
    // null on no match.
    missingId: {
      id = R.id.btnChangePhone;
      Button btnChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhone == null) {
        break missingId;
      }

      id = R.id.btnResendOTP;
      ButtonProgressView btnResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOTP == null) {
        break missingId;
      }

      id = R.id.btnSendOTPType;
      Button btnSendOTPType = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOTPType == null) {
        break missingId;
      }

      id = R.id.etOTP;
      OtpView etOTP = ViewBindings.findChildViewById(rootView, id);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgLogoToolbar;
      ImageView imgLogoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoToolbar == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // Taken from the argument instead of looked up, because a descendant-only search cannot
      // return the root itself. This cast throws ClassCastException before the remaining lookups
      // run if the root is not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.llBottomButton;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.llInputForm;
      LinearLayout llInputForm = ViewBindings.findChildViewById(rootView, id);
      if (llInputForm == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      GlxTextViewRegular tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // rootView and layoutRoot both receive the same root object, so code may use either one.
      return new FragmentOtpForgotPasswordBinding((LinearLayout) rootView, btnChangePhone,
          btnResendOTP, btnSendOTPType, etOTP, imgBack, imgLogoToolbar, layoutMain, layoutRoot,
          layoutToolbar, llBottomButton, llInputForm, tvError, tvSubTitle);
    }
    // Reached only by a break. For example, if btnSendOTPType were absent, the first two lookups
    // succeed, id holds R.id.btnSendOTPType, and the message ends with that resource's full name
    // in package:id/btnSendOTPType form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
