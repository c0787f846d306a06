package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.StatefulLayout;

/**
 * Binding for R.layout.more_layout. Each field holds the view found in that layout, and the fields
 * are set once in the constructor. The layout declares no variables.
 */
public abstract class MoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTest;

  @NonNull
  public final StatefulLayout sfLoadding;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final GlxTextViewBold tvTitle;

  /**
   * Views arrive already resolved and cast by the subclass. Only the order of the arguments ties
   * each one to its field.
   */
  protected MoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvTest, StatefulLayout sfLoadding, TextView tvSubscription,
      GlxTextViewBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvTest = rvTest;
    this.sfLoadding = sfLoadding;
    this.tvSubscription = tvSubscription;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with the process-wide default component. Pass a non-null root with attachToRoot false
   * so the root's layout params apply without adding the view.
   */
  @NonNull
  public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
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
  public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed to this class, but the concrete instance is whichever Impl matches the
    // current resource configuration.
    return ViewDataBinding.<MoreLayoutBinding>inflateInternal(inflater, R.layout.more_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root gets no layout params from a container.
   */
  @NonNull
  public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoreLayoutBinding>inflateInternal(inflater, R.layout.more_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated more_layout. Binding any other layout fails inside
   * the library.
   */
  public static MoreLayoutBinding bind(@NonNull View view) {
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
  public static MoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks one of this class's subclasses.
    return (MoreLayoutBinding)bind(component, view, R.layout.more_layout);
  }
}
