/*
 * Holds the four views of the clip_layout layout as final fields and offers static inflate and
 * bind factories for it. The factories route through ViewDataBinding, which creates the concrete
 * binding for R.layout.clip_layout and passes the views to the protected constructor in a fixed
 * order. Overloads without a component use DataBindingUtil.getDefaultComponent(), so the
 * deprecated ones are only needed for a custom component.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.StatefulLayout;

public abstract class ClipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RecyclerView rvTest;

  @NonNull
  public final StatefulLayout sfLoadding;

  /**
   * Subclasses supply the views in this order; sfLoadding may be the root view itself, as the
   * concrete binding passes slot 0 there.
   */
  protected ClipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlMain, RelativeLayout rlOther, RecyclerView rvTest,
      StatefulLayout sfLoadding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlMain = rlMain;
    this.rlOther = rlOther;
    this.rvTest = rvTest;
    this.sfLoadding = sfLoadding;
  }

  @NonNull
  public static ClipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters; attachToRoot alone decides whether the new tree is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ClipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClipLayoutBinding>inflateInternal(inflater, R.layout.clip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ClipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the returned root is detached and the caller adds it where
    // needed.
    return ViewDataBinding.<ClipLayoutBinding>inflateInternal(inflater, R.layout.clip_layout, null, false, component);
  }

  public static ClipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ClipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a clip_layout tree, because the binding is resolved by that
    // layout id and then cast.
    return (ClipLayoutBinding)bind(component, view, R.layout.clip_layout);
  }
}
