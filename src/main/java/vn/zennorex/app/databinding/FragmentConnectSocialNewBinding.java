/*
 * Data-binding class for the social connect layout that exposes a logo image and a progress bar.
 * Instances are created only through ViewDataBinding: inflate goes through inflateInternal, and
 * bind goes through the inherited bind with the layout ID. Each overload without a component
 * argument forwards DataBindingUtil.getDefaultComponent() to the deprecated overload that takes
 * one.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public abstract class FragmentConnectSocialNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final ProgressBar pcbSocial;

  /**
   * Protected and on an abstract class, so callers get instances only from the static factories.
   * The binding component, root view and local field count are passed unchanged to
   * ViewDataBinding.
   */
  protected FragmentConnectSocialNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imvLogo, ProgressBar pcbSocial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvLogo = imvLogo;
    this.pcbSocial = pcbSocial;
  }

  @NonNull
  public static FragmentConnectSocialNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default binding component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectSocialNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.fragment_connect_social_new into root and returns the
    // binding object for that layout ID.
    return ViewDataBinding.<FragmentConnectSocialNewBinding>inflateInternal(inflater, R.layout.fragment_connect_social_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectSocialNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectSocialNewBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and no attach, so the inflated root is not placed in any container.
    return ViewDataBinding.<FragmentConnectSocialNewBinding>inflateInternal(inflater, R.layout.fragment_connect_social_new, null, false, component);
  }

  public static FragmentConnectSocialNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectSocialNewBinding bind(View view, Object component) {
    // Delegates to ViewDataBinding's bind with the layout ID and casts the result to this type.
    return (FragmentConnectSocialNewBinding)bind(component, view, R.layout.fragment_connect_social_new);
  }
}
