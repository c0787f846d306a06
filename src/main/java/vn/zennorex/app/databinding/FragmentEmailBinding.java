/*
 * Holds the five views of the email layout as final fields and offers static factories that either
 * inflate that layout or bind an existing view to it. Every inflate and bind overload ends in
 * inflateInternal or bind with R.layout.fragment_email. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public abstract class FragmentEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout ctlClear;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final ImageView imvClear;

  @NonNull
  public final ProgressBar pcbEmail;

  /**
   * Views arrive in field-name order, so a subclass must pass them in exactly this order;
   * _localFieldCount goes to the superclass unchanged.
   */
  protected FragmentEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ConstraintLayout ctlClear, EditText edtEmail, ImageView imvClear,
      ProgressBar pcbEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ctlClear = ctlClear;
    this.edtEmail = edtEmail;
    this.imvClear = imvClear;
    this.pcbEmail = pcbEmail;
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, R.layout.fragment_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached, and no
    // parent supplies its layout params.
    return ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, R.layout.fragment_email, null, false, component);
  }

  public static FragmentEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to be the root of fragment_email
    // rather than a child inside it.
    return (FragmentEmailBinding)bind(component, view, R.layout.fragment_email);
  }
}
