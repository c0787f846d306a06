/*
 * Declares the typed handle for the download screen's TabLayout and ViewPager2 on top of
 * ViewDataBinding. The static inflate and bind methods do not build the object themselves: they
 * pass R.layout.fragment_download to ViewDataBinding's inflateInternal or bind, which create the
 * concrete instance. The overloads without a component fill it in with
 * DataBindingUtil.getDefaultComponent().
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import vn.zennorex.app.R;

public abstract class FragmentDownloadBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabsDownload;

  @NonNull
  public final ViewPager2 vpDownload;

  /**
   * Protected; the concrete subclass passes the component, the root and its local field count up
   * to ViewDataBinding, along with the two views it found.
   */
  protected FragmentDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabsDownload, ViewPager2 vpDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabsDownload = tabsDownload;
    this.vpDownload = vpDownload;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload below, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it when attachToRoot is true, and binds the
    // result.
    return ViewDataBinding.<FragmentDownloadBinding>inflateInternal(inflater, R.layout.fragment_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates unattached with a null root, so no parent layout params apply.
    return ViewDataBinding.<FragmentDownloadBinding>inflateInternal(inflater, R.layout.fragment_download, null, false, component);
  }

  public static FragmentDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (FragmentDownloadBinding)bind(component, view, R.layout.fragment_download);
  }
}
