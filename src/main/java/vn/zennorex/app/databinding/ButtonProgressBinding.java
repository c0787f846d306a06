/*
 * Keeps typed references to the six views of the button_progress layout and provides static
 * factories to inflate it or bind an existing view. Inflation and binding are delegated to
 * ViewDataBinding, which creates the concrete binding for R.layout.button_progress and passes the
 * views to the protected constructor. Factories without a component argument use
 * DataBindingUtil.getDefaultComponent(); the overloads that take one are marked deprecated.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.RippleView;

public abstract class ButtonProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar pbLoadding;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final GlxTextViewRegular tvName;

  /**
   * Only subclasses call this; the views arrive already resolved and are kept as final fields,
   * while _localFieldCount is passed up to size ViewDataBinding's observed-field table.
   */
  protected ButtonProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMain, LinearLayout main, ProgressBar pbLoadding, RippleView rippleView,
      RelativeLayout rlDownload, GlxTextViewRegular tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMain = ivMain;
    this.main = main;
    this.pbLoadding = pbLoadding;
    this.rippleView = rippleView;
    this.rlDownload = rlDownload;
    this.tvName = tvName;
  }

  @NonNull
  public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the caller still gets root's layout parameters on the new view
    // but must attach it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflating overloads end here, with the layout id fixed to R.layout.button_progress.
    return ViewDataBinding.<ButtonProgressBinding>inflateInternal(inflater, R.layout.button_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated root has no parent layout parameters and stays detached.
    return ViewDataBinding.<ButtonProgressBinding>inflateInternal(inflater, R.layout.button_progress, null, false, component);
  }

  public static ButtonProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ButtonProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a button_progress layout, since the binding is looked up by that
    // layout id and then cast.
    return (ButtonProgressBinding)bind(component, view, R.layout.button_progress);
  }
}
