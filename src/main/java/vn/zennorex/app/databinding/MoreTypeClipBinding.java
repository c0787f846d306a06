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
import vn.zennorex.app.lite.customview.GlxTextViewBold;

/**
 * Binding for R.layout.more_type_clip, which exposes a list and a title. It has no layout
 * variables.
 */
public abstract class MoreTypeClipBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final GlxTextViewBold tvTitle;

  /**
   * The subclass supplies the views in argument order. Swapping two arguments of the same type
   * would compile but bind the wrong views.
   */
  protected MoreTypeClipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvData, GlxTextViewBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component. Passing a parent with attachToRoot false keeps the parent's layout
   * params without adding the view.
   */
  @NonNull
  public static MoreTypeClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it to pass your
   * DataBindingComponent with generated Binding classes
   * <p>For Two-Way databinding : use
   * DataBindingUtil.setDefaultComponent(DataBindingComponent) in your Application class before
   * using this method
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static MoreTypeClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete subclass returned depends on the active resource qualifiers for more_type_clip.
    return ViewDataBinding.<MoreTypeClipBinding>inflateInternal(inflater, R.layout.more_type_clip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve
   * against.
   */
  @NonNull
  public static MoreTypeClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it to pass your
   * DataBindingComponent with generated Binding classes
   * <p>For Two-Way databinding : use
   * DataBindingUtil.setDefaultComponent(DataBindingComponent) in your Application class before
   * using this method
   *
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static MoreTypeClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoreTypeClipBinding>inflateInternal(inflater, R.layout.more_type_clip, null, false, component);
  }

  /**
   * The view must be the root of a more_type_clip layout.
   */
  public static MoreTypeClipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it to pass your
   * DataBindingComponent with generated Binding classes
   * <p>For Two-Way databinding : use
   * DataBindingUtil.setDefaultComponent(DataBindingComponent) in your Application class before
   * using this method
   *
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static MoreTypeClipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id selects a subclass of this type.
    return (MoreTypeClipBinding)bind(component, view, R.layout.more_type_clip);
  }
}
