/*
 * Exposes the back image, snap-scrolling list and stateful container of the clip_layout_snap
 * layout as final fields, with static factories to inflate or bind it. All factories end in
 * ViewDataBinding, which creates the concrete binding for R.layout.clip_layout_snap and passes the
 * views to the protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import vn.zennorex.app.lite.customview.StatefulLayout;
import vn.zennorex.app.lite.customview.multitype.MultiSnapRecyclerView;

public abstract class ClipLayoutSnapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MultiSnapRecyclerView rvTest;

  @NonNull
  public final StatefulLayout sfLoadding;

  /**
   * Subclasses must pass the three views in this order; they are stored unchanged, and
   * _localFieldCount sizes ViewDataBinding's observed-field table.
   */
  protected ClipLayoutSnapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, MultiSnapRecyclerView rvTest, StatefulLayout sfLoadding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvTest = rvTest;
    this.sfLoadding = sfLoadding;
  }

  @NonNull
  public static ClipLayoutSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout parameters; attachToRoot decides whether the new tree is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ClipLayoutSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClipLayoutSnapBinding>inflateInternal(inflater, R.layout.clip_layout_snap, root, attachToRoot, component);
  }

  @NonNull
  public static ClipLayoutSnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ClipLayoutSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root itself.
    return ViewDataBinding.<ClipLayoutSnapBinding>inflateInternal(inflater, R.layout.clip_layout_snap, null, false, component);
  }

  public static ClipLayoutSnapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ClipLayoutSnapBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of a clip_layout_snap tree, since the lookup uses that layout id
    // before the cast.
    return (ClipLayoutSnapBinding)bind(component, view, R.layout.clip_layout_snap);
  }
}
