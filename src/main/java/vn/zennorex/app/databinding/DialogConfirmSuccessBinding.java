/*
 * Turns the dialog_confirm_success layout into one object with a typed, final field for each view
 * a caller needs. Both inflate overloads end in bind. bind looks up six required children by id in
 * a fixed order and throws on the first one that is absent, so the private constructor only runs
 * once every view has been found. A binding stays tied to the single view tree it was built from,
 * because each field is set once and never replaced.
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

public final class DialogConfirmSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnClose;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Found among the root's children rather than taken from the root, so this is a different view
   * from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final GlxTextViewRegular tvMessage;

  @NonNull
  public final GlxTextViewBold tvTitle;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private DialogConfirmSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnClose, @NonNull ImageView imgIcon,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout llBottomButton,
      @NonNull GlxTextViewRegular tvMessage, @NonNull GlxTextViewBold tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgIcon = imgIcon;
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
  public static DialogConfirmSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // instead of the layout's own root, and bind needs the root. The parent, when given, still
    // supplies layout params. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      ButtonProgressView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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
      GlxTextViewRegular tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GlxTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other type fails
      // here with a ClassCastException, even after all six lookups have passed.
      return new DialogConfirmSuccessBinding((ConstraintLayout) rootView, btnClose, imgIcon,
          layoutRoot, llBottomButton, tvMessage, tvTitle);
    }
    // Only reached through a break, with id holding the lookup that failed. For example, if
    // imgIcon is absent, then layoutRoot, llBottomButton, tvMessage and tvTitle are never
    // searched, and the message carries the full package:type/entry name of imgIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
