/*
 * Declares the typed view fields for the fragment_newest layout and the static entry points that
 * create a binding for it. The inflate and bind overloads all reduce to the two deprecated forms
 * that take a component. The forms without a component supply
 * DataBindingUtil.getDefaultComponent(). The data binding runtime then builds the concrete
 * subclass, which passes in the views it found.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.zennorex.app.R;

/**
 * Binding base for the fragment_newest layout.
 */
public abstract class FragmentNewestBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridViewHeader;

  @NonNull
  public final RecyclerView homeRecyclerView;

  /**
   * Stores the grid and recycler views handed in by the concrete subclass, after the superclass
   * records the root and the local field count.
   */
  protected FragmentNewestBinding(Object _bindingComponent, View _root, int _localFieldCount, GridView gridViewHeader, RecyclerView homeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridViewHeader = gridViewHeader;
    this.homeRecyclerView = homeRecyclerView;
  }

  @NonNull
  public static FragmentNewestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentNewestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_newest, attaching it to root only when attachToRoot is true; root
    // may be null when attachToRoot is false.
    return ViewDataBinding.<FragmentNewestBinding>inflateInternal(inflater, R.layout.fragment_newest, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentNewestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is never attached and no parent layout params
    // are generated for it.
    return ViewDataBinding.<FragmentNewestBinding>inflateInternal(inflater, R.layout.fragment_newest, null, false, component);
  }

  public static FragmentNewestBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentNewestBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for fragment_newest on the view and casts the result, so the view must
    // come from that layout.
    return (FragmentNewestBinding)bind(component, view, R.layout.fragment_newest);
  }
}
