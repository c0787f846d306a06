package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

/**
 * Holds the views of fragment_sign_in_up_password; bind() guarantees each field is non-null or
 * throws before construction.
 */
public final class FragmentSignInUpPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnForgot;

  @NonNull
  public final ButtonProgressView btnLogin;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogoToolbar;

  @NonNull
  public final TextInputLayout layoutEdtPassword;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llInputForm;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final GlxTextViewRegular tvSubTitle;

  @NonNull
  public final GlxTextViewBold tvTitle;

  // Views of the older form of this layout, read by the older screens under ui/fragments.
  @NonNull
  public EditText pinPassword;

  @NonNull
  public EditText pinPassword1;

  @NonNull
  public LinearLayout llPassword;

  @NonNull
  public LinearLayout llPassword1;

  private FragmentSignInUpPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnChange, @NonNull Button btnForgot, @NonNull ButtonProgressView btnLogin,
      @NonNull TextInputEditText edtPassword, @NonNull ImageView imgBack,
      @NonNull ImageView imgLogoToolbar, @NonNull TextInputLayout layoutEdtPassword,
      @NonNull ConstraintLayout layoutMain, @NonNull LinearLayout layoutRoot,
      @NonNull RelativeLayout layoutToolbar, @NonNull LinearLayout llBottomButton,
      @NonNull LinearLayout llInputForm, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvError, @NonNull GlxTextViewRegular tvSubTitle,
      @NonNull GlxTextViewBold tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.btnForgot = btnForgot;
    this.btnLogin = btnLogin;
    this.edtPassword = edtPassword;
    this.imgBack = imgBack;
    this.imgLogoToolbar = imgLogoToolbar;
    this.layoutEdtPassword = layoutEdtPassword;
    this.layoutMain = layoutMain;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.llBottomButton = llBottomButton;
    this.llInputForm = llInputForm;
    this.scrollView = scrollView;
    this.tvError = tvError;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInUpPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Always inflates detached, with no parent to size against; the caller owns attaching
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout root, so bind()
    // receives the root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_sign_in_up_password, parent, false);
    // With a true flag, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any add, so a failed bind leaves the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSignInUpPasswordBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so the break carries the id of the first view that is
    // absent; later views are never checked once one is missing.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChange;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnForgot;
      Button btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      ButtonProgressView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgLogoToolbar;
      ImageView imgLogoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoToolbar == null) {
        break missingId;
      }

      id = R.id.layoutEdtPassword;
      // Both the text field and its wrapping input layout must be present; dropping either id from
      // the layout makes binding fail here.
      TextInputLayout layoutEdtPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtPassword == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // The root doubles as layoutRoot without a lookup; if the layout's root stops being a
      // LinearLayout this cast throws ClassCastException, not the missing-view error below.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.llBottomButton;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.llInputForm;
      LinearLayout llInputForm = ViewBindings.findChildViewById(rootView, id);
      if (llInputForm == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      GlxTextViewRegular tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GlxTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root is passed again as rootView, so getRoot() and layoutRoot refer to one
      // object.
      FragmentSignInUpPasswordBinding binding = new FragmentSignInUpPasswordBinding((LinearLayout) rootView, btnCancel, btnChange,
          btnForgot, btnLogin, edtPassword, imgBack, imgLogoToolbar, layoutEdtPassword, layoutMain,
          layoutRoot, layoutToolbar, llBottomButton, llInputForm, scrollView, tvError, tvSubTitle,
          tvTitle);
      binding.pinPassword = ViewBindings.findChildViewById(rootView, R.id.pinPassword);
      binding.pinPassword1 = ViewBindings.findChildViewById(rootView, R.id.pinPassword1);
      binding.llPassword = ViewBindings.findChildViewById(rootView, R.id.llPassword);
      binding.llPassword1 = ViewBindings.findChildViewById(rootView, R.id.llPassword1);
      return binding;
    }
    // getResourceName turns the numeric id into its resource name so the message identifies which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast during inflate so a layout edit that removes or retypes a bound view shows up on
    // first use of the screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
