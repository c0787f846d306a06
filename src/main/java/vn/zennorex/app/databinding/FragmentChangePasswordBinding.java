/*
 * Holds typed references to the twelve views of the change-password layout and offers static
 * factories that inflate that layout or attach to a view tree that already exists. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding's inflateInternal or bind with the fragment_change_password layout id.
 * Every view field is final and set once in the constructor, so a binding keeps pointing at the
 * views it was created with.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.app_new.ui.views.ToggleableRadioButton;
import vn.zennorex.app.customview.otp.OtpView;

/**
 * Binding base for the fragment_change_password layout.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ToggleableRadioButton btnLogoutAllDevices;

  @NonNull
  public final ButtonProgressView btnUpdatePassword;

  @NonNull
  public final OtpView edtNewPassword;

  @NonNull
  public final OtpView edtNewPasswordAgain;

  @NonNull
  public final TextInputEditText edtOldPassword;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextInputLayout layoutEdtOldPassword;

  @NonNull
  public final LinearLayout layoutOldPassword;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorNewPassword;

  @NonNull
  public final TextView tvErrorNewPasswordSameOldPassword;

  /**
   * Stores the views a subclass passes in. Parameter order alone decides which view lands in which
   * field, and three neighbours are TextViews and two are OtpViews. A swapped argument therefore
   * still compiles but points a field at the wrong view. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, ToggleableRadioButton btnLogoutAllDevices, ButtonProgressView btnUpdatePassword, OtpView edtNewPassword, OtpView edtNewPasswordAgain, TextInputEditText edtOldPassword, LinearLayout layoutContent, TextInputLayout layoutEdtOldPassword, LinearLayout layoutOldPassword, ConstraintLayout layoutRoot, TextView tvError, TextView tvErrorNewPassword, TextView tvErrorNewPasswordSameOldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogoutAllDevices = btnLogoutAllDevices;
    this.btnUpdatePassword = btnUpdatePassword;
    this.edtNewPassword = edtNewPassword;
    this.edtNewPasswordAgain = edtNewPasswordAgain;
    this.edtOldPassword = edtOldPassword;
    this.layoutContent = layoutContent;
    this.layoutEdtOldPassword = layoutEdtOldPassword;
    this.layoutOldPassword = layoutOldPassword;
    this.layoutRoot = layoutRoot;
    this.tvError = tvError;
    this.tvErrorNewPassword = tvErrorNewPassword;
    this.tvErrorNewPasswordSameOldPassword = tvErrorNewPasswordSameOldPassword;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit layout id means the result is always built for fragment_change_password,
    // whatever the inflater's context holds.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the new tree has no parent, so its root's layout
    // parameters are not resolved against any container.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  /**
   * Only a view inflated from fragment_change_password should be passed here, because the result
   * is cast to this type.
   */
  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the binding found for this layout id is not a
    // FragmentChangePasswordBinding.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
