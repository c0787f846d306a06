/*
 * Declares the typed base binding for the fragment_quality_download data-binding layout and
 * exposes its two check boxes as fields. Every inflate and bind overload passes
 * R.layout.fragment_quality_download to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(). The library
 * maps the layout id to the concrete instance that is returned.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public abstract class FragmentQualityDownloadBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAuto;

  @NonNull
  public final CheckBox cbHd;

  /**
   * Takes check boxes that have already been found, and hands the component, the root and the
   * count of observed local fields straight to ViewDataBinding.
   */
  protected FragmentQualityDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAuto, CheckBox cbHd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAuto = cbAuto;
    this.cbHd = cbHd;
  }

  @NonNull
  public static FragmentQualityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged, so the library both applies root's layout
    // parameters and decides whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQualityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQualityDownloadBinding>inflateInternal(inflater, R.layout.fragment_quality_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQualityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQualityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQualityDownloadBinding>inflateInternal(inflater, R.layout.fragment_quality_download, null, false, component);
  }

  public static FragmentQualityDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQualityDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the library's general binding type for this layout id, so the
    // result is narrowed with a cast.
    return (FragmentQualityDownloadBinding)bind(component, view, R.layout.fragment_quality_download);
  }
}
