/*
 * Declares the five view fields and the bindable SignViewModel slot for the fragment_promotion_new
 * layout, plus static factories that create the binding. The inflate overloads that take no
 * component delegate with DataBindingUtil.getDefaultComponent(). The deprecated forms call
 * inflateInternal or bind with R.layout.fragment_promotion_new. The concrete subclass supplies the
 * views through the constructor and implements setViewModel.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.zennorex.app.R;
import vn.zennorex.app.apidata.SignViewModel;

/**
 * Binding base for the fragment_promotion_new layout.
 */
public abstract class FragmentPromotionNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final ProgressBar prbReloadListPromotion;

  @NonNull
  public final RecyclerView rcvPromotion;

  @NonNull
  public final TextView txtError;

  /**
   * Null until setViewModel runs; the subclass assigns it and marks it dirty so the next pass sees
   * the change.
   */
  @Bindable
  protected SignViewModel mViewModel;

  /**
   * Assigns the five views in the order the subclass pulls them from its bindings array, after the
   * superclass stores the root and the local field count.
   */
  protected FragmentPromotionNewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnContinue, EditText edtCode, ProgressBar prbReloadListPromotion, RecyclerView rcvPromotion, TextView txtError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.edtCode = edtCode;
    this.prbReloadListPromotion = prbReloadListPromotion;
    this.rcvPromotion = rcvPromotion;
    this.txtError = txtError;
  }

  /**
   * Implementations must store the model and request a rebind; a null model is allowed.
   */
  public abstract void setViewModel(@Nullable SignViewModel viewModel);

  @Nullable
  public SignViewModel getViewModel() {
    // Returns the model last passed to setViewModel, or null.
    return mViewModel;
  }

  @NonNull
  public static FragmentPromotionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPromotionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true; with false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentPromotionNewBinding>inflateInternal(inflater, R.layout.fragment_promotion_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromotionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent, then uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPromotionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the view is inflated detached, and the caller has to attach the
    // root.
    return ViewDataBinding.<FragmentPromotionNewBinding>inflateInternal(inflater, R.layout.fragment_promotion_new, null, false, component);
  }

  public static FragmentPromotionNewBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPromotionNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for fragment_promotion_new, so the view must come from that layout.
    return (FragmentPromotionNewBinding)bind(component, view, R.layout.fragment_promotion_new);
  }
}
