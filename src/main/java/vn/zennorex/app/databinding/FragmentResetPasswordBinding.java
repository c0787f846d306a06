/*
 * Wraps the reset-password screen's inflated view tree in a holder with a typed, non-null
 * reference to each view the screen's code reaches by id. Either inflate overload builds the tree
 * from R.layout.fragment_reset_password and hands it to bind. bind looks up every child id in a
 * fixed order. It then either returns a fully populated instance or throws, naming the first id it
 * could not find. Code that already holds the tree can call bind directly. All fields are final
 * and set once in the private constructor, so an instance does not change after creation.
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

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind passes the same object as layoutRoot.
   */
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

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout ll1;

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
   * Only bind calls this, after each view argument has passed its null check.
   */
  private FragmentResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonProgressView btnConfirm, @NonNull ImageView imgBack,
      @NonNull ImageView imgLogoToolbar, @NonNull ConstraintLayout layoutMain,
      @NonNull LinearLayout layoutRoot, @NonNull RelativeLayout layoutToolbar,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llInputForm, @NonNull LinearLayout llPassword,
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
    this.ll1 = ll1;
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
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, and the view is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets a non-null parent supply the root's LayoutParams. The
    // separate addView below makes sure bind receives the inflated root rather than the parent
    // that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    // A true flag with a null parent throws NullPointerException here, so attaching needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order and stop at the first miss. If both tvError and tvTitle are
      // absent, only tvError is reported.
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

      // findChildViewById searches only beneath the root, so the root itself is cast to become
      // layoutRoot. A root of any other class throws ClassCastException here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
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

      // This line is reached only when every lookup succeeded. The same root object fills both
      // rootView and layoutRoot.
      return new FragmentResetPasswordBinding((LinearLayout) rootView, btnConfirm, imgBack,
          imgLogoToolbar, layoutMain, layoutRoot, layoutToolbar, ll1, llInputForm, llPassword,
          llPassword1, pinPassword, pinPassword1, scrollView, tvError, tvSubTitle, tvTitle);
    }
    // After a break, id still holds the missing id. getResourceName turns it into a
    // package:type/entry name, for example one ending in :id/btnConfirm, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
