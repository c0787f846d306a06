/*
 * Declares the RecyclerView field and the bindable SignViewModel slot for the
 * fragment_payment_history layout, plus static factories for creating the binding. The inflate and
 * bind overloads delegate to the component-taking forms, using
 * DataBindingUtil.getDefaultComponent() when none is given. Subclasses must implement
 * setViewModel, and getViewModel reads back the stored value.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.zennorex.app.R;
import vn.zennorex.app.apidata.SignViewModel;

/**
 * Binding base for the fragment_payment_history layout.
 */
public abstract class FragmentPaymentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvPaymentHistory;

  /**
   * Holds the view model, which is null until setViewModel is called; the subclass writes it and
   * marks it dirty.
   */
  @Bindable
  protected SignViewModel mViewModel;

  /**
   * Keeps the recycler view passed in by the concrete subclass after the superclass has recorded
   * the root and the local field count.
   */
  protected FragmentPaymentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvPaymentHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvPaymentHistory = rcvPaymentHistory;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable SignViewModel viewModel);

  @Nullable
  public SignViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if it was never called.
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_payment_history under root, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentPaymentHistoryBinding>inflateInternal(inflater, R.layout.fragment_payment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentPaymentHistoryBinding>inflateInternal(inflater, R.layout.fragment_payment_history, null, false, component);
  }

  public static FragmentPaymentHistoryBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPaymentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_payment_history.
    return (FragmentPaymentHistoryBinding)bind(component, view, R.layout.fragment_payment_history);
  }
}
