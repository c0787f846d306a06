/*
 * Holds the eight views of the input-number layout as final fields and provides static factories
 * to inflate fragment_input_number or bind an existing view from it. The overloads without a
 * component delegate to the ones that take one, passing DataBindingUtil.getDefaultComponent. Those
 * overloads call inflateInternal or bind with the layout id.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public abstract class FragmentInputNumberBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCheckNumberPhone;

  @NonNull
  public final EditText edtNumberPhone;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtEmail;

  /**
   * Parameters are in name order, which is why textView22 comes before textView7. A subclass must
   * pass the views in this order or the fields get the wrong views, and a mix-up among the
   * same-typed TextView parameters still compiles.
   */
  protected FragmentInputNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCheckNumberPhone, EditText edtNumberPhone, ImageView imageView13,
      TextView textView22, TextView textView7, TextView textView8, TextView textView9,
      TextView txtEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckNumberPhone = btnCheckNumberPhone;
    this.edtNumberPhone = edtNumberPhone;
    this.imageView13 = imageView13;
    this.textView22 = textView22;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.txtEmail = txtEmail;
  }

  @NonNull
  public static FragmentInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // later; with true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputNumberBinding>inflateInternal(inflater, R.layout.fragment_input_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInputNumberBinding>inflateInternal(inflater, R.layout.fragment_input_number, null, false, component);
  }

  public static FragmentInputNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is cast to this type, so it must be the root of fragment_input_number as bound for
    // data binding.
    return (FragmentInputNumberBinding)bind(component, view, R.layout.fragment_input_number);
  }
}
