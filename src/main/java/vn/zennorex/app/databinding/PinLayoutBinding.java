package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.BiometricView;
import vn.zennorex.app.customview.otp.OtpView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

/**
 * Binding for R.layout.pin_layout. It has fourteen view fields and no layout variables.
 */
public abstract class PinLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BiometricView biometricView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btntemp;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llButton;

  /**
   * main is a ConstraintLayout. Which view is the root is decided by the subclass that fills these
   * fields.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Here otpView is an OtpView, unlike the field of the same name in PasswordLayoutBinding.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final GlxTextViewRegular tvDes;

  @NonNull
  public final GlxTextViewRegular tvFogotPasswor;

  @NonNull
  public final GlxTextViewBold tvTitle;

  /**
   * v1 and vcenter are plain View references, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View vcenter;

  /**
   * Subclasses must pass the views in exactly this parameter order. Several arguments share the
   * type Button or View, so a swap would not be caught at compile time.
   */
  protected PinLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BiometricView biometricView, Button btnCancel, Button btnConfirm, Button btntemp,
      CardView cardView, ImageView ivClose, LinearLayout llButton, ConstraintLayout main,
      OtpView otpView, GlxTextViewRegular tvDes, GlxTextViewRegular tvFogotPasswor,
      GlxTextViewBold tvTitle, View v1, View vcenter) {
    // The base class is initialised before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.biometricView = biometricView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btntemp = btntemp;
    this.cardView = cardView;
    this.ivClose = ivClose;
    this.llButton = llButton;
    this.main = main;
    this.otpView = otpView;
    this.tvDes = tvDes;
    this.tvFogotPasswor = tvFogotPasswor;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.vcenter = vcenter;
  }

  /**
   * Uses the default component. A parent with attachToRoot false applies layout params without
   * attaching the view.
   */
  @NonNull
  public static PinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it to pass your
   * DataBindingComponent with generated Binding classes
   * <p>For Two-Way databinding : use
   * DataBindingUtil.setDefaultComponent(DataBindingComponent) in your Application class before
   * using this method
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static PinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete Impl is picked by the resource configuration that resolves pin_layout.
    return ViewDataBinding.<PinLayoutBinding>inflateInternal(inflater, R.layout.pin_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container supplies layout params.
   */
  @NonNull
  public static PinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it to pass your
   * DataBindingComponent with generated Binding classes
   * <p>For Two-Way databinding : use
   * DataBindingUtil.setDefaultComponent(DataBindingComponent) in your Application class before
   * using this method
   *
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static PinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PinLayoutBinding>inflateInternal(inflater, R.layout.pin_layout, null, false, component);
  }

  /**
   * The view must be the root of a pin_layout.
   */
  public static PinLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it to pass your
   * DataBindingComponent with generated Binding classes
   * <p>For Two-Way databinding : use
   * DataBindingUtil.setDefaultComponent(DataBindingComponent) in your Application class before
   * using this method
   *
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static PinLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id selects a subclass of this type.
    return (PinLayoutBinding)bind(component, view, R.layout.pin_layout);
  }
}
