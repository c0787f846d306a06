/*
 * Declares the typed view fields and the model variable for the item_search_filter layout, leaving
 * the actual binding logic to a concrete subclass. All static factories funnel into
 * ViewDataBinding: inflate goes through inflateInternal with the layout id, and bind passes the
 * view and layout id to the library, which picks the implementation registered for that layout.
 * The overloads without a component fall back to DataBindingUtil's default component.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.model.TermSuggestSearchModel;

public abstract class ItemSearchFilterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  /**
   * Written only through setModel in the subclass and read back by getModel; it is null until
   * setModel stores one.
   */
  @Bindable
  protected TermSuggestSearchModel mModel;

  protected ItemSearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutMain, TextView tvName, View viewBottom, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMain = layoutMain;
    this.tvName = tvName;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
  }

  public abstract void setModel(@Nullable TermSuggestSearchModel model);

  @Nullable
  public TermSuggestSearchModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a non-null root with attachToRoot false still lets root supply layout params without
    // adding the view.
    return ViewDataBinding.<ItemSearchFilterBinding>inflateInternal(inflater, R.layout.item_search_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and carries no container layout params.
    return ViewDataBinding.<ItemSearchFilterBinding>inflateInternal(inflater, R.layout.item_search_filter, null, false, component);
  }

  public static ItemSearchFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_search_filter; the library chooses
    // the binding class by the layout id passed here.
    return (ItemSearchFilterBinding)bind(component, view, R.layout.item_search_filter);
  }
}
