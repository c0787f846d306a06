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
import vn.zennorex.app.viewmodels.LobbyViewModel;

/**
 * Binding for the avatar picker, which takes a LobbyViewModel and feeds its avatar list to
 * rcvAvatar.
 */
public abstract class FragmentChangeAvatarViewerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvAvatar;

  @Bindable
  protected LobbyViewModel mViewModel;

  protected FragmentChangeAvatarViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcvAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvAvatar = rcvAvatar;
  }

  /**
   * The generated subclass must also flag the binding dirty and request a rebind, or the new model
   * is never applied.
   */
  public abstract void setViewModel(@Nullable LobbyViewModel viewModel);

  @Nullable
  public LobbyViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentChangeAvatarViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Override Factories to do the inflation in the correct scope. For compatibility
   * reasons, this is kept as an Object, but you should pass an instance of DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentChangeAvatarViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation path as the other bindings, but tied to fragment_change_avatar_viewer.
    return ViewDataBinding.<FragmentChangeAvatarViewerBinding>inflateInternal(inflater, R.layout.fragment_change_avatar_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeAvatarViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Override Factories to do the inflation in the correct scope. For compatibility
   * reasons, this is kept as an Object, but you should pass an instance of DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentChangeAvatarViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeAvatarViewerBinding>inflateInternal(inflater, R.layout.fragment_change_avatar_viewer, null, false, component);
  }

  @NonNull
  public static FragmentChangeAvatarViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Override Factories to do the inflation in the correct scope. For compatibility
   * reasons, this is kept as an Object, but you should pass an instance of DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentChangeAvatarViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_change_avatar_viewer; a view from another layout makes
    // the cast fail.
    return (FragmentChangeAvatarViewerBinding)bind(component, view, R.layout.fragment_change_avatar_viewer);
  }
}
