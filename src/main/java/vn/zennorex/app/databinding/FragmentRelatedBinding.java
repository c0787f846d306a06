/*
 * Exposes the RecyclerView of the fragment_related data-binding layout as the typed field
 * rcvRelated. All inflate and bind paths end in ViewDataBinding with R.layout.fragment_related.
 * The forms without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated forms that take one.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.zennorex.app.R;

public abstract class FragmentRelatedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvRelated;

  /**
   * Protected, so only a subclass can call it; the local field count goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvRelated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvRelated = rcvRelated;
  }

  @NonNull
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRelatedBinding>inflateInternal(inflater, R.layout.fragment_related, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned tree is detached and the
    // layout_ attributes on its root have no parent to apply them.
    return ViewDataBinding.<FragmentRelatedBinding>inflateInternal(inflater, R.layout.fragment_related, null, false, component);
  }

  public static FragmentRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRelatedBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that ViewDataBinding.bind returns for this layout id to
    // FragmentRelatedBinding.
    return (FragmentRelatedBinding)bind(component, view, R.layout.fragment_related);
  }
}
