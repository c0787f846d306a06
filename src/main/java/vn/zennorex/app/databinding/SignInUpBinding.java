/*
 * Declares the data-binding base for the sign_in_up layout. It holds final references to that
 * layout's views and offers static factories that build the binding. The inflate overloads without
 * a component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take one, which hand R.layout.sign_in_up to ViewDataBinding.inflateInternal. bind does the
 * same for a view that is already inflated. SignInUpBindingImpl supplies the looked-up views
 * through the protected constructor, which only stores them.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GLXButtonCircle;
import vn.zennorex.app.lite.customview.GlxEditextRegular;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public abstract class SignInUpBinding extends ViewDataBinding {
  @NonNull
  public final GLXButtonCircle btnProgress;

  /**
   * The four OTP slots are typed as GlxTextViewRegular, not as an edit text like etPassword, so
   * code that reads them gets a text view.
   */
  @NonNull
  public final GlxTextViewRegular etOTP1;

  @NonNull
  public final GlxTextViewRegular etOTP2;

  @NonNull
  public final GlxTextViewRegular etOTP3;

  @NonNull
  public final GlxTextViewRegular etOTP4;

  @NonNull
  public final GlxEditextRegular etPassword;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final FrameLayout llKeyboad;

  @NonNull
  public final LinearLayout llOTP;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llSocial;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final GlxTextViewRegular tvConnectSocial;

  @NonNull
  public final GlxTextViewRegular tvDes;

  @NonNull
  public final GlxTextViewRegular tvError;

  @NonNull
  public final GlxTextViewRegular tvPhone;

  @NonNull
  public final View v1;

  /**
   * Views arrive in parameter order and are stored without null checks; _localFieldCount tells
   * ViewDataBinding how many observable fields to track, and SignInUpBindingImpl passes 0.
   */
  protected SignInUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GLXButtonCircle btnProgress, GlxTextViewRegular etOTP1, GlxTextViewRegular etOTP2,
      GlxTextViewRegular etOTP3, GlxTextViewRegular etOTP4, GlxEditextRegular etPassword,
      ImageView ivLeft, ImageView ivLogo, ImageView ivRight, LinearLayout llButton,
      RelativeLayout llContent, LinearLayout llHeader, FrameLayout llKeyboad, LinearLayout llOTP,
      LinearLayout llOther, LinearLayout llSocial, RelativeLayout rlPhone,
      GlxTextViewRegular tvConnectSocial, GlxTextViewRegular tvDes, GlxTextViewRegular tvError,
      GlxTextViewRegular tvPhone, View v1) {
    // Java requires the superclass constructor to run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProgress = btnProgress;
    this.etOTP1 = etOTP1;
    this.etOTP2 = etOTP2;
    this.etOTP3 = etOTP3;
    this.etOTP4 = etOTP4;
    this.etPassword = etPassword;
    this.ivLeft = ivLeft;
    this.ivLogo = ivLogo;
    this.ivRight = ivRight;
    this.llButton = llButton;
    this.llContent = llContent;
    this.llHeader = llHeader;
    this.llKeyboad = llKeyboad;
    this.llOTP = llOTP;
    this.llOther = llOther;
    this.llSocial = llSocial;
    this.rlPhone = rlPhone;
    this.tvConnectSocial = tvConnectSocial;
    this.tvDes = tvDes;
    this.tvError = tvError;
    this.tvPhone = tvPhone;
    this.v1 = v1;
  }

  /**
   * Same as the four-argument overload, using the app-wide default binding component.
   */
  @NonNull
  public static SignInUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root and returns the binding attached to the
    // inflated view; with attachToRoot true the view is also added to root.
    return ViewDataBinding.<SignInUpBinding>inflateInternal(inflater, R.layout.sign_in_up, root, attachToRoot, component);
  }

  @NonNull
  public static SignInUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated root gets no layout params from any container; the caller
    // must add it to a parent itself.
    return ViewDataBinding.<SignInUpBinding>inflateInternal(inflater, R.layout.sign_in_up, null, false, component);
  }

  /**
   * Binds a view that was already inflated from sign_in_up, using the default component.
   */
  public static SignInUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInUpBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind selects the binding for R.layout.sign_in_up; the cast assumes that
    // binding is a SignInUpBinding.
    return (SignInUpBinding)bind(component, view, R.layout.sign_in_up);
  }
}
