/*
 * Holds the 21 views of the password layout as final fields and offers static factories to inflate
 * fragment_input_password or bind an existing view from it. The views include four
 * ConstraintLayout groups, four ImageButtons, seven EditTexts (four of them OTP inputs), one
 * ProgressBar, one ImageView and four TextViews. The binding itself sets no visibility or text on
 * any of them. Each inflate and bind overload ends in inflateInternal or bind with the same layout
 * id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public abstract class FragmentInputPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnConnect;

  @NonNull
  public final ImageButton btnCreatePasswords;

  @NonNull
  public final ImageButton btnSendOTP;

  @NonNull
  public final ImageButton btnUpdatePassword;

  @NonNull
  public final ConstraintLayout ctlCreatePassword;

  @NonNull
  public final ConstraintLayout ctlInputPassword;

  @NonNull
  public final ConstraintLayout ctlOTP;

  @NonNull
  public final ConstraintLayout ctlUpdatePassword;

  /**
   * edtCreatePasswords, edtPass and edtUpdatePass are three separate inputs. The OTP entry is four
   * separate EditTexts numbered 1 to 4 rather than one field.
   */
  @NonNull
  public final EditText edtCreatePasswords;

  @NonNull
  public final EditText edtOTP1;

  @NonNull
  public final EditText edtOTP2;

  @NonNull
  public final EditText edtOTP3;

  @NonNull
  public final EditText edtOTP4;

  @NonNull
  public final EditText edtPass;

  @NonNull
  public final EditText edtUpdatePass;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ProgressBar pcb;

  @NonNull
  public final TextView textCreatePassword;

  @NonNull
  public final TextView textInputPassword;

  @NonNull
  public final TextView textOTP;

  @NonNull
  public final TextView textUpdatePassword;

  /**
   * The 21 views are in name order: four ImageButtons, four ConstraintLayouts, seven EditTexts,
   * then the ImageView, the ProgressBar and four TextViews. A subclass must pass them in exactly
   * this order, because neighbours of the same type, such as edtOTP1 to edtOTP4, would compile if
   * swapped and silently wire the wrong views.
   */
  protected FragmentInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnConnect, ImageButton btnCreatePasswords, ImageButton btnSendOTP,
      ImageButton btnUpdatePassword, ConstraintLayout ctlCreatePassword,
      ConstraintLayout ctlInputPassword, ConstraintLayout ctlOTP, ConstraintLayout ctlUpdatePassword,
      EditText edtCreatePasswords, EditText edtOTP1, EditText edtOTP2, EditText edtOTP3,
      EditText edtOTP4, EditText edtPass, EditText edtUpdatePass, ImageView imageView13,
      ProgressBar pcb, TextView textCreatePassword, TextView textInputPassword, TextView textOTP,
      TextView textUpdatePassword) {
    // _localFieldCount is handed to the superclass untouched. The fields are assigned after super
    // returns, so they are still unset while the superclass constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.btnCreatePasswords = btnCreatePasswords;
    this.btnSendOTP = btnSendOTP;
    this.btnUpdatePassword = btnUpdatePassword;
    this.ctlCreatePassword = ctlCreatePassword;
    this.ctlInputPassword = ctlInputPassword;
    this.ctlOTP = ctlOTP;
    this.ctlUpdatePassword = ctlUpdatePassword;
    this.edtCreatePasswords = edtCreatePasswords;
    this.edtOTP1 = edtOTP1;
    this.edtOTP2 = edtOTP2;
    this.edtOTP3 = edtOTP3;
    this.edtOTP4 = edtOTP4;
    this.edtPass = edtPass;
    this.edtUpdatePass = edtUpdatePass;
    this.imageView13 = imageView13;
    this.pcb = pcb;
    this.textCreatePassword = textCreatePassword;
    this.textInputPassword = textInputPassword;
    this.textOTP = textOTP;
    this.textUpdatePassword = textUpdatePassword;
  }

  @NonNull
  public static FragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default component. With attachToRoot false, root only supplies
    // layout params, while true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputPasswordBinding>inflateInternal(inflater, R.layout.fragment_input_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return the view detached, for callers that add it to a
    // container themselves.
    return ViewDataBinding.<FragmentInputPasswordBinding>inflateInternal(inflater, R.layout.fragment_input_password, null, false, component);
  }

  public static FragmentInputPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of fragment_input_password; the component
    // argument may be null.
    return (FragmentInputPasswordBinding)bind(component, view, R.layout.fragment_input_password);
  }
}
