/*
 * Parent type for the newest_item_recycler_view_original binding: it exposes the ImageView
 * imvOriginal, holds the current Doc and offers static ways to create or find a binding. The
 * overloads without a component fetch DataBindingUtil's default one and forward. Every path
 * therefore ends in inflateInternal or ViewDataBinding.bind with this layout's resource id.
 * Storing the Doc and scheduling the rebind are left to the subclass's setItem.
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
 * Binding base for the newest_item_recycler_view_original layout.
 */
public abstract class NewestItemRecyclerViewOriginalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvOriginal;

  /**
   * Set by the subclass's setItem; getItem hands it back as is, which is null until an item has
   * been set.
   */
  @Bindable
  protected Doc mItem;

  protected NewestItemRecyclerViewOriginalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imvOriginal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvOriginal = imvOriginal;
  }

  public abstract void setItem(@Nullable Doc item);

  @Nullable
  public Doc getItem() {
    return mItem;
  }

  /**
   * As with LayoutInflater, root supplies the layout parameters and receives the new view as a
   * child only when attachToRoot is true.
   */
  @NonNull
  public static NewestItemRecyclerViewOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static NewestItemRecyclerViewOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewestItemRecyclerViewOriginalBinding>inflateInternal(inflater, R.layout.newest_item_recycler_view_original, root, attachToRoot, component);
  }

  @NonNull
  public static NewestItemRecyclerViewOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static NewestItemRecyclerViewOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<NewestItemRecyclerViewOriginalBinding>inflateInternal(inflater, R.layout.newest_item_recycler_view_original, null, false, component);
  }

  public static NewestItemRecyclerViewOriginalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static NewestItemRecyclerViewOriginalBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewestItemRecyclerViewOriginalBinding)bind(component, view, R.layout.newest_item_recycler_view_original);
  }
}
