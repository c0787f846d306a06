/*
 * Declares the item_recdocs binding: the layoutMain view reference plus a bindable RecDocModel
 * that a concrete subclass must apply through setModel. The static inflate and bind overloads
 * without a component use DataBindingUtil's default component and forward to the overloads that
 * take one. Those overloads let ViewDataBinding inflate or bind by the layout ID and choose the
 * concrete class. getModel only reads the field that setModel writes.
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
import vn.zennorex.app.app_new.model.search_actor.RecDocModel;

/**
 * Binding base for the item_recdocs layout.
 */
public abstract class ItemRecdocsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * Written by the subclass's setModel; nothing here changes it, so it stays null until a model is
   * set.
   */
  @Bindable
  protected RecDocModel mModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks;
   * layoutMain arrives already resolved.
   */
  protected ItemRecdocsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMain = layoutMain;
  }

  public abstract void setModel(@Nullable RecDocModel model);

  @Nullable
  public RecDocModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemRecdocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which the deprecated overload hands to inflateInternal
    // together with the layout ID.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemRecdocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_recdocs and returns the binding for it, typed here as
    // this base class.
    return ViewDataBinding.<ItemRecdocsBinding>inflateInternal(inflater, R.layout.item_recdocs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecdocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemRecdocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecdocsBinding>inflateInternal(inflater, R.layout.item_recdocs, null, false, component);
  }

  /**
   * Carries no NonNull annotation, unlike the inflate overloads.
   */
  public static ItemRecdocsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemRecdocsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding class for R.layout.item_recdocs; the cast narrows its
    // result to this type.
    return (ItemRecdocsBinding)bind(component, view, R.layout.item_recdocs);
  }
}
