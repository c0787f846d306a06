/*
 * Abstract data-binding base for item_promotion, exposing no view fields and only a DataPromotion
 * model. Its static inflate and bind overloads pass the layout id to the library. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). ItemPromotionBindingImpl
 * supplies setModel and writes the model's text to the views.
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

import vn.zennorex.app.R;
import vn.zennorex.app.models.DataPromotion;

/**
 * Binding base for the item_promotion layout.
 */
public abstract class ItemPromotionBinding extends ViewDataBinding {
  @Bindable
  protected DataPromotion mModel;

  /**
   * Takes no view arguments, because the bound text views have no ids and are held privately by
   * the subclass.
   */
  protected ItemPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable DataPromotion model);

  @Nullable
  public DataPromotion getModel() {
    return mModel;
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes to the library as is. With true, the new view is added to root during
    // inflation.
    return ViewDataBinding.<ItemPromotionBinding>inflateInternal(inflater, R.layout.item_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ItemPromotionBinding>inflateInternal(inflater, R.layout.item_promotion, null, false, component);
  }

  public static ItemPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the library's binding for item_promotion cast to this type, and the cast fails if a
    // different binding comes back.
    return (ItemPromotionBinding)bind(component, view, R.layout.item_promotion);
  }
}
