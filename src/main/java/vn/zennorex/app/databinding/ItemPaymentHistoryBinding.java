/*
 * Abstract data-binding base for item_payment_history, exposing one ImageView, six TextViews and
 * an Item model. Its static factories all route to the library. The inflate overloads go through
 * inflateInternal with the layout id, and bind goes through ViewDataBinding.bind. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated forms. ItemPaymentHistoryBindingImpl implements setModel and the rebind cycle.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.models.Item;

/**
 * Binding base for the item_payment_history layout.
 */
public abstract class ItemPaymentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvLogoPay;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionID;

  @NonNull
  public final TextView tvType;

  /**
   * Written by the subclass's setModel. getModel returns it without locking, and it is null before
   * any model is set.
   */
  @Bindable
  protected Item mModel;

  protected ItemPaymentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imvLogoPay, TextView tvCreatedAt, TextView tvPaymentMethod, TextView tvPrice, TextView tvTitle, TextView tvTransactionID, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvLogoPay = imvLogoPay;
    this.tvCreatedAt = tvCreatedAt;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTransactionID = tvTransactionID;
    this.tvType = tvType;
  }

  public abstract void setModel(@Nullable Item model);

  @Nullable
  public Item getModel() {
    return mModel;
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one. The deprecated four-argument
    // form does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to the library as is. With true, the new view is added to root during
    // inflation, so root must then be non-null.
    return ViewDataBinding.<ItemPaymentHistoryBinding>inflateInternal(inflater, R.layout.item_payment_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned view has no parent until the
    // caller adds it.
    return ViewDataBinding.<ItemPaymentHistoryBinding>inflateInternal(inflater, R.layout.item_payment_history, null, false, component);
  }

  public static ItemPaymentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemPaymentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding registered for item_payment_history, and the cast assumes
    // that binding is of this type.
    return (ItemPaymentHistoryBinding)bind(component, view, R.layout.item_payment_history);
  }
}
