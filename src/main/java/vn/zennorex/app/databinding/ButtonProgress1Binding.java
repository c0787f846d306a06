/*
 * Exposes the four views of the button_progress1 layout as public final fields and provides static
 * inflate and bind factories for it. The factories delegate to ViewDataBinding, which builds the
 * concrete binding for R.layout.button_progress1; that subclass collects the views and passes them
 * to the protected constructor in a fixed order. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public abstract class ButtonProgress1Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar pbLoadding;

  @NonNull
  public final TextView pbText;

  /**
   * Subclasses must pass the views in this order; the constructor stores them unchanged, and
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected ButtonProgress1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutContent, LinearLayout main, ProgressBar pbLoadding, TextView pbText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.main = main;
    this.pbLoadding = pbLoadding;
    this.pbText = pbText;
  }

  @NonNull
  public static ButtonProgress1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root; either way root, when not null,
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ButtonProgress1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ButtonProgress1Binding>inflateInternal(inflater, R.layout.button_progress1, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonProgress1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ButtonProgress1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ButtonProgress1Binding>inflateInternal(inflater, R.layout.button_progress1, null, false, component);
  }

  public static ButtonProgress1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ButtonProgress1Binding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for the root of a button_progress1 layout, since the lookup uses that layout id
    // before the cast.
    return (ButtonProgress1Binding)bind(component, view, R.layout.button_progress1);
  }
}
