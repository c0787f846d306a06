/*
 * Binds the biometric password confirmation layout and exposes its root LinearLayout both through
 * getRoot and as the layoutContent field. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, then delegate to bind. bind resolves thirteen
 * child views by ID in a fixed order and throws, naming the first missing resource, if any lookup
 * fails. The binding is immutable once the private constructor has stored the resolved views.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class FragmentConfirmPasswordBiometricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ButtonProgressView btnLogin;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogoToolbar;

  /**
   * Always the same object as rootView; it is taken from the root directly rather than searched
   * for by ID.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutContentMethodLogin;

  @NonNull
  public final TextInputLayout layoutEdtPassword;

  @NonNull
  public final NestedScrollView layoutMethodLogin;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final GlxTextViewRegular tvSubTitle;

  @NonNull
  public final GlxTextViewBold tvTitle;

  /**
   * Private so that only bind, after all lookups succeed, can create an instance.
   */
  private FragmentConfirmPasswordBiometricBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBack, @NonNull ButtonProgressView btnLogin,
      @NonNull TextInputEditText edtPassword, @NonNull ImageView imgBack,
      @NonNull ImageView imgLogoToolbar, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutContentMethodLogin,
      @NonNull TextInputLayout layoutEdtPassword, @NonNull NestedScrollView layoutMethodLogin,
      @NonNull RelativeLayout layoutToolbar, @NonNull ProgressBar pbBar, @NonNull TextView tvError,
      @NonNull GlxTextViewRegular tvSubTitle, @NonNull GlxTextViewBold tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.edtPassword = edtPassword;
    this.imgBack = imgBack;
    this.imgLogoToolbar = imgLogoToolbar;
    this.layoutContent = layoutContent;
    this.layoutContentMethodLogin = layoutContentMethodLogin;
    this.layoutEdtPassword = layoutEdtPassword;
    this.layoutMethodLogin = layoutMethodLogin;
    this.layoutToolbar = layoutToolbar;
    this.pbBar = pbBar;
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
  public static FragmentConfirmPasswordBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmPasswordBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root, not the parent;
    // attaching happens on the next lines when requested.
    View root = inflater.inflate(R.layout.fragment_confirm_password_biometric, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmPasswordBiometricBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so that after a break the code below can report which view
    // was missing.
    int id;
    // Any failed lookup breaks out of this block to the exception; reaching the return means every
    // required view was found.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      ButtonProgressView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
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

      // Not a lookup, so it cannot fail and does not update id. The cast needs the root element to
      // be a LinearLayout, otherwise a ClassCastException is thrown here, before the remaining
      // lookups run.
      LinearLayout layoutContent = (LinearLayout) rootView;

      // If this lookup fails, the message names layoutContentMethodLogin, because the step above
      // never changed id.
      id = R.id.layoutContentMethodLogin;
      ConstraintLayout layoutContentMethodLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentMethodLogin == null) {
        break missingId;
      }

      id = R.id.layoutEdtPassword;
      TextInputLayout layoutEdtPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtPassword == null) {
        break missingId;
      }

      id = R.id.layoutMethodLogin;
      NestedScrollView layoutMethodLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutMethodLogin == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.pbBar;
      ProgressBar pbBar = ViewBindings.findChildViewById(rootView, id);
      if (pbBar == null) {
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

      // rootView is cast again for the root field, so the root field and layoutContent refer to
      // one and the same view.
      return new FragmentConfirmPasswordBiometricBinding((LinearLayout) rootView, btnBack, btnLogin,
          edtPassword, imgBack, imgLogoToolbar, layoutContent, layoutContentMethodLogin,
          layoutEdtPassword, layoutMethodLogin, layoutToolbar, pbBar, tvError, tvSubTitle, tvTitle);
    }
    // Converts the last attempted ID into a readable resource name for the message. An ID unknown
    // to these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
