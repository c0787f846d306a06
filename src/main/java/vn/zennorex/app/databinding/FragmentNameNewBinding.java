/*
 * Declares the data-binding class for R.layout.fragment_name_new and exposes four of its views as
 * final fields. The class is abstract. Every inflate and bind overload passes this layout id to
 * ViewDataBinding, which returns the binding for it. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public abstract class FragmentNameNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout ctlClear;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView imvClear;

  /**
   * Protected, so only subclasses call it. The first three arguments go unchanged to
   * ViewDataBinding, and the four views are stored as given.
   */
  protected FragmentNameNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ConstraintLayout ctlClear, EditText edtName, ImageView imvClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ctlClear = ctlClear;
    this.edtName = edtName;
    this.imvClear = imvClear;
  }

  @NonNull
  public static FragmentNameNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNameNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the library call, so this class does no addView of its own.
    return ViewDataBinding.<FragmentNameNewBinding>inflateInternal(inflater, R.layout.fragment_name_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNameNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNameNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNameNewBinding>inflateInternal(inflater, R.layout.fragment_name_new, null, false, component);
  }

  public static FragmentNameNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNameNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for
    // fragment_name_new, so the view passed in should come from that layout.
    return (FragmentNameNewBinding)bind(component, view, R.layout.fragment_name_new);
  }
}
