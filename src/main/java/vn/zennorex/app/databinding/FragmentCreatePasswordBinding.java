/*
 * Turns the inflated create-password screen into one object with typed references to its confirm
 * button, back and logo images, containers, two OtpView inputs, error text and titles, so callers
 * skip repeated lookups. Either inflate overload inflates the layout unattached, adds it to the
 * parent only when asked, then hands the root to bind. bind can also be called on a view tree that
 * is already inflated. It looks up the required ids one at a time and either builds the binding or
 * throws at the first id it cannot find.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.customview.otp.OtpView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class FragmentCreatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonProgressView btnConfirm;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogoToolbar;

  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * Not found by id: bind fills it by casting the root, so it always refers to the same view as
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout llInputForm;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPassword1;

  @NonNull
  public final OtpView pinPassword;

  @NonNull
  public final OtpView pinPassword1;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final GlxTextViewRegular tvSubTitle;

  @NonNull
  public final GlxTextViewBold tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field is set once from views
   * bind has already checked for null.
   */
  private FragmentCreatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonProgressView btnConfirm, @NonNull ImageView imgBack,
      @NonNull ImageView imgLogoToolbar, @NonNull ConstraintLayout layoutMain,
      @NonNull LinearLayout layoutRoot, @NonNull RelativeLayout layoutToolbar,
      @NonNull LinearLayout llInputForm, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llPassword1, @NonNull OtpView pinPassword,
      @NonNull OtpView pinPassword1, @NonNull NestedScrollView scrollView, @NonNull TextView tvError,
      @NonNull GlxTextViewRegular tvSubTitle, @NonNull GlxTextViewBold tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgBack = imgBack;
    this.imgLogoToolbar = imgLogoToolbar;
    this.layoutMain = layoutMain;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.llInputForm = llInputForm;
    this.llPassword = llPassword;
    this.llPassword1 = llPassword1;
    this.pinPassword = pinPassword;
    this.pinPassword1 = pinPassword1;
    this.scrollView = scrollView;
    this.tvError = tvError;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true would return the parent, and
    // bind must receive the inflated root. The parent is still passed so its layout params apply.
    View root = inflater.inflate(R.layout.fragment_create_password, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the error names the view that
    // failed.
    int id;
    // Every break jumps past the return to the throw below. The block ends in a return, so the
    // code after it runs only when a lookup fails.
    missingId: {
      id = R.id.btnConfirm;
      ButtonProgressView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      // Needs no lookup and cannot be missing, but the cast throws ClassCastException if the root
      // is not a LinearLayout.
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

      id = R.id.llPassword;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llPassword1;
      LinearLayout llPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (llPassword1 == null) {
        break missingId;
      }

      id = R.id.pinPassword;
      OtpView pinPassword = ViewBindings.findChildViewById(rootView, id);
      if (pinPassword == null) {
        break missingId;
      }

      id = R.id.pinPassword1;
      OtpView pinPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (pinPassword1 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tvTitle;
      GlxTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookups run in the order above, so if several views are absent only the first, btnConfirm
      // before imgBack and so on, is reported.
      return new FragmentCreatePasswordBinding((LinearLayout) rootView, btnConfirm, imgBack,
          imgLogoToolbar, layoutMain, layoutRoot, layoutToolbar, llInputForm, llPassword,
          llPassword1, pinPassword, pinPassword1, scrollView, tvError, tvSubTitle, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so a missing tvError is reported
    // with a name ending in id/tvError rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
