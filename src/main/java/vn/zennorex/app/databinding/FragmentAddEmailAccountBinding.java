/*
 * Exposes the views of the add-email-account layout as typed final fields, so callers need no
 * lookups of their own. A caller either inflates the layout through an inflate overload, which
 * then calls bind, or passes an already inflated root straight to bind. bind fetches each required
 * view in a fixed order and stops at the first one it cannot find. It then throws with that view's
 * resource name instead of returning a partial binding. All fields are set once in the private
 * constructor, so a binding stays tied to the one view tree it was built from.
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

public final class FragmentAddEmailAccountBinding implements ViewBinding {
  /**
   * The root that getRoot returns; bind casts it to LinearLayout, so the layout's top view must be
   * of that type or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonProgressView btnContinue;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogoToolbar;

  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * Refers to the same object as rootView, because bind takes it by casting the root rather than
   * by searching the root's children.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout llInputForm;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView tvEmailInvalid;

  @NonNull
  public final GlxTextViewRegular tvSubTitle;

  @NonNull
  public final GlxTextViewBold tvTitle;

  private FragmentAddEmailAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonProgressView btnContinue, @NonNull Button btnHelp,
      @NonNull TextInputEditText edtEmail, @NonNull ImageView imgBack,
      @NonNull ImageView imgLogoToolbar, @NonNull ConstraintLayout layoutMain,
      @NonNull LinearLayout layoutRoot, @NonNull RelativeLayout layoutToolbar,
      @NonNull LinearLayout llInputForm, @NonNull NestedScrollView scrollView,
      @NonNull TextInputLayout tilEmail, @NonNull TextView tvEmailInvalid,
      @NonNull GlxTextViewRegular tvSubTitle, @NonNull GlxTextViewBold tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnHelp = btnHelp;
    this.edtEmail = edtEmail;
    this.imgBack = imgBack;
    this.imgLogoToolbar = imgLogoToolbar;
    this.layoutMain = layoutMain;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.llInputForm = llInputForm;
    this.scrollView = scrollView;
    this.tilEmail = tilEmail;
    this.tvEmailInvalid = tvEmailInvalid;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentAddEmailAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while telling the inflater not to attach lets the root take layout params from
   * parent without being added. The root is added only when attachToParent is true, and that case
   * needs a non-null parent because addView is then called on it.
   */
  @NonNull
  public static FragmentAddEmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_email_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in declaration order, so the error names the first missing one. For example, if
   * btnContinue and btnHelp exist but edtEmail does not, id equals R.id.edtEmail when the block is
   * left, and the later lookups are skipped.
   */
  @NonNull
  public static FragmentAddEmailAccountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.btnContinue;
      ButtonProgressView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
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

      // The root is this view itself, so it is cast instead of looked up and needs no null check.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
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

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailInvalid;
      TextView tvEmailInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailInvalid == null) {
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

      // Reached only when every required lookup succeeded; rootView is passed twice, once as the
      // root and once as layoutRoot.
      return new FragmentAddEmailAccountBinding((LinearLayout) rootView, btnContinue, btnHelp,
          edtEmail, imgBack, imgLogoToolbar, layoutMain, layoutRoot, layoutToolbar, llInputForm,
          scrollView, tilEmail, tvEmailInvalid, tvSubTitle, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // the readable name of the absent view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
