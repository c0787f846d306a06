/*
 * Wraps the view tree of the fragment_otp_restore_account layout so callers reach its ten views
 * through typed final fields instead of repeated lookups. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up each child in turn and takes layoutRoot
 * directly from the root. It builds the object only after all lookups succeed, and otherwise
 * throws with the first missing id. The binding stores references only, and getRoot returns the
 * root LinearLayout.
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

public final class FragmentOtpRestoreAccountBinding implements ViewBinding {
  /**
   * Reached by callers only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonProgressView btnResendOTP;

  @NonNull
  public final OtpView etOTP;

  @NonNull
  public final ImageView imgLogoToolbar;

  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * Holds the same object as rootView, since bind assigns it from the root argument rather than
   * from a search.
   */
  @NonNull
  public final LinearLayout layoutRoot;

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

  /**
   * Private so that instances come only from bind, where every view was already checked to be
   * non-null.
   */
  private FragmentOtpRestoreAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonProgressView btnResendOTP, @NonNull OtpView etOTP,
      @NonNull ImageView imgLogoToolbar, @NonNull ConstraintLayout layoutMain,
      @NonNull LinearLayout layoutRoot, @NonNull RelativeLayout layoutToolbar,
      @NonNull LinearLayout llInputForm, @NonNull ProgressBar prbLoading,
      @NonNull TextView tvError, @NonNull GlxTextViewRegular tvSubTitle) {
    this.rootView = rootView;
    this.btnResendOTP = btnResendOTP;
    this.etOTP = etOTP;
    this.imgLogoToolbar = imgLogoToolbar;
    this.layoutMain = layoutMain;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.llInputForm = llInputForm;
    this.prbLoading = prbLoading;
    this.tvError = tvError;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpRestoreAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container LayoutParams until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpRestoreAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent is only used for LayoutParams and
    // any add happens below. attachToParent set to true needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_otp_restore_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpRestoreAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before the search, so a break leaves id naming the view that was not
    // found. findChildViewById looks only below the root and returns null when nothing matches.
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

      // Read from the argument rather than searched for, because a descendant-only lookup never
      // returns the root itself. The cast throws ClassCastException before the later lookups run
      // if the root is not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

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

      return new FragmentOtpRestoreAccountBinding((LinearLayout) rootView, btnResendOTP, etOTP,
          imgLogoToolbar, layoutMain, layoutRoot, layoutToolbar, llInputForm, prbLoading, tvError,
          tvSubTitle);
    }
    // Reached only through a break. For example, with prbLoading absent, the first six lookups
    // succeed, id holds R.id.prbLoading, and the message ends with its full resource name in
    // package:id/prbLoading form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
