/*
 * Holds typed references to the six views of the button_mylist layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in the data binding library's ViewDataBinding helpers, which build the concrete binding
 * registered for R.layout.button_mylist and fill these final fields through the protected
 * constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally need only an inflater or a view.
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

public abstract class ButtonMylistBinding extends ViewDataBinding {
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
   * Called only from subclasses; _localFieldCount goes to ViewDataBinding, which sizes its table
   * of observed fields from it, and each view argument is stored exactly as given.
   */
  protected ButtonMylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ButtonMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the new root view, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ButtonMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ButtonMylistBinding>inflateInternal(inflater, R.layout.button_mylist, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonMylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ButtonMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated tree is left detached and takes no layout parameters
    // from a parent.
    return ViewDataBinding.<ButtonMylistBinding>inflateInternal(inflater, R.layout.button_mylist, null, false, component);
  }

  public static ButtonMylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ButtonMylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated button_mylist layout, because the binding is
    // resolved for that layout id and then cast to this type.
    return (ButtonMylistBinding)bind(component, view, R.layout.button_mylist);
  }
}
