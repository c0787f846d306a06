/*
 * Base class for data binding on the register-biometric screen. It exposes three views as fields
 * and offers inflate and bind factories that all target the activity_register_biometric layout.
 * The static methods never construct an instance themselves: they ask ViewDataBinding to inflate
 * or bind the layout and cast what it returns. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import vn.zennorex.app.R;

@SuppressWarnings("unused")
public abstract class ActivityRegisterBiometricBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FragmentContainerView navHostRegisterBiometric;

  /**
   * The views arrive in the order layoutContent, navHostRegisterBiometric, rootView, not in field
   * order. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ActivityRegisterBiometricBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutContent,
      FragmentContainerView navHostRegisterBiometric, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.navHostRegisterBiometric = navHostRegisterBiometric;
  }

  @NonNull
  public static ActivityRegisterBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource ID under root, attaching only when
    // attachToRoot is true, and returns the binding typed by the generic argument.
    return ViewDataBinding.<ActivityRegisterBiometricBinding>inflateInternal(inflater, R.layout.activity_register_biometric, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which leads to an inflate with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and nothing attached.
    return ViewDataBinding.<ActivityRegisterBiometricBinding>inflateInternal(inflater, R.layout.activity_register_biometric, null, false, component);
  }

  public static ActivityRegisterBiometricBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBiometricBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the inherited bind which layout's binding to create for the view; the
    // result is then cast to this type.
    return (ActivityRegisterBiometricBinding)bind(component, view, R.layout.activity_register_biometric);
  }
}
