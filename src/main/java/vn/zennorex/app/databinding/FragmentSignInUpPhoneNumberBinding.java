/*
 * Binds the layout that offers the sign-in methods, including the social, phone-number and
 * biometric entries, to typed fields. inflate builds the view tree and calls bind, which looks up
 * each required view below the root in a fixed order and throws on the first one missing, naming
 * it. The root view is both the value getRoot returns and the layoutRoot field. Unlike the other
 * sign-in bindings, every field is required and final, and bind returns the new object directly
 * with no further lookups.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.BiometricView;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class FragmentSignInUpPhoneNumberBinding implements ViewBinding {
  /**
   * Always the same view as layoutRoot, since bind passes the cast root for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BiometricView biometricView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ButtonProgressView btnFacebook;

  @NonNull
  public final ButtonProgressView btnGoogle;

  @NonNull
  public final ButtonProgressView btnMomo;

  @NonNull
  public final ButtonProgressView btnNumberPhone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogoToolbar;

  @NonNull
  public final LinearLayout layoutButtonLogin;

  @NonNull
  public final ConstraintLayout layoutContentMethodLogin;

  @NonNull
  public final NestedScrollView layoutMethodLogin;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout llSocial;

  @NonNull
  public final ProgressBar prbLoadingBiometric;

  @NonNull
  public final GlxTextViewRegular tvBottom;

  /**
   * Private, with every argument already checked against null by bind, so no field of a
   * constructed binding is null.
   */
  private FragmentSignInUpPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull BiometricView biometricView, @NonNull Button btnCancel,
      @NonNull ButtonProgressView btnFacebook, @NonNull ButtonProgressView btnGoogle,
      @NonNull ButtonProgressView btnMomo, @NonNull ButtonProgressView btnNumberPhone,
      @NonNull ImageView imgBack, @NonNull ImageView imgLogoToolbar,
      @NonNull LinearLayout layoutButtonLogin,
      @NonNull ConstraintLayout layoutContentMethodLogin,
      @NonNull NestedScrollView layoutMethodLogin, @NonNull LinearLayout layoutRoot,
      @NonNull RelativeLayout layoutToolbar, @NonNull LinearLayout llSocial,
      @NonNull ProgressBar prbLoadingBiometric, @NonNull GlxTextViewRegular tvBottom) {
    this.rootView = rootView;
    this.biometricView = biometricView;
    this.btnCancel = btnCancel;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnMomo = btnMomo;
    this.btnNumberPhone = btnNumberPhone;
    this.imgBack = imgBack;
    this.imgLogoToolbar = imgLogoToolbar;
    this.layoutButtonLogin = layoutButtonLogin;
    this.layoutContentMethodLogin = layoutContentMethodLogin;
    this.layoutMethodLogin = layoutMethodLogin;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.llSocial = llSocial;
    this.prbLoadingBiometric = prbLoadingBiometric;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInUpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached; the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInUpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflater hands back this layout's root; the parent, when
    // given, only shapes the root's layout params. A true attachToParent with a null parent makes
    // the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sign_in_up_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInUpPhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // A break from this block carries out the id of the first missing view, because id is assigned
    // before each lookup. The order is fixed: if btnMomo is missing, the four lookups before it
    // succeed, the check fails on btnMomo and no later id is tried, even if others are also
    // missing.
    missingId: {
      id = R.id.biometricView;
      BiometricView biometricView = ViewBindings.findChildViewById(rootView, id);
      if (biometricView == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      ButtonProgressView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      ButtonProgressView btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnMomo;
      ButtonProgressView btnMomo = ViewBindings.findChildViewById(rootView, id);
      if (btnMomo == null) {
        break missingId;
      }

      id = R.id.btnNumberPhone;
      ButtonProgressView btnNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnNumberPhone == null) {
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

      id = R.id.layoutButtonLogin;
      LinearLayout layoutButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonLogin == null) {
        break missingId;
      }

      id = R.id.layoutContentMethodLogin;
      ConstraintLayout layoutContentMethodLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentMethodLogin == null) {
        break missingId;
      }

      id = R.id.layoutMethodLogin;
      NestedScrollView layoutMethodLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutMethodLogin == null) {
        break missingId;
      }

      // findChildViewById cannot return the root, as it searches only the root's children and
      // their descendants, so layoutRoot comes from a direct cast; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.llSocial;
      LinearLayout llSocial = ViewBindings.findChildViewById(rootView, id);
      if (llSocial == null) {
        break missingId;
      }

      id = R.id.prbLoadingBiometric;
      ProgressBar prbLoadingBiometric = ViewBindings.findChildViewById(rootView, id);
      if (prbLoadingBiometric == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      GlxTextViewRegular tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // All required views were found, so the binding is built and returned from inside the block,
      // and the code below runs only after a break.
      return new FragmentSignInUpPhoneNumberBinding((LinearLayout) rootView, biometricView,
          btnCancel, btnFacebook, btnGoogle, btnMomo, btnNumberPhone, imgBack, imgLogoToolbar,
          layoutButtonLogin, layoutContentMethodLogin, layoutMethodLogin, layoutRoot, layoutToolbar,
          llSocial, prbLoadingBiometric, tvBottom);
    }
    // The failing id is turned into its full resource name, so the message names the view the
    // layout lacks, and the exception leaves the caller with no binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
