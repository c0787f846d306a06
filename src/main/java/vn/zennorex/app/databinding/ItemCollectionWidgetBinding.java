/*
 * Exposes typed references to the image view, ripple container and bold title of the
 * item_collection_widget layout. It also offers static factories that either inflate that layout
 * or attach to a view already inflated from it. Each overload without a component argument fetches
 * DataBindingUtil's default component and delegates to the overload that takes one. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and
 * return the result as this type, while the views reach the final fields through the protected
 * constructor.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.RippleView;

public abstract class ItemCollectionWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final RippleView rlParent;

  @NonNull
  public final GlxTextViewBold tvtitle;

  /**
   * Stores the three child views a subclass has already found; _localFieldCount is forwarded to
   * ViewDataBinding as the number of observable fields the subclass tracks, which is 0 for the
   * subclass shown.
   */
  protected ItemCollectionWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItem, RippleView rlParent, GlxTextViewBold tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItem = ivItem;
    this.rlParent = rlParent;
    this.tvtitle = tvtitle;
  }

  @NonNull
  public static ItemCollectionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionWidgetBinding>inflateInternal(inflater, R.layout.item_collection_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout parameters are
    // not computed from any parent.
    return ViewDataBinding.<ItemCollectionWidgetBinding>inflateInternal(inflater, R.layout.item_collection_widget, null, false, component);
  }

  public static ItemCollectionWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectionWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCollectionWidgetBinding)bind(component, view, R.layout.item_collection_widget);
  }
}
