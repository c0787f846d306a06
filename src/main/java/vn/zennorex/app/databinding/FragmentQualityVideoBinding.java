/*
 * Gives typed access to the two check boxes of the fragment_quality_video data-binding layout.
 * Each inflate and bind overload sends R.layout.fragment_quality_video to ViewDataBinding. The
 * forms without a component supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated forms that take one, which do the actual work.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public abstract class FragmentQualityVideoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbxAuto;

  @NonNull
  public final CheckBox cbxHd;

  protected FragmentQualityVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbxAuto, CheckBox cbxHd) {
    // The local field count goes to ViewDataBinding unchanged; this class only keeps the two check
    // boxes.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbxAuto = cbxAuto;
    this.cbxHd = cbxHd;
  }

  @NonNull
  public static FragmentQualityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQualityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQualityVideoBinding>inflateInternal(inflater, R.layout.fragment_quality_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQualityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given here, so the deprecated overload inflates with a null root and
    // attachToRoot false and returns a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQualityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQualityVideoBinding>inflateInternal(inflater, R.layout.fragment_quality_video, null, false, component);
  }

  public static FragmentQualityVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQualityVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind produces for this layout id.
    return (FragmentQualityVideoBinding)bind(component, view, R.layout.fragment_quality_video);
  }
}
