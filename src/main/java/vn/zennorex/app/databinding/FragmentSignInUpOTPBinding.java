/*
 * Binds the one-time-code sign-in layout to typed fields so screens reach its views without their
 * own id lookups. Either inflate overload builds the view tree from the layout resource and passes
 * its root to bind, which looks up every required view in a fixed order and throws on the first
 * one absent. The root itself serves as layoutRoot and is what getRoot returns. After
 * construction, bind also fills five mutable fields from ids that the layout may lack, leaving
 * them null when absent.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.lite.customview.GLXButtonProgress;
import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.customview.otp.OtpView;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class FragmentSignInUpOTPBinding implements ViewBinding {
  /**
   * The inflated root; bind passes the same object again as layoutRoot, so these two fields always
   * refer to one view.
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

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llInputForm;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final GlxTextViewRegular tvSubTitle;

  // Views of the older form of this layout, read by the older screens under ui/fragments.
  @NonNull
  public GLXButtonProgress btnLogin;

  @NonNull
  public TextView tvIntroOtp;

  @NonNull
  public RelativeLayout rlIntroOtp;

  @NonNull
  public Button btnSms;

  @NonNull
  public Button btnAgree;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for each
   * argument.
   */
  private FragmentSignInUpOTPBinding(@NonNull LinearLayout rootView, @NonNull Button btnChangePhone,
      @NonNull ButtonProgressView btnResendOTP, @NonNull Button btnSendOTPType,
      @NonNull OtpView etOTP, @NonNull ImageView imgBack, @NonNull ImageView imgLogoToolbar,
      @NonNull ConstraintLayout layoutMain, @NonNull LinearLayout layoutRoot,
      @NonNull RelativeLayout layoutToolbar, @NonNull LinearLayout llBottomButton,
      @NonNull LinearLayout llInputForm, @NonNull ProgressBar prgLoading, @NonNull TextView tvError,
      @NonNull GlxTextViewRegular tvSubTitle) {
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
    this.prgLoading = prgLoading;
    this.tvError = tvError;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInUpOTPBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so the
    // root's own layout_ attributes are not applied until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInUpOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root instead of
    // parent; the parent is still passed so the root's layout params fit that container. Attaching
    // by hand afterwards means a true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sign_in_up_o_t_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInUpOTPBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that was
    // missing. Checks stop at the first miss: if etOTP is absent, id holds R.id.etOTP, the three
    // views before it were found, and nothing after it is looked up.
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

      // findChildViewById searches only the root's descendants, never the root, so layoutRoot is
      // the root cast directly; a root that is not a LinearLayout throws ClassCastException here
      // instead of the missing-view error.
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

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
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

      FragmentSignInUpOTPBinding binding = new FragmentSignInUpOTPBinding((LinearLayout) rootView, btnChangePhone, btnResendOTP,
          btnSendOTPType, etOTP, imgBack, imgLogoToolbar, layoutMain, layoutRoot, layoutToolbar,
          llBottomButton, llInputForm, prgLoading, tvError, tvSubTitle);
      // No null check follows these lookups, so binding still succeeds on a layout without these
      // ids and each such field is left null; readers must test before use.
      binding.btnLogin = ViewBindings.findChildViewById(rootView, R.id.btnLogin);
      binding.tvIntroOtp = ViewBindings.findChildViewById(rootView, R.id.tvIntroOtp);
      binding.rlIntroOtp = ViewBindings.findChildViewById(rootView, R.id.rlIntroOtp);
      binding.btnSms = ViewBindings.findChildViewById(rootView, R.id.btnSms);
      binding.btnAgree = ViewBindings.findChildViewById(rootView, R.id.btnAgree);
      return binding;
    }
    // Reached only through a break. The message ends with the missing view's full resource name in
    // package:id/name form, and throwing means no partly built binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
