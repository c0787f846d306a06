/*
 * Binds the payment-support dialog layout. The root ConstraintLayout holds a note input
 * (TextInputLayout plus TextInputEditText), a RecyclerView, a ProgressBar, cancel and confirm
 * ButtonProgressViews, and nested containers. Both inflate overloads end in bind, which looks up
 * each required child in a fixed order and builds the binding only if every one exists. The first
 * missing id is thrown as a NullPointerException carrying its resource name. layoutMain and
 * getRoot return the same root object, while layoutRoot is a separate child container.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

public final class DialogSendPaymentSupportBinding implements ViewBinding {
  /**
   * Same object as layoutMain; both come from the single root view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnCancel;

  @NonNull
  public final ButtonProgressView btnConfirm;

  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final ProgressBar pgbLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout tilNote;

  private DialogSendPaymentSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnCancel, @NonNull ButtonProgressView btnConfirm,
      @NonNull TextInputEditText edtNote, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutMain, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout llBottomButton, @NonNull ProgressBar pgbLoading,
      @NonNull RecyclerView recyclerView, @NonNull TextInputLayout tilNote) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edtNote = edtNote;
    this.layoutContent = layoutContent;
    this.layoutMain = layoutMain;
    this.layoutRoot = layoutRoot;
    this.llBottomButton = llBottomButton;
    this.pgbLoading = pgbLoading;
    this.recyclerView = recyclerView;
    this.tilNote = tilNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendPaymentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendPaymentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and a given parent only supplies layout params.
    // When attachToParent is true, the addView below needs a non-null parent or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_send_payment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendPaymentSupportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check jumps to the throw below. Falling through to the return means all
    // nine looked-up children exist. If only recyclerView is missing, the six lookups before it
    // succeed and the message names recyclerView.
    missingId: {
      id = R.id.btnCancel;
      ButtonProgressView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ButtonProgressView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtNote;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // layoutMain needs no lookup because it is the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the later lookups run.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      // Looked up as a child, so it is a different view from layoutMain and the root.
      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.llBottomButton;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.pgbLoading;
      ProgressBar pgbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgbLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tilNote;
      TextInputLayout tilNote = ViewBindings.findChildViewById(rootView, id);
      if (tilNote == null) {
        break missingId;
      }

      return new DialogSendPaymentSupportBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          edtNote, layoutContent, layoutMain, layoutRoot, llBottomButton, pgbLoading, recyclerView,
          tilNote);
    }
    // Reached only through a break, so id holds the failed lookup. getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
