/*
 * Binds the light small-icon confirm dialog layout and exposes its eight required children as
 * public final fields, with the two texts typed as GlxTextViewRegular and GlxTextViewBold. Both
 * inflate overloads delegate to bind after inflation. bind resolves every ID in declaration order
 * and either returns a fully populated instance or throws for the first ID it cannot find. Nothing
 * is cached between calls, so each call to inflate or bind produces a new, independent binding.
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

public final class DialogConfirmIconSmallLightBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the views in the public fields all sit below it in the
   * hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnCancel;

  @NonNull
  public final ButtonProgressView btnConfirm;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final GlxTextViewRegular tvMessage;

  @NonNull
  public final GlxTextViewBold tvTitle;

  @NonNull
  public final View viewSpacingButton;

  private DialogConfirmIconSmallLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnCancel, @NonNull ButtonProgressView btnConfirm,
      @NonNull ImageView imgIcon, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout llBottomButton, @NonNull GlxTextViewRegular tvMessage,
      @NonNull GlxTextViewBold tvTitle, @NonNull View viewSpacingButton) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imgIcon = imgIcon;
    this.layoutRoot = layoutRoot;
    this.llBottomButton = llBottomButton;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewSpacingButton = viewSpacingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmIconSmallLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere. The caller is expected to place it, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmIconSmallLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens
    // separately so the returned view is always the layout root handed to bind.
    View root = inflater.inflate(R.layout.dialog_confirm_icon_small_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmIconSmallLightBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit. Any failed lookup jumps past the constructor call
    // to the error path, while id still holds the ID that failed.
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

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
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
      // findChildViewById returns a generic type, so a view that has this ID but is not a
      // GlxTextViewRegular fails with ClassCastException at this assignment rather than reaching
      // the null check.
      GlxTextViewRegular tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GlxTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSpacingButton;
      View viewSpacingButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacingButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new DialogConfirmIconSmallLightBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, imgIcon, layoutRoot, llBottomButton, tvMessage, tvTitle, viewSpacingButton);
    }
    // Example: a layout lacking imgIcon but holding both buttons breaks out with id equal to
    // R.id.imgIcon, so the exception names id/imgIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
