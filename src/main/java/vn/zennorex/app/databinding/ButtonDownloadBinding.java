/*
 * Gives typed access to the six views of the button_download layout: a RippleView, a LinearLayout,
 * a RelativeLayout, an ImageView, a CircleProgressBar and a text view. Static inflate and bind
 * methods all end in ViewDataBinding calls keyed by R.layout.button_download. The forms without a
 * component fill in DataBindingUtil.getDefaultComponent(). ButtonDownloadBindingImpl finds the
 * views and passes them to this constructor.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.CircleProgressBar;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.RippleView;

public abstract class ButtonDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final LinearLayout main;

  /**
   * Root of the layout. The Impl constructor reads it from slot 0 of the mapped views and clears
   * its tag.
   */
  @NonNull
  public final RippleView mainDownload;

  /**
   * A CircleProgressBar here, unlike the plain ProgressBar with the same field name in
   * ButtonCircleBinding.
   */
  @NonNull
  public final CircleProgressBar pbLoadding;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final GlxTextViewRegular tvName;

  /**
   * The argument order must match the order in which ButtonDownloadBindingImpl casts its bindings
   * array, since each slot has its own type and a mismatch fails with ClassCastException.
   */
  protected ButtonDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMain, LinearLayout main, RippleView mainDownload, CircleProgressBar pbLoadding,
      RelativeLayout rlDownload, GlxTextViewRegular tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMain = ivMain;
    this.main = main;
    this.mainDownload = mainDownload;
    this.pbLoadding = pbLoadding;
    this.rlDownload = rlDownload;
    this.tvName = tvName;
  }

  @NonNull
  public static ButtonDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding returned covers the inflated layout even when attachToRoot adds it under root.
    return ViewDataBinding.<ButtonDownloadBinding>inflateInternal(inflater, R.layout.button_download, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root takes no layout params from a
    // container.
    return ViewDataBinding.<ButtonDownloadBinding>inflateInternal(inflater, R.layout.button_download, null, false, component);
  }

  public static ButtonDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for this view, and the result is
    // cast to ButtonDownloadBinding.
    return (ButtonDownloadBinding)bind(component, view, R.layout.button_download);
  }
}
