/*
 * Binds the email verification layout, with its OTP entry, resend, help and change-account
 * buttons, under a LinearLayout root. The inflate overloads build the tree from
 * R.layout.fragment_verify_email_account and pass the root to bind. bind resolves eleven children
 * by id plus the root itself, then builds the binding through the private constructor. Any absent
 * id makes bind throw, so callers get either every view or an exception.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.customview.otp.OtpView;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class FragmentVerifyEmailAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as layoutRoot, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeEmailAccount;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final ButtonProgressView btnResend;

  @NonNull
  public final OtpView etOTP;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogoToolbar;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout llInputForm;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GlxTextViewRegular tvSubTitle;

  private FragmentVerifyEmailAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeEmailAccount, @NonNull Button btnHelp,
      @NonNull ButtonProgressView btnResend, @NonNull OtpView etOTP, @NonNull ImageView imgBack,
      @NonNull ImageView imgLogoToolbar, @NonNull ConstraintLayout layoutMain,
      @NonNull LinearLayout layoutRoot, @NonNull RelativeLayout layoutToolbar,
      @NonNull LinearLayout llInputForm, @NonNull NestedScrollView scrollView,
      @NonNull GlxTextViewRegular tvSubTitle) {
    this.rootView = rootView;
    this.btnChangeEmailAccount = btnChangeEmailAccount;
    this.btnHelp = btnHelp;
    this.btnResend = btnResend;
    this.etOTP = etOTP;
    this.imgBack = imgBack;
    this.imgLogoToolbar = imgLogoToolbar;
    this.layoutMain = layoutMain;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.llInputForm = llInputForm;
    this.scrollView = scrollView;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyEmailAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyEmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from the parent but is not attached by the inflater. The
    // addView below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_verify_email_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyEmailAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each null lookup breaks out of this labeled block past the return. Only the first missing
    // view, in the order looked up here, reaches the message.
    missingId: {
      id = R.id.btnChangeEmailAccount;
      Button btnChangeEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeEmailAccount == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnResend;
      ButtonProgressView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.etOTP;
      // etOTP is an OtpView; the generic lookup infers that type from the variable, so a view of
      // another type under this id fails the cast.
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

      // The root stands in as layoutRoot by cast rather than lookup, so it cannot be reported
      // missing. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.llInputForm;
      // Unlike in the phone sign-in binding, llInputForm here is a LinearLayout, so the layout's
      // element type must match.
      LinearLayout llInputForm = ViewBindings.findChildViewById(rootView, id);
      if (llInputForm == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      GlxTextViewRegular tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only after all eleven child lookups succeed.
      return new FragmentVerifyEmailAccountBinding((LinearLayout) rootView, btnChangeEmailAccount,
          btnHelp, btnResend, etOTP, imgBack, imgLogoToolbar, layoutMain, layoutRoot, layoutToolbar,
          llInputForm, scrollView, tvSubTitle);
    }
    // Example: if btnResend is absent, id still equals R.id.btnResend, and getResourceName gives
    // its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
