/*
 * Declares the data-binding base for the login success layout and exposes its single text view;
 * concrete subclasses are created by the data binding library, not here. Each inflate and bind
 * overload funnels into ViewDataBinding with the login_success layout id. The short forms fill in
 * DataBindingUtil's default component.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public abstract class LoginSuccessBinding extends ViewDataBinding {
  @NonNull
  public final GlxTextViewRegular tvsuccess;

  /**
   * The local field count passed up tells ViewDataBinding how many observable fields a subclass
   * will watch.
   */
  protected LoginSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlxTextViewRegular tvsuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvsuccess = tvsuccess;
  }

  @NonNull
  public static LoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the binding created for login_success is a subclass of this
    // type.
    return (LoginSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_success, root, attachToRoot, component);
  }

  @NonNull
  public static LoginSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with no parent, so the root comes back unattached.
    return (LoginSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_success, null, false, component);
  }

  public static LoginSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginSuccessBinding)bind(component, view, R.layout.login_success);
  }
}
