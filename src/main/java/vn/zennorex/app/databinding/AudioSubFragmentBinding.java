/*
 * Declares typed fields for the views of the audio_sub_fragment layout, which are a close
 * ImageView, three RadioGroups and a plain View, and offers static ways to inflate or bind that
 * layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.audio_sub_fragment. Every bind overload ends in ViewDataBinding.bind with that same id.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * call the deprecated forms.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public abstract class AudioSubFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioGroup rbAudio;

  @NonNull
  public final RadioGroup rbSub;

  @NonNull
  public final RadioGroup rbSubSize;

  /**
   * Typed only as View, so callers must cast to reach any subclass methods.
   */
  @NonNull
  public final View realtimeBlurView;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from it.
   * The views are stored after the superclass has taken the root.
   */
  protected AudioSubFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RadioGroup rbAudio, RadioGroup rbSub, RadioGroup rbSubSize,
      View realtimeBlurView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rbAudio = rbAudio;
    this.rbSub = rbSub;
    this.rbSubSize = rbSubSize;
    this.realtimeBlurView = realtimeBlurView;
  }

  @NonNull
  public static AudioSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added under root, but the returned binding
    // still describes the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioSubFragmentBinding>inflateInternal(inflater, R.layout.audio_sub_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AudioSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root gets no layout params from a container and is
    // returned detached.
    return ViewDataBinding.<AudioSubFragmentBinding>inflateInternal(inflater, R.layout.audio_sub_fragment, null, false, component);
  }

  public static AudioSubFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioSubFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for a view already inflated from
    // this layout. The result is then cast to this type.
    return (AudioSubFragmentBinding)bind(component, view, R.layout.audio_sub_fragment);
  }
}
