/*
 * Wraps the number_keyboad layout as typed, final view fields and offers static factories that
 * either inflate that layout or attach to a view tree that already exists. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.number_keyboad. The
 * data-binding runtime then builds a concrete subclass, which hands the located views to the
 * protected constructor. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

/**
 * Binding base for the number_keyboad layout.
 */
public abstract class NumberKeyboadBinding extends ViewDataBinding {
  /**
   * btn0 through btn9 are ten separate Button fields. Like every field here, each is assigned only
   * in the constructor.
   */
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final Button btnTemp;

  /**
   * The argument order must match the layout's views. Eleven parameters share the Button type, so
   * passing two of them in swapped order still compiles but binds the wrong view to each field.
   */
  protected NumberKeyboadBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btn0, Button btn1, Button btn2, Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, ImageButton btnClear, Button btnTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnClear = btnClear;
    this.btnTemp = btnTemp;
  }

  @NonNull
  public static NumberKeyboadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component. Callers that never set one get the same
    // behaviour as a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static NumberKeyboadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. With attachToRoot true, the inflated tree is added to root, and
    // root may be null.
    return ViewDataBinding.<NumberKeyboadBinding>inflateInternal(inflater, R.layout.number_keyboad, root, attachToRoot, component);
  }

  @NonNull
  public static NumberKeyboadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static NumberKeyboadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false. The tree stays detached, and its root's
    // layout parameters are not derived from any parent.
    return ViewDataBinding.<NumberKeyboadBinding>inflateInternal(inflater, R.layout.number_keyboad, null, false, component);
  }

  public static NumberKeyboadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static NumberKeyboadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a number_keyboad layout. The library's bind result is cast to
    // this type.
    return (NumberKeyboadBinding)bind(component, view, R.layout.number_keyboad);
  }
}
