/*
 * Wraps the delete-account confirmation layout and holds direct references to its root
 * LinearLayout and fifteen named child views. Both inflate overloads inflate the layout resource
 * and pass the result to bind. Callers that already have the view tree can call bind directly.
 * bind looks up each required child by ID in a fixed order and stops at the first one not found,
 * reporting its resource name. The instance is created only when every lookup succeeds. All fields
 * are final and set once in the private constructor, so a binding never changes after it is built.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

public final class FragmentConfirmDeleteAccountBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to LinearLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonProgressView btnCancel;

  @NonNull
  public final ButtonProgressView btnConfirm;

  @NonNull
  public final CheckBox btnConfirmDeleteAccount;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ProgressBar prbLoadingAccountInfoPackage;

  @NonNull
  public final RecyclerView rcvAccountInfoPackage;

  @NonNull
  public final TextView tvHotLineSupport;

  @NonNull
  public final TextView tvNumberPhone;

  @NonNull
  public final TextView tvTitleConfirmDeleteAccount1;

  @NonNull
  public final TextView tvTitleConfirmDeleteAccount2;

  @NonNull
  public final TextView tvTitleConfirmDeleteAccount3;

  @NonNull
  public final TextView tvTitleConfirmDeleteAccount4;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final TextView tvWebsiteSupport;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private FragmentConfirmDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonProgressView btnCancel, @NonNull ButtonProgressView btnConfirm,
      @NonNull CheckBox btnConfirmDeleteAccount, @NonNull ImageView imgBack,
      @NonNull RelativeLayout layoutToolbar, @NonNull ProgressBar prbLoadingAccountInfoPackage,
      @NonNull RecyclerView rcvAccountInfoPackage, @NonNull TextView tvHotLineSupport,
      @NonNull TextView tvNumberPhone, @NonNull TextView tvTitleConfirmDeleteAccount1,
      @NonNull TextView tvTitleConfirmDeleteAccount2, @NonNull TextView tvTitleConfirmDeleteAccount3,
      @NonNull TextView tvTitleConfirmDeleteAccount4, @NonNull TextView tvTitleToolbar,
      @NonNull TextView tvWebsiteSupport) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnConfirmDeleteAccount = btnConfirmDeleteAccount;
    this.imgBack = imgBack;
    this.layoutToolbar = layoutToolbar;
    this.prbLoadingAccountInfoPackage = prbLoadingAccountInfoPackage;
    this.rcvAccountInfoPackage = rcvAccountInfoPackage;
    this.tvHotLineSupport = tvHotLineSupport;
    this.tvNumberPhone = tvNumberPhone;
    this.tvTitleConfirmDeleteAccount1 = tvTitleConfirmDeleteAccount1;
    this.tvTitleConfirmDeleteAccount2 = tvTitleConfirmDeleteAccount2;
    this.tvTitleConfirmDeleteAccount3 = tvTitleConfirmDeleteAccount3;
    this.tvTitleConfirmDeleteAccount4 = tvTitleConfirmDeleteAccount4;
    this.tvTitleToolbar = tvTitleToolbar;
    this.tvWebsiteSupport = tvWebsiteSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so layout parameters declared on the layout's root are
   * not resolved against any container.
   */
  @NonNull
  public static FragmentConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so the parent only supplies
    // layout params. Attaching is done by hand below so that root stays the layout's own root
    // view; inflating with true would return the parent instead, and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.fragment_confirm_delete_account, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmDeleteAccountBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so that after a break the error path knows which
    // view was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it, and the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the views under rootView for this ID. The result is assigned to
      // the declared type, so a view with the right ID but an incompatible class fails with a
      // ClassCastException rather than reaching the null check.
      ButtonProgressView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ButtonProgressView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnConfirmDeleteAccount;
      CheckBox btnConfirmDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDeleteAccount == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.prbLoadingAccountInfoPackage;
      ProgressBar prbLoadingAccountInfoPackage = ViewBindings.findChildViewById(rootView, id);
      if (prbLoadingAccountInfoPackage == null) {
        break missingId;
      }

      id = R.id.rcvAccountInfoPackage;
      RecyclerView rcvAccountInfoPackage = ViewBindings.findChildViewById(rootView, id);
      if (rcvAccountInfoPackage == null) {
        break missingId;
      }

      id = R.id.tvHotLineSupport;
      TextView tvHotLineSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvHotLineSupport == null) {
        break missingId;
      }

      // Example: if the layout lacks tvNumberPhone, the eight lookups above succeed, id is left at
      // R.id.tvNumberPhone, the break fires, and the exception names that resource.
      id = R.id.tvNumberPhone;
      TextView tvNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPhone == null) {
        break missingId;
      }

      id = R.id.tvTitleConfirmDeleteAccount1;
      TextView tvTitleConfirmDeleteAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConfirmDeleteAccount1 == null) {
        break missingId;
      }

      id = R.id.tvTitleConfirmDeleteAccount2;
      TextView tvTitleConfirmDeleteAccount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConfirmDeleteAccount2 == null) {
        break missingId;
      }

      id = R.id.tvTitleConfirmDeleteAccount3;
      TextView tvTitleConfirmDeleteAccount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConfirmDeleteAccount3 == null) {
        break missingId;
      }

      id = R.id.tvTitleConfirmDeleteAccount4;
      TextView tvTitleConfirmDeleteAccount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConfirmDeleteAccount4 == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.tvWebsiteSupport;
      TextView tvWebsiteSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteSupport == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentConfirmDeleteAccountBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          btnConfirmDeleteAccount, imgBack, layoutToolbar, prbLoadingAccountInfoPackage,
          rcvAccountInfoPackage, tvHotLineSupport, tvNumberPhone, tvTitleConfirmDeleteAccount1,
          tvTitleConfirmDeleteAccount2, tvTitleConfirmDeleteAccount3, tvTitleConfirmDeleteAccount4,
          tvTitleToolbar, tvWebsiteSupport);
    }
    // Turns the numeric ID into its full resource name for the message. If the ID is not known to
    // these resources, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
