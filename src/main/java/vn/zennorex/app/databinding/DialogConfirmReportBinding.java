/*
 * Binds the report confirm dialog layout: confirm and support buttons, a close image, the bottom
 * button row and two texts typed as GlxTextViewRegular and GlxTextViewBold. inflate produces the
 * view tree and hands its root to bind. bind resolves the seven children one by one in a fixed
 * order. It returns a complete binding only when all are found; otherwise it throws at the first
 * gap, so callers can use every field without null checks.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class DialogConfirmReportBinding implements ViewBinding {
  /**
   * The dialog's top-level ConstraintLayout as given to bind; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnConfirm;

  @NonNull
  public final ButtonProgressView btnSupport;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final GlxTextViewRegular tvMessage;

  @NonNull
  public final GlxTextViewBold tvTitle;

  private DialogConfirmReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnConfirm, @NonNull ButtonProgressView btnSupport,
      @NonNull ImageView imgClose, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout llBottomButton, @NonNull GlxTextViewRegular tvMessage,
      @NonNull GlxTextViewBold tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSupport = btnSupport;
    this.imgClose = imgClose;
    this.layoutRoot = layoutRoot;
    this.llBottomButton = llBottomButton;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is its own root. The parent, if
    // any, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.dialog_confirm_report, parent, false);
    // Attaching on request requires a parent. The one-argument overload passes false and never
    // gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmReportBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break out of this block reports exactly the
    // view that was not found.
    missingId: {
      id = R.id.btnConfirm;
      ButtonProgressView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      ButtonProgressView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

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

      id = R.id.tvMessage;
      // The found view is assigned to a GlxTextViewRegular, so a view with this ID of a different
      // class fails here with ClassCastException instead of the missing-view error.
      GlxTextViewRegular tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GlxTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded, from btnConfirm to tvTitle. The root must be a ConstraintLayout
      // for this cast to pass.
      return new DialogConfirmReportBinding((ConstraintLayout) rootView, btnConfirm, btnSupport,
          imgClose, layoutRoot, llBottomButton, tvMessage, tvTitle);
    }
    // Example: with btnConfirm present but btnSupport absent, id is R.id.btnSupport, and the
    // thrown message ends with id/btnSupport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
