/*
 * Wraps the view tree of the fragment_otp_delete_account layout so callers reach its ten child
 * views through typed final fields instead of repeated lookups. Either inflate overload inflates
 * the layout and passes the root to bind. bind looks up every child by id, stops at the first one
 * that is absent, and only then calls the private constructor. The finished object holds only
 * references and keeps no other state, and getRoot returns the LinearLayout that callers put on
 * screen.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.customview.otp.OtpView;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class FragmentOtpDeleteAccountBinding implements ViewBinding {
  /**
   * Private because callers reach the root only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonProgressView btnResendOTP;

  @NonNull
  public final OtpView etOTP;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout llInputForm;

  @NonNull
  public final ProgressBar prbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final GlxTextViewRegular tvSubTitle;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null as
   * the annotations state.
   */
  private FragmentOtpDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonProgressView btnResendOTP, @NonNull OtpView etOTP, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout layoutMain, @NonNull RelativeLayout layoutToolbar,
      @NonNull LinearLayout llInputForm, @NonNull ProgressBar prbLoading, @NonNull TextView tvError,
      @NonNull GlxTextViewRegular tvSubTitle, @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.btnResendOTP = btnResendOTP;
    this.etOTP = etOTP;
    this.imgBack = imgBack;
    this.layoutMain = layoutMain;
    this.layoutToolbar = layoutToolbar;
    this.llInputForm = llInputForm;
    this.prbLoading = prbLoading;
    this.tvError = tvError;
    this.tvSubTitle = tvSubTitle;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies LayoutParams and the
    // add happens explicitly below. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_otp_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpDeleteAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // view that was not found. findChildViewById searches the root's descendants and returns null
    // when none matches.
    missingId: {
      id = R.id.btnResendOTP;
      ButtonProgressView btnResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOTP == null) {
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

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.llInputForm;
      LinearLayout llInputForm = ViewBindings.findChildViewById(rootView, id);
      if (llInputForm == null) {
        break missingId;
      }

      id = R.id.prbLoading;
      ProgressBar prbLoading = ViewBindings.findChildViewById(rootView, id);
      if (prbLoading == null) {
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

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here, after all ten children were already found.
      return new FragmentOtpDeleteAccountBinding((LinearLayout) rootView, btnResendOTP, etOTP,
          imgBack, layoutMain, layoutToolbar, llInputForm, prbLoading, tvError, tvSubTitle,
          tvTitleToolbar);
    }
    // Reached only through a break. For example, if the layout lacked tvError, the first seven
    // lookups succeed, id still holds R.id.tvError, and the message ends with that resource's full
    // name in package:id/tvError form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
