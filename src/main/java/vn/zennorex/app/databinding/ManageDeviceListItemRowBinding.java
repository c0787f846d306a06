/*
 * Declares the data-binding base for one row of a device management list. It holds the row's two
 * image views, its two text views and a bindable ManageDeviceModel. setModel is left abstract so
 * the implementation can mark its dirty flags and schedule a rebind, while getModel simply returns
 * the stored field. The inflate and bind overloads all pass the manage_device_list_item_row layout
 * id to ViewDataBinding, filling in the default component when none is given.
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
import vn.zennorex.app.models.ManageDeviceModel;

public abstract class ManageDeviceListItemRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final ImageView imvLogoDevice;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView txtOS;

  /**
   * Written by the subclass's setModel; the Bindable annotation makes the library generate a
   * property id for it.
   */
  @Bindable
  protected ManageDeviceModel mModel;

  protected ManageDeviceListItemRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imvDelete, ImageView imvLogoDevice, TextView tvDeviceName,
      TextView txtOS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvDelete = imvDelete;
    this.imvLogoDevice = imvLogoDevice;
    this.tvDeviceName = tvDeviceName;
    this.txtOS = txtOS;
  }

  /**
   * Implementations store the model in mModel and request a rebind so the row's texts follow the
   * new model.
   */
  public abstract void setModel(@Nullable ManageDeviceModel model);

  @Nullable
  public ManageDeviceModel getModel() {
    return mModel;
  }

  @NonNull
  public static ManageDeviceListItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManageDeviceListItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ManageDeviceListItemRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.manage_device_list_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static ManageDeviceListItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManageDeviceListItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ManageDeviceListItemRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.manage_device_list_item_row, null, false, component);
  }

  public static ManageDeviceListItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManageDeviceListItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ManageDeviceListItemRowBinding)bind(component, view, R.layout.manage_device_list_item_row);
  }
}
