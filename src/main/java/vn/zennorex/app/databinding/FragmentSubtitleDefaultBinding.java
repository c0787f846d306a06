/*
 * Exposes the subtitle-language layout, with its two checkboxes, as a data-binding object rather
 * than a plain view binding. Every inflate and bind overload resolves to the abstract
 * ViewDataBinding machinery. That machinery chooses the concrete subclass from
 * R.layout.fragment_subtitle_default.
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

public abstract class FragmentSubtitleDefaultBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbEng;

  @NonNull
  public final CheckBox cbViet;

  protected FragmentSubtitleDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbEng, CheckBox cbViet) {
    // The superclass keeps the binding component, root and local field count. This class adds only
    // the two checkbox references.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbEng = cbEng;
    this.cbViet = cbViet;
  }

  @NonNull
  public static FragmentSubtitleDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component, so most callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubtitleDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, honouring attachToRoot itself.
    return ViewDataBinding.<FragmentSubtitleDefaultBinding>inflateInternal(inflater, R.layout.fragment_subtitle_default, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubtitleDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubtitleDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubtitleDefaultBinding>inflateInternal(inflater, R.layout.fragment_subtitle_default, null, false, component);
  }

  public static FragmentSubtitleDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubtitleDefaultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass looks up the binding registered for this layout id; the cast narrows it to
    // this type.
    return (FragmentSubtitleDefaultBinding)bind(component, view, R.layout.fragment_subtitle_default);
  }
}
