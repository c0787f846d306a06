/*
 * Declares the data-binding class for fragment_email_new. It exposes six of the layout's views as
 * public final fields and offers inflate and bind factories that all route through ViewDataBinding
 * with that layout id. The non-deprecated overloads pass DataBindingUtil.getDefaultComponent as
 * the component, and FragmentEmailNewBindingImpl extends this class and supplies the view
 * references and dirty-flag handling.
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

/**
 * Abstract: the rebind and dirty-flag logic lives in the subclass, while the view fields are set
 * once in the constructor.
 */
public abstract class FragmentEmailNewBinding extends ViewDataBinding {

  public final Button btnContinue;

  public final ConstraintLayout ctlClear;

  public final EditText edtEmail;

  public final ImageView imvClear;

  public final ConstraintLayout layoutMain;

  public final ProgressBar pcbEmail;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentEmailNewBindingImpl passes 0.
   */
  protected FragmentEmailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ConstraintLayout ctlClear, EditText edtEmail, ImageView imvClear,
      ConstraintLayout layoutMain, ProgressBar pcbEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ctlClear = ctlClear;
    this.edtEmail = edtEmail;
    this.imvClear = imvClear;
    this.layoutMain = layoutMain;
    this.pcbEmail = pcbEmail;
  }

  @NonNull
  public static FragmentEmailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_email_new into root, passing attachToRoot
    // straight through, and returns the binding for it.
    return ViewDataBinding.<FragmentEmailNewBinding>inflateInternal(inflater, R.layout.fragment_email_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailNewBinding>inflateInternal(inflater, R.layout.fragment_email_new, null, false, component);
  }

  public static FragmentEmailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind receives this layout id to match the view to its binding,
    // and the result is cast to this type.
    return (FragmentEmailNewBinding)bind(component, view, R.layout.fragment_email_new);
  }
}
