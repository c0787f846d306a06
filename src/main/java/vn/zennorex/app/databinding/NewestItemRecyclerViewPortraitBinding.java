/*
 * Parent type for the newest_item_recycler_view_portrait binding, exposing the ImageView
 * imvPortrait and the current Doc. Each inflate or bind overload that takes no component looks up
 * DataBindingUtil's default component and forwards to its sibling. That sibling passes this
 * layout's resource id to inflateInternal or to ViewDataBinding.bind. The subclass supplies
 * setItem, which stores the Doc and schedules the rebind.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.models.Doc;

/**
 * Binding base for the newest_item_recycler_view_portrait layout.
 */
public abstract class NewestItemRecyclerViewPortraitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvPortrait;

  /**
   * Returned unchanged by getItem, so it reads null until setItem has run with a Doc.
   */
  @Bindable
  protected Doc mItem;

  protected NewestItemRecyclerViewPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imvPortrait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvPortrait = imvPortrait;
  }

  public abstract void setItem(@Nullable Doc item);

  @Nullable
  public Doc getItem() {
    return mItem;
  }

  /**
   * root provides layout parameters; the inflated view becomes its child only if attachToRoot is
   * true, following LayoutInflater.
   */
  @NonNull
  public static NewestItemRecyclerViewPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static NewestItemRecyclerViewPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewestItemRecyclerViewPortraitBinding>inflateInternal(inflater, R.layout.newest_item_recycler_view_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static NewestItemRecyclerViewPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static NewestItemRecyclerViewPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned binding's root view wherever it
    // belongs.
    return ViewDataBinding.<NewestItemRecyclerViewPortraitBinding>inflateInternal(inflater, R.layout.newest_item_recycler_view_portrait, null, false, component);
  }

  public static NewestItemRecyclerViewPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static NewestItemRecyclerViewPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view by this layout's id and casts it, so view is expected
    // to be that layout's root.
    return (NewestItemRecyclerViewPortraitBinding)bind(component, view, R.layout.newest_item_recycler_view_portrait);
  }
}
