/*
 * Holds typed references to the views of the quick-login dialog layout, so callers can reach each
 * view without their own id lookups. Both inflate overloads produce the root view and pass it to
 * bind. bind finds each required child by id and builds the binding only when all of them are
 * present; otherwise it throws, naming the first missing id. The root also serves as layoutRoot,
 * so getRoot and layoutRoot return the same ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.customview.otp.OtpView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class DialogQuickLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree; returned by getRoot and the same object as layoutRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnCancel;

  @NonNull
  public final OtpView edtCodePassword;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llCodePassword;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final GlxTextViewRegular tvMessage;

  @NonNull
  public final GlxTextViewBold tvTitle;

  private DialogQuickLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnCancel, @NonNull OtpView edtCodePassword,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout llBottomButton, @NonNull LinearLayout llCodePassword,
      @NonNull ProgressBar prgLoading, @NonNull TextView tvError,
      @NonNull GlxTextViewRegular tvMessage, @NonNull GlxTextViewBold tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.edtCodePassword = edtCodePassword;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.llBottomButton = llBottomButton;
    this.llCodePassword = llCodePassword;
    this.prgLoading = prgLoading;
    this.tvError = tvError;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is not attached, so the
    // caller must place it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params for
    // the root. The addView below does the attaching, which needs a non-null parent whenever
    // attachToParent is true; otherwise it throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_quick_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks out to the throw below with id still holding that lookup. Reaching the
    // return means every required child exists. Checks run in a fixed order, so only the first
    // missing view is reported: if both tvError and tvTitle are absent, the message names tvError.
    missingId: {
      id = R.id.btnCancel;
      ButtonProgressView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edtCodePassword;
      OtpView edtCodePassword = ViewBindings.findChildViewById(rootView, id);
      if (edtCodePassword == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // layoutRoot is not searched for; it is the root itself. A root of another type throws
      // ClassCastException here, before the later lookups run, rather than the missing-view
      // message.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.llBottomButton;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.llCodePassword;
      LinearLayout llCodePassword = ViewBindings.findChildViewById(rootView, id);
      if (llCodePassword == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      GlxTextViewRegular tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GlxTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogQuickLoginBinding((ConstraintLayout) rootView, btnCancel, edtCodePassword,
          layoutContent, layoutRoot, llBottomButton, llCodePassword, prgLoading, tvError, tvMessage,
          tvTitle);
    }
    // This line is reached only through a break, so id is always a looked-up id. getResourceName
    // turns it into its full resource name (package, type and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
