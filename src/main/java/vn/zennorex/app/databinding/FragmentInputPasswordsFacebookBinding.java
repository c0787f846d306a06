/*
 * Declares typed references to the views of the fragment_input_passwords_facebook layout, along
 * with the static calls that produce a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that fixed layout id, and uses DataBindingUtil's default
 * component when the caller passes none. bind attaches to a view that already holds the layout
 * instead of inflating a new one. The fields fall into four ConstraintLayouts named for create
 * password, OTP, input password and update password, each with matching text, input and button
 * fields. A ProgressBar and two OTP status TextViews complete the set.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

/**
 * Abstract, so a concrete subclass locates the views and hands them to the constructor. Callers
 * hold this type and reach the views through its final fields, which never change after
 * construction.
 */
public abstract class FragmentInputPasswordsFacebookBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton btnConnect;
    @NonNull
    public final android.widget.ImageButton btnCreatePasswords;
    @NonNull
    public final android.widget.ImageButton btnSendOTP;
    @NonNull
    public final android.widget.ImageButton btnUpdatePassword;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlCreatePassword;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlInputPassword;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlOTP;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlUpdatePassword;
    @NonNull
    public final android.widget.EditText edtCreatePasswords;
    /**
     * The OTP is spread over four EditText fields, edtOTP1 to edtOTP4. Code that reads, fills or
     * clears it has to handle all four.
     */
    @NonNull
    public final android.widget.EditText edtOTP1;
    @NonNull
    public final android.widget.EditText edtOTP2;
    @NonNull
    public final android.widget.EditText edtOTP3;
    @NonNull
    public final android.widget.EditText edtOTP4;
    @NonNull
    public final android.widget.EditText edtPass;
    @NonNull
    public final android.widget.EditText edtUpdatePass;
    @NonNull
    public final android.widget.ImageView imageView13;
    /**
     * A single ProgressBar field, not one per panel.
     */
    @NonNull
    public final android.widget.ProgressBar pcb;
    @NonNull
    public final android.widget.TextView textCreatePassword;
    @NonNull
    public final android.widget.TextView textInputPassword;
    @NonNull
    public final android.widget.TextView textOTP;
    @NonNull
    public final android.widget.TextView textUpdatePassword;
    /**
     * These two TextViews are the last constructor parameters. They bring the view count to 23,
     * against the 21 that FragmentInputPasswordBindingImpl passes.
     */
    @NonNull
    public final android.widget.TextView txtDateOTP;
    @NonNull
    public final android.widget.TextView txtErrorOTP;
    /**
     * The base constructor runs first, then each argument is stored in the field of the same name.
     * A subclass must pass the views in exactly this parameter order, or a view lands in the wrong
     * field or fails its cast.
     */
    protected FragmentInputPasswordsFacebookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnConnect, android.widget.ImageButton btnCreatePasswords, android.widget.ImageButton btnSendOTP, android.widget.ImageButton btnUpdatePassword, androidx.constraintlayout.widget.ConstraintLayout ctlCreatePassword, androidx.constraintlayout.widget.ConstraintLayout ctlInputPassword, androidx.constraintlayout.widget.ConstraintLayout ctlOTP, androidx.constraintlayout.widget.ConstraintLayout ctlUpdatePassword, android.widget.EditText edtCreatePasswords, android.widget.EditText edtOTP1, android.widget.EditText edtOTP2, android.widget.EditText edtOTP3, android.widget.EditText edtOTP4, android.widget.EditText edtPass, android.widget.EditText edtUpdatePass, android.widget.ImageView imageView13, android.widget.ProgressBar pcb, android.widget.TextView textCreatePassword, android.widget.TextView textInputPassword, android.widget.TextView textOTP, android.widget.TextView textUpdatePassword, android.widget.TextView txtDateOTP, android.widget.TextView txtErrorOTP
    ) {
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
        this.txtDateOTP = txtDateOTP;
        this.txtErrorOTP = txtErrorOTP;
    }
    @NonNull
    public static FragmentInputPasswordsFacebookBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes DataBindingUtil's default component, which is whatever component the app
        // registered, possibly null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInputPasswordsFacebookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets the caller supply the parent, whose layout params the root gets, and choose whether
        // the root is attached to it right away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
   @NonNull
    public static FragmentInputPasswordsFacebookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the same layout id, so the returned binding always
        // belongs to fragment_input_passwords_facebook.
        return ViewDataBinding.<FragmentInputPasswordsFacebookBinding>inflateInternal(inflater, R.layout.fragment_input_passwords_facebook, root, attachToRoot, component);
    }
    @Deprecated
   @NonNull
    public static FragmentInputPasswordsFacebookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attaching, so the inflated root gets no layout params from a
        // parent.
        return ViewDataBinding.<FragmentInputPasswordsFacebookBinding>inflateInternal(inflater, R.layout.fragment_input_passwords_facebook, null, false, component);
    }
    public static FragmentInputPasswordsFacebookBinding bind(@NonNull View view) {
        // Works on a view already inflated from this layout, instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentInputPasswordsFacebookBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind returning the binding class registered for this layout
        // id.
        return (FragmentInputPasswordsFacebookBinding)bind(component, view, R.layout.fragment_input_passwords_facebook);
    }
}
