/*
 * Parent type for the newest_item_recycler_view_spotlight binding: it exposes three buttons, holds
 * the current Doc and provides static creation methods. Overloads without a component take
 * DataBindingUtil's default one and forward. Every route therefore reaches inflateInternal or
 * ViewDataBinding.bind with this layout's resource id. The buttons have no bound values; the
 * subclass's setItem stores the Doc that feeds the image and title views.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.models.Doc;

/**
 * Binding base for the newest_item_recycler_view_spotlight layout.
 */
public abstract class NewestItemRecyclerViewSpotlightBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLiDetail;

  @NonNull
  public final Button btnLiWatchLater;

  @NonNull
  public final Button btnLiWatchNow;

  /**
   * Read back by getItem exactly as stored, null until the subclass's setItem is given a Doc.
   */
  @Bindable
  protected Doc mItem;

  /**
   * Keeps the three button references in the order the subclass passes them: detail, watch later,
   * watch now.
   */
  protected NewestItemRecyclerViewSpotlightBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLiDetail, Button btnLiWatchLater, Button btnLiWatchNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLiDetail = btnLiDetail;
    this.btnLiWatchLater = btnLiWatchLater;
    this.btnLiWatchNow = btnLiWatchNow;
  }

  public abstract void setItem(@Nullable Doc item);

  @Nullable
  public Doc getItem() {
    return mItem;
  }

  /**
   * Per LayoutInflater rules, root gives layout parameters and gets the new view as a child only
   * when attachToRoot is true.
   */
  @NonNull
  public static NewestItemRecyclerViewSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static NewestItemRecyclerViewSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewestItemRecyclerViewSpotlightBinding>inflateInternal(inflater, R.layout.newest_item_recycler_view_spotlight, root, attachToRoot, component);
  }

  @NonNull
  public static NewestItemRecyclerViewSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static NewestItemRecyclerViewSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewestItemRecyclerViewSpotlightBinding>inflateInternal(inflater, R.layout.newest_item_recycler_view_spotlight, null, false, component);
  }

  public static NewestItemRecyclerViewSpotlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static NewestItemRecyclerViewSpotlightBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout's id and cast, so view should be the root of that
    // layout.
    return (NewestItemRecyclerViewSpotlightBinding)bind(component, view, R.layout.newest_item_recycler_view_spotlight);
  }
}
