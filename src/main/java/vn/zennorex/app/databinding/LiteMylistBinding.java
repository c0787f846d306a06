/*
 * Gives typed access to the two views of the lite_mylist layout, a RecyclerView and a stateful
 * loading layout. Every static inflate and bind overload ends in a ViewDataBinding call with the
 * fixed lite_mylist layout id, so callers receive an instance whose fields already point at those
 * views.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.StatefulLayout;

public abstract class LiteMylistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final StatefulLayout sfLoadding;

  /**
   * Only a subclass calls this, with both views already found in the inflated tree; they are
   * stored once and never changed.
   */
  protected LiteMylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSearch, StatefulLayout sfLoadding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSearch = rvSearch;
    this.sfLoadding = sfLoadding;
  }

  @NonNull
  public static LiteMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiteMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates lite_mylist and builds the binding together; attachToRoot true adds
    // the result to root, false uses root for layout parameters only.
    return ViewDataBinding.<LiteMylistBinding>inflateInternal(inflater, R.layout.lite_mylist, root, attachToRoot, component);
  }

  @NonNull
  public static LiteMylistBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent; it goes through the Object-component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiteMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the view is returned detached and its XML root layout parameters are not
    // applied.
    return ViewDataBinding.<LiteMylistBinding>inflateInternal(inflater, R.layout.lite_mylist, null, false, component);
  }

  public static LiteMylistBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from lite_mylist.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static LiteMylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps lite_mylist to a subclass of this type; the view must be
    // that layout's root.
    return (LiteMylistBinding)bind(component, view, R.layout.lite_mylist);
  }
}
