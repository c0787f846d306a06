/*
 * Binds the restore-account confirmation layout, keeping references to its root LinearLayout and
 * ten views, one of which is the root itself. Both inflate overloads inflate the layout
 * unattached, add it to the parent only when asked, and pass it to bind. bind looks up nine
 * children by ID and throws with the resource name of the first missing one, so a returned binding
 * always has every field non-null.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class FragmentConfirmRestoreAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ButtonProgressView btnChangeAccount;

  @NonNull
  public final ButtonProgressView btnRestoreAccount;

  @NonNull
  public final ImageView imgLogoToolbar;

  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * Same object as rootView; it is assigned from the root directly, not found by ID.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout llInputForm;

  @NonNull
  public final GlxTextViewBold tvDateTimeDelete;

  @NonNull
  public final GlxTextViewRegular tvSubTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentConfirmRestoreAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull ButtonProgressView btnChangeAccount,
      @NonNull ButtonProgressView btnRestoreAccount, @NonNull ImageView imgLogoToolbar,
      @NonNull ConstraintLayout layoutMain, @NonNull LinearLayout layoutRoot,
      @NonNull RelativeLayout layoutToolbar, @NonNull LinearLayout llInputForm,
      @NonNull GlxTextViewBold tvDateTimeDelete, @NonNull GlxTextViewRegular tvSubTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChangeAccount = btnChangeAccount;
    this.btnRestoreAccount = btnRestoreAccount;
    this.imgLogoToolbar = imgLogoToolbar;
    this.layoutMain = layoutMain;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.llInputForm = llInputForm;
    this.tvDateTimeDelete = tvDateTimeDelete;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmRestoreAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmRestoreAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; attaching is handled
    // manually below.
    View root = inflater.inflate(R.layout.fragment_confirm_restore_account, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmRestoreAccountBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out to the exception below, with id still holding the failed
    // ID.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChangeAccount;
      ButtonProgressView btnChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAccount == null) {
        break missingId;
      }

      id = R.id.btnRestoreAccount;
      ButtonProgressView btnRestoreAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnRestoreAccount == null) {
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

      // Taken straight from the root, so this step cannot fail and leaves id unchanged. A
      // non-LinearLayout root throws ClassCastException here.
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

      id = R.id.tvDateTimeDelete;
      GlxTextViewBold tvDateTimeDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeDelete == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      GlxTextViewRegular tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as layoutRoot.
      return new FragmentConfirmRestoreAccountBinding((LinearLayout) rootView, btnCancel,
          btnChangeAccount, btnRestoreAccount, imgLogoToolbar, layoutMain, layoutRoot, layoutToolbar,
          llInputForm, tvDateTimeDelete, tvSubTitle);
    }
    // Looks up the resource name of the ID that failed; an ID unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
