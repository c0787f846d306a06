/*
 * Declares the data-binding type for the library screen: a FrameLayout, a Guideline, a back
 * ImageView, a TabLayout and three TabItem entries. It is abstract and extends ViewDataBinding, so
 * instances come from the data-binding framework for R.layout.library_page rather than from a
 * constructor call here. The non-deprecated inflate and bind overloads pass DataBindingUtil's
 * default component on to overloads that take a component explicitly. Those overloads call
 * ViewDataBinding, which does the inflation and binding.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import vn.zennorex.app.R;

public abstract class LibraryPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLibrary;

  @NonNull
  public final Guideline g1;

  @NonNull
  public final ImageView ivBackLib;

  @NonNull
  public final TabItem tabDownload;

  @NonNull
  public final TabItem tabMylist;

  @NonNull
  public final TabItem tabRentals;

  @NonNull
  public final TabLayout tabsLibrary;

  /**
   * Subclasses supply all the views. _localFieldCount is passed to ViewDataBinding, which uses it
   * to size its tracking of observed local fields.
   */
  protected LibraryPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLibrary, Guideline g1, ImageView ivBackLib, TabItem tabDownload,
      TabItem tabMylist, TabItem tabRentals, TabLayout tabsLibrary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLibrary = flLibrary;
    this.g1 = g1;
    this.ivBackLib = ivBackLib;
    this.tabDownload = tabDownload;
    this.tabMylist = tabMylist;
    this.tabRentals = tabRentals;
    this.tabsLibrary = tabsLibrary;
  }

  @NonNull
  public static LibraryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set, and forwards to the
    // component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibraryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.library_page through the data-binding framework and
    // returns the matching binding. It attaches to root only when attachToRoot is true.
    return ViewDataBinding.<LibraryPageBinding>inflateInternal(inflater, R.layout.library_page, root, attachToRoot, component);
  }

  @NonNull
  public static LibraryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibraryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the layout is inflated standalone and left detached.
    return ViewDataBinding.<LibraryPageBinding>inflateInternal(inflater, R.layout.library_page, null, false, component);
  }

  @NonNull
  public static LibraryPageBinding bind(@NonNull View view) {
    // Forwards to the component-taking bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibraryPageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind selects the binding by the library_page layout id. The cast assumes the
    // view was inflated from that layout.
    return (LibraryPageBinding)ViewDataBinding.bind(component, view, R.layout.library_page);
  }
}
