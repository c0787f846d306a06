package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.lite.customview.GlxEditextRegular;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

/**
 * Binding for R.layout.password_layout. Different resource qualifiers map to different Impl
 * subclasses, and each must supply all twelve views.
 */
public abstract class PasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BiometricView biometricView;

  @NonNull
  public final ButtonProgressView btnCancel;

  @NonNull
  public final ButtonProgressView btnConfirm;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final GlxEditextRegular otpView;

  @NonNull
  public final GlxTextViewRegular tvDes;

  @NonNull
  public final GlxTextViewRegular tvFogotPasswor;

  @NonNull
  public final GlxTextViewRegular tvTitle;

  /**
   * The order of these parameters is the contract with every subclass. Each subclass passes its
   * bindings array entries in exactly this order.
   */
  protected PasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BiometricView biometricView, ButtonProgressView btnCancel, ButtonProgressView btnConfirm,
      CardView cardView, ConstraintLayout cl, ConstraintLayout cl1, ImageView ivClose,
      LinearLayout llBottomButton, GlxEditextRegular otpView, GlxTextViewRegular tvDes,
      GlxTextViewRegular tvFogotPasswor, GlxTextViewRegular tvTitle) {
    // The base class is set up first, so the view fields are assigned only after the binding is
    // registered with its root.
    super(_bindingComponent, _root, _localFieldCount);
    this.biometricView = biometricView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardView = cardView;
    // cl is the root view of the layout.
    this.cl = cl;
    this.cl1 = cl1;
    this.ivClose = ivClose;
    this.llBottomButton = llBottomButton;
    // otpView is declared as a GlxEditextRegular here, while pin_layout uses OtpView under the
    // same field name.
    this.otpView = otpView;
    this.tvDes = tvDes;
    this.tvFogotPasswor = tvFogotPasswor;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with the default component. A non-null root with attachToRoot false supplies layout
   * params without attaching the view.
   */
  @NonNull
  public static PasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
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
  public static PasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Impl is chosen by the configuration that resolves password_layout, for example the
    // large-mdpi variant.
    return ViewDataBinding.<PasswordLayoutBinding>inflateInternal(inflater, R.layout.password_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout params are not resolved against a container.
   */
  @NonNull
  public static PasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static PasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PasswordLayoutBinding>inflateInternal(inflater, R.layout.password_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated password_layout.
   */
  public static PasswordLayoutBinding bind(@NonNull View view) {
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
  public static PasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id resolves to one of this class's subclasses.
    return (PasswordLayoutBinding)bind(component, view, R.layout.password_layout);
  }
}
