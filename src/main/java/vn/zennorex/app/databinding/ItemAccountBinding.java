/*
 * Declares the item_account views and three bindable variables: a viewer model, an account action
 * and an account mode. The setters are left abstract so the implementing subclass can mark dirty
 * state and schedule rebinds. Each getter returns the last value handed to the matching setter, or
 * null before any call. The static inflate and bind overloads pass the layout id and a binding
 * component to ViewDataBinding, which builds the concrete binding. Overloads without a component
 * use DataBindingUtil's default.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.utils.AppConstants;
import vn.zennorex.app.models.ChooseViewerModel;

public abstract class ItemAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final ImageView imgAccountMode;

  @NonNull
  public final MaterialCardView layoutImage;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvName;

  /**
   * Written only by the subclass setter, and kept protected so the rebinding pass can read it
   * directly.
   */
  @Bindable
  protected AppConstants.TypeAccountAction mTypeAccountAction;

  @Bindable
  protected AppConstants.TypeAccountMode mTypeAccountMode;

  @Bindable
  protected ChooseViewerModel mModel;

  /**
   * _localFieldCount tells the base how many observable fields it watches; the subclass passes 0.
   */
  protected ItemAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAccount, ImageView imgAccountMode, MaterialCardView layoutImage,
      ConstraintLayout layoutMain, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAccount = imgAccount;
    this.imgAccountMode = imgAccountMode;
    this.layoutImage = layoutImage;
    this.layoutMain = layoutMain;
    this.tvName = tvName;
  }

  /**
   * The subclass stores the value, flags it dirty and requests a rebind, so the views change on
   * the next binding pass rather than at once.
   */
  public abstract void setTypeAccountAction(@Nullable AppConstants.TypeAccountAction typeAccountAction);

  @Nullable
  public AppConstants.TypeAccountAction getTypeAccountAction() {
    return mTypeAccountAction;
  }

  public abstract void setTypeAccountMode(@Nullable AppConstants.TypeAccountMode typeAccountMode);

  @Nullable
  public AppConstants.TypeAccountMode getTypeAccountMode() {
    return mTypeAccountMode;
  }

  public abstract void setModel(@Nullable ChooseViewerModel model);

  @Nullable
  public ChooseViewerModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout params for the inflated item but does
    // not receive it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, R.layout.item_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item's root gets no parent layout params.
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, R.layout.item_account, null, false, component);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (ItemAccountBinding)bind(component, view, R.layout.item_account);
  }
}
