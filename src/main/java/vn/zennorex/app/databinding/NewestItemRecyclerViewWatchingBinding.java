/*
 * Parent type for the newest_item_recycler_view_watching binding: it exposes the ConstraintLayout
 * containerItem, holds the current Doc and provides static ways to inflate or attach a binding.
 * Overloads that take no component use DataBindingUtil's default one and forward. All of them end
 * in inflateInternal or ViewDataBinding.bind with this layout's resource id. The subclass
 * implements setItem and binds the Doc's image.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.models.Doc;

/**
 * Binding base for the newest_item_recycler_view_watching layout.
 */
public abstract class NewestItemRecyclerViewWatchingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerItem;

  /**
   * getItem returns this as stored, null before the subclass's setItem receives a Doc.
   */
  @Bindable
  protected Doc mItem;

  protected NewestItemRecyclerViewWatchingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerItem = containerItem;
  }

  public abstract void setItem(@Nullable Doc item);

  @Nullable
  public Doc getItem() {
    return mItem;
  }

  /**
   * root lends layout parameters and, only when attachToRoot is true, gets the inflated view added
   * as a child, as with LayoutInflater.
   */
  @NonNull
  public static NewestItemRecyclerViewWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static NewestItemRecyclerViewWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewestItemRecyclerViewWatchingBinding>inflateInternal(inflater, R.layout.newest_item_recycler_view_watching, root, attachToRoot, component);
  }

  @NonNull
  public static NewestItemRecyclerViewWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static NewestItemRecyclerViewWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater has no container to build layout parameters from, so the
    // root's parent-dependent attributes are not applied.
    return ViewDataBinding.<NewestItemRecyclerViewWatchingBinding>inflateInternal(inflater, R.layout.newest_item_recycler_view_watching, null, false, component);
  }

  public static NewestItemRecyclerViewWatchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static NewestItemRecyclerViewWatchingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through this layout's id and casts it; view is expected to be that
    // layout's root.
    return (NewestItemRecyclerViewWatchingBinding)bind(component, view, R.layout.newest_item_recycler_view_watching);
  }
}
