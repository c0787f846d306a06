/*
 * Declares the data binding for a home banner item, with typed fields for a spotlight view and the
 * root layout. It also declares a nullable String variable called model. The inflate and bind
 * overloads all pass the item_banner_home layout id to the AndroidX ViewDataBinding helpers. The
 * overloads without a component use DataBindingUtil's default one. ItemBannerHomeBindingImpl in
 * this package supplies the concrete setModel along with the rebind bookkeeping.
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
import vn.zennorex.app.lite.customview.SpotLightView;

public abstract class ItemBannerHomeBinding extends ViewDataBinding {
  @NonNull
  public final SpotLightView itemSpotLight;

  @NonNull
  public final ConstraintLayout layoutMain;

  @Bindable
  protected String mModel;

  protected ItemBannerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpotLightView itemSpotLight, ConstraintLayout layoutMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSpotLight = itemSpotLight;
    this.layoutMain = layoutMain;
  }

  /**
   * Reached directly or through setVariable with variable id 1, as ItemBannerHomeBindingImpl
   * shows; a null model is allowed.
   */
  public abstract void setModel(@Nullable String model);

  @Nullable
  public String getModel() {
    // Returns null until setModel has been called, and afterwards the last value stored.
    return mModel;
  }

  @NonNull
  public static ItemBannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library selects the binding for item_banner_home by layout id; the type argument only
    // fixes the return type.
    return ViewDataBinding.<ItemBannerHomeBinding>inflateInternal(inflater, R.layout.item_banner_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ItemBannerHomeBinding>inflateInternal(inflater, R.layout.item_banner_home, null, false, component);
  }

  public static ItemBannerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match view to this layout; the returned binding is cast to
    // ItemBannerHomeBinding.
    return (ItemBannerHomeBinding)bind(component, view, R.layout.item_banner_home);
  }
}
