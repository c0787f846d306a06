/*
 * Exposes the ImageView, LinearLayout and ProgressBar of the button_circle layout and routes every
 * inflate or bind call to ViewDataBinding with R.layout.button_circle. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take it, so
 * both paths reach the same library calls.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public abstract class ButtonCircleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar pbLoadding;

  /**
   * A subclass supplies views it has already found in the layout. This constructor only stores
   * them after ViewDataBinding records the root and field count.
   */
  protected ButtonCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMain, LinearLayout main, ProgressBar pbLoadding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMain = ivMain;
    this.main = main;
    this.pbLoadding = pbLoadding;
  }

  @NonNull
  public static ButtonCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added under root. The binding still covers
    // only the inflated views, not root.
    return ViewDataBinding.<ButtonCircleBinding>inflateInternal(inflater, R.layout.button_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the three-argument form with a null parent and attachToRoot false, so the
    // result is detached.
    return ViewDataBinding.<ButtonCircleBinding>inflateInternal(inflater, R.layout.button_circle, null, false, component);
  }

  public static ButtonCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from button_circle. The layout id selects the binding, and
    // the result is cast to this type.
    return (ButtonCircleBinding)bind(component, view, R.layout.button_circle);
  }
}
