/*
 * Declares the two image views of item_choose_avatar and one bindable avatar variable. The setter
 * is left abstract for the implementing subclass. The static inflate and bind overloads hand the
 * layout id and a binding component to ViewDataBinding. When no component is given, they fall back
 * to DataBindingUtil's default.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.models.ChooseAvatarModel;

public abstract class ItemChooseAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivavata;

  /**
   * Set by the subclass setter and read back by getAvatar; null until setAvatar is first called.
   */
  @Bindable
  protected ChooseAvatarModel mAvatar;

  protected ItemChooseAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, ImageView ivavata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivavata = ivavata;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so the image changes on
   * the next binding pass.
   */
  public abstract void setAvatar(@Nullable ChooseAvatarModel avatar);

  @Nullable
  public ChooseAvatarModel getAvatar() {
    return mAvatar;
  }

  @NonNull
  public static ItemChooseAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the item is not added to it.
    return ViewDataBinding.<ItemChooseAvatarBinding>inflateInternal(inflater, R.layout.item_choose_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and no attachment, so the root has no parent layout params.
    return ViewDataBinding.<ItemChooseAvatarBinding>inflateInternal(inflater, R.layout.item_choose_avatar, null, false, component);
  }

  @NonNull
  public static ItemChooseAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the view; the result is cast to
    // this type.
    return (ItemChooseAvatarBinding)bind(component, view, R.layout.item_choose_avatar);
  }
}
