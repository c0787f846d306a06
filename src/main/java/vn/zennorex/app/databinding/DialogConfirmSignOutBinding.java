/*
 * Binds the sign-out confirm dialog layout, which has cancel and confirm buttons, a bottom button
 * row and a title typed as GlxTextViewBold but no message text. inflate inflates the layout,
 * optionally adds it to a parent and then calls bind. bind looks up the five children by ID in
 * order and builds the binding only if all are present, otherwise throwing for the first missing
 * one.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;

public final class DialogConfirmSignOutBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnCancel;

  @NonNull
  public final ButtonProgressView btnConfirm;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final GlxTextViewBold tvTitle;

  private DialogConfirmSignOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnCancel, @NonNull ButtonProgressView btnConfirm,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout llBottomButton,
      @NonNull GlxTextViewBold tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layoutRoot = layoutRoot;
    this.llBottomButton = llBottomButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives; the
    // parent only informs layout params.
    View root = inflater.inflate(R.layout.dialog_confirm_sign_out, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmSignOutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. The first null result breaks out with id naming the
    // missing view.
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

      id = R.id.tvTitle;
      // Assigning the found view to GlxTextViewBold fails with ClassCastException if the view with
      // this ID is of another class.
      GlxTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; the root cast fails unless the root is
      // a ConstraintLayout.
      return new DialogConfirmSignOutBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          layoutRoot, llBottomButton, tvTitle);
    }
    // Example: a layout without tvTitle passes the first four checks, then breaks with id equal to
    // R.id.tvTitle, so the message ends with id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
