/*
 * Base binding for the avatar-choosing layout. It exposes the avatar RecyclerView and two bindable
 * variables, a boxed isLoading flag and a GetListAvatarVM. Their setters are left abstract so that
 * an implementation can mark the binding dirty and schedule a rebind. The getters return the last
 * value set, which is null until a setter runs. The static inflate and bind overloads route to
 * ViewDataBinding with the fragment_choose_avatar_new layout id.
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
import vn.zennorex.app.app_new.ui.view_model.user.GetListAvatarVM;

/**
 * Binding base for the fragment_choose_avatar_new layout.
 */
public abstract class FragmentChooseAvatarNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvAvatar;

  /**
   * A boxed Boolean, so null is a separate state from false. Code reading it must unbox with care.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * Null until setViewModel is called; the getter returns whatever was last stored.
   */
  @Bindable
  protected GetListAvatarVM mViewModel;

  protected FragmentChooseAvatarNewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvAvatar = rcvAvatar;
  }

  /**
   * Only the setter starts a rebind. Writing mIsLoading directly from a subclass changes the field
   * without marking anything dirty.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setViewModel(@Nullable GetListAvatarVM viewModel);

  @Nullable
  public GetListAvatarVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChooseAvatarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentChooseAvatarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload yields a binding for
    // fragment_choose_avatar_new.
    return ViewDataBinding.<FragmentChooseAvatarNewBinding>inflateInternal(inflater, R.layout.fragment_choose_avatar_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseAvatarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentChooseAvatarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<FragmentChooseAvatarNewBinding>inflateInternal(inflater, R.layout.fragment_choose_avatar_new, null, false, component);
  }

  public static FragmentChooseAvatarNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentChooseAvatarNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding made for this layout id is not a
    // FragmentChooseAvatarNewBinding.
    return (FragmentChooseAvatarNewBinding)bind(component, view, R.layout.fragment_choose_avatar_new);
  }
}
