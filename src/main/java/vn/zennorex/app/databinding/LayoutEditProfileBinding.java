/*
 * Binds the views of the edit-profile layout into one object of typed, final fields, so callers
 * reach each child without doing their own id lookups. Callers either inflate the layout through
 * an inflate method, which passes the new root to bind, or pass an existing root to bind directly.
 * bind looks up nineteen required children in a fixed order and builds the binding only when every
 * one is found; otherwise it throws, naming the first missing id. The object holds view references
 * and keeps no other state.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

public final class LayoutEditProfileBinding implements ViewBinding {
  /**
   * The inflated layout's root, which must be a LinearLayout because bind casts it; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so callers can use it without their own null check.
   */
  @NonNull
  public final ButtonProgressView btnCancel;

  @NonNull
  public final ButtonProgressView btnSave;

  @NonNull
  public final LinearLayout ctlNumberPhone;

  @NonNull
  public final TextInputEditText edtEmailEdit;

  @NonNull
  public final TextInputEditText edtFullNameEdit;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutFullName;

  @NonNull
  public final LinearLayout layoutGender;

  @NonNull
  public final ProgressBar prgLoadingSaveProfile;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvErrorEmailEdit;

  @NonNull
  public final TextView tvErrorFullNameEdit;

  @NonNull
  public final TextView tvGenderEdit;

  @NonNull
  public final TextView tvNumberPhoneEdit;

  @NonNull
  public final TextView tvTitleEditProfile;

  @NonNull
  public final TextView tvTitleEmail;

  @NonNull
  public final TextView tvTitleGender;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private, so instances come only from bind, which has checked every argument first; the
   * constructor stores the references as given.
   */
  private LayoutEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonProgressView btnCancel, @NonNull ButtonProgressView btnSave,
      @NonNull LinearLayout ctlNumberPhone, @NonNull TextInputEditText edtEmailEdit,
      @NonNull TextInputEditText edtFullNameEdit, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutFullName, @NonNull LinearLayout layoutGender,
      @NonNull ProgressBar prgLoadingSaveProfile, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilName, @NonNull TextView tvErrorEmailEdit,
      @NonNull TextView tvErrorFullNameEdit, @NonNull TextView tvGenderEdit,
      @NonNull TextView tvNumberPhoneEdit, @NonNull TextView tvTitleEditProfile,
      @NonNull TextView tvTitleEmail, @NonNull TextView tvTitleGender,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ctlNumberPhone = ctlNumberPhone;
    this.edtEmailEdit = edtEmailEdit;
    this.edtFullNameEdit = edtFullNameEdit;
    this.layoutEmail = layoutEmail;
    this.layoutFullName = layoutFullName;
    this.layoutGender = layoutGender;
    this.prgLoadingSaveProfile = prgLoadingSaveProfile;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tvErrorEmailEdit = tvErrorEmailEdit;
    this.tvErrorFullNameEdit = tvErrorFullNameEdit;
    this.tvGenderEdit = tvGenderEdit;
    this.tvNumberPhoneEdit = tvNumberPhoneEdit;
    this.tvTitleEditProfile = tvTitleEditProfile;
    this.tvTitleEmail = tvTitleEmail;
    this.tvTitleGender = tvTitleGender;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Returns the same root object for the binding's whole lifetime; this is the view to attach or
   * hand out as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root's layout attributes then get
   * no parent to build layout params from, so the caller must add the view to a container itself.
   */
  @NonNull
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params from that parent
    // while leaving the attach step to the lines below.
    View root = inflater.inflate(R.layout.layout_edit_profile, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a layout missing a required child fails
    // here even after it has been added to the parent.
    return bind(root);
  }

  /**
   * rootView can come from any source, but a root that is not a LinearLayout passes every lookup
   * and then fails with a ClassCastException at the constructor call.
   */
  @NonNull
  public static LayoutEditProfileBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error.
    int id;
    // ViewBindings.findChildViewById searches the root's descendants but not the root itself. The
    // lookups run in field order, so only the first missing id is ever reported: if btnSave and
    // tvTitleName are both absent, id still holds R.id.btnSave at the break.
    missingId: {
      id = R.id.btnCancel;
      ButtonProgressView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ButtonProgressView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ctlNumberPhone;
      LinearLayout ctlNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (ctlNumberPhone == null) {
        break missingId;
      }

      id = R.id.edtEmailEdit;
      TextInputEditText edtEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailEdit == null) {
        break missingId;
      }

      id = R.id.edtFullNameEdit;
      TextInputEditText edtFullNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (edtFullNameEdit == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutFullName;
      LinearLayout layoutFullName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullName == null) {
        break missingId;
      }

      id = R.id.layoutGender;
      LinearLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.prgLoadingSaveProfile;
      ProgressBar prgLoadingSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingSaveProfile == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tvErrorEmailEdit;
      TextView tvErrorEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmailEdit == null) {
        break missingId;
      }

      id = R.id.tvErrorFullNameEdit;
      TextView tvErrorFullNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorFullNameEdit == null) {
        break missingId;
      }

      id = R.id.tvGenderEdit;
      TextView tvGenderEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderEdit == null) {
        break missingId;
      }

      id = R.id.tvNumberPhoneEdit;
      TextView tvNumberPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPhoneEdit == null) {
        break missingId;
      }

      id = R.id.tvTitleEditProfile;
      TextView tvTitleEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEditProfile == null) {
        break missingId;
      }

      id = R.id.tvTitleEmail;
      TextView tvTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmail == null) {
        break missingId;
      }

      id = R.id.tvTitleGender;
      TextView tvTitleGender = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGender == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast to LinearLayout is the last
      // check.
      return new LayoutEditProfileBinding((LinearLayout) rootView, btnCancel, btnSave,
          ctlNumberPhone, edtEmailEdit, edtFullNameEdit, layoutEmail, layoutFullName, layoutGender,
          prgLoadingSaveProfile, tilEmail, tilName, tvErrorEmailEdit, tvErrorFullNameEdit,
          tvGenderEdit, tvNumberPhoneEdit, tvTitleEditProfile, tvTitleEmail, tvTitleGender,
          tvTitleName);
    }
    // getResourceName returns the full name in the form package:id/entry, so a missing btnSave
    // produces a message that ends in id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
