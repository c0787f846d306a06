/*
 * Holds nine views of its layout as final fields and offers static factories to inflate that
 * layout or bind an existing view from it. Among those views are a ProgressBar and a policy text
 * that FragmentInputNumberBinding does not have, while it has no textView8. All inflate and bind
 * calls end in the same layout id, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public abstract class FragmentInputNumberFacebookBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCheckNumberPhone;

  @NonNull
  public final EditText edtNumberPhone;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ProgressBar pcb;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtPolicy;

  /**
   * Views come in name order, with pcb between imageView13 and textView22 and txtPolicy last. A
   * subclass must match this order, since most parameters are TextView and a swap still compiles.
   */
  protected FragmentInputNumberFacebookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnCheckNumberPhone, EditText edtNumberPhone,
      ImageView imageView13, ProgressBar pcb, TextView textView22, TextView textView7,
      TextView textView9, TextView txtEmail, TextView txtPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckNumberPhone = btnCheckNumberPhone;
    this.edtNumberPhone = edtNumberPhone;
    this.imageView13 = imageView13;
    this.pcb = pcb;
    this.textView22 = textView22;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.txtEmail = txtEmail;
    this.txtPolicy = txtPolicy;
  }

  @NonNull
  public static FragmentInputNumberFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the view to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputNumberFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputNumberFacebookBinding>inflateInternal(inflater, R.layout.fragment_input_number_facebook, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputNumberFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputNumberFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return a detached view, and its layout params are left
    // to whoever adds it.
    return ViewDataBinding.<FragmentInputNumberFacebookBinding>inflateInternal(inflater, R.layout.fragment_input_number_facebook, null, false, component);
  }

  public static FragmentInputNumberFacebookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputNumberFacebookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for the view, so the view should be the root of this layout, not a
    // child inside it.
    return (FragmentInputNumberFacebookBinding)bind(component, view, R.layout.fragment_input_number_facebook);
  }
}
