/*
 * Binds the phone sign-in/sign-up layout to typed view references. Both inflate overloads build
 * the tree from R.layout.fragment_sign_in_up_with_phone and pass its root to bind. bind looks up
 * each required child by id and hands them all to the private constructor. Every field is final
 * and set once, so a binding keeps exactly the views found at bind time. A layout lacking any
 * listed id makes bind throw, so it never returns a binding with only some views.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class FragmentSignInUpWithPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as layoutRoot, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ButtonProgressView btnLogin;

  @NonNull
  public final TextInputEditText edtNumberPhone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogoToolbar;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ConstraintLayout llInputForm;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilNumberPhone;

  @NonNull
  public final TextView tvPhoneInvalid;

  @NonNull
  public final GlxTextViewRegular tvSubTitle;

  @NonNull
  public final GlxTextViewRegular tvTermsOfService;

  @NonNull
  public final GlxTextViewBold tvTitle;

  private FragmentSignInUpWithPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ButtonProgressView btnLogin, @NonNull TextInputEditText edtNumberPhone,
      @NonNull ImageView imgBack, @NonNull ImageView imgLogoToolbar,
      @NonNull ConstraintLayout layoutMain, @NonNull LinearLayout layoutRoot,
      @NonNull RelativeLayout layoutToolbar, @NonNull ConstraintLayout llInputForm,
      @NonNull NestedScrollView scrollView, @NonNull TextInputLayout tilNumberPhone,
      @NonNull TextView tvPhoneInvalid, @NonNull GlxTextViewRegular tvSubTitle,
      @NonNull GlxTextViewRegular tvTermsOfService, @NonNull GlxTextViewBold tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLogin = btnLogin;
    this.edtNumberPhone = edtNumberPhone;
    this.imgBack = imgBack;
    this.imgLogoToolbar = imgLogoToolbar;
    this.layoutMain = layoutMain;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.llInputForm = llInputForm;
    this.scrollView = scrollView;
    this.tilNumberPhone = tilNumberPhone;
    this.tvPhoneInvalid = tvPhoneInvalid;
    this.tvSubTitle = tvSubTitle;
    this.tvTermsOfService = tvTermsOfService;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInUpWithPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInUpWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by the addView below instead, so the root is never added twice. A caller passing
    // attachToParent as true must also supply a parent.
    View root = inflater.inflate(R.layout.fragment_sign_in_up_with_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInUpWithPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return below. Control then
    // reaches the throw with id still set to the failing lookup, and later views are never
    // searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      ButtonProgressView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtNumberPhone;
      TextInputEditText edtNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtNumberPhone == null) {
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

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // The root itself serves as layoutRoot, so it is taken by cast rather than looked up, and
      // this step cannot trigger the missing-view path. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.llInputForm;
      ConstraintLayout llInputForm = ViewBindings.findChildViewById(rootView, id);
      if (llInputForm == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilNumberPhone;
      TextInputLayout tilNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilNumberPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneInvalid;
      TextView tvPhoneInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneInvalid == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      GlxTextViewRegular tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTermsOfService;
      GlxTextViewRegular tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GlxTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups returned non-null, so every field of the new
      // binding is set.
      return new FragmentSignInUpWithPhoneBinding((LinearLayout) rootView, btnCancel, btnLogin,
          edtNumberPhone, imgBack, imgLogoToolbar, layoutMain, layoutRoot, layoutToolbar,
          llInputForm, scrollView, tilNumberPhone, tvPhoneInvalid, tvSubTitle, tvTermsOfService,
          tvTitle);
    }
    // Example: if tvPhoneInvalid is absent, the block exits with id equal to R.id.tvPhoneInvalid.
    // getResourceName then expands that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so any binding that bind does return has every view
    // present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
