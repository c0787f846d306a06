/*
 * Binds the second player error dialog layout, R.layout.dialog_player_error_v2, to typed fields.
 * This layout has a single close button and no try-again button. inflate creates the view tree and
 * hands its root to bind. bind finds each of the five views by id, throws a NullPointerException
 * naming the first missing one, and otherwise passes them all to the private constructor.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class DialogPlayerErrorV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnClose;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final GlxTextViewRegular tvMessage;

  /**
   * Typed as a plain TextView, while the message uses GlxTextViewRegular, so only TextView members
   * are available on the title.
   */
  @NonNull
  public final TextView tvTitle;

  private DialogPlayerErrorV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnClose, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout llBottomButton, @NonNull GlxTextViewRegular tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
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
  public static DialogPlayerErrorV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerErrorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's root as the returned view. The parent
    // lends layout params, and addView below attaches the root only on request.
    View root = inflater.inflate(R.layout.dialog_player_error_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerErrorV2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception names the first missing view.
    int id;
    // Lookups run in field order. The first null breaks out with id set to that view's id, so
    // later views are not searched.
    missingId: {
      id = R.id.btnClose;
      ButtonProgressView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all lookups succeeded.
      return new DialogPlayerErrorV2Binding((ConstraintLayout) rootView, btnClose, layoutRoot,
          llBottomButton, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
