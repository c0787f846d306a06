/*
 * Wraps the dialog_description_mini_game layout so code can reach its root and eight required
 * children through final fields instead of repeated lookups. The static inflate methods build the
 * tree from the layout resource and always pass it to bind. bind checks the children one by one in
 * a fixed order, keeping the id of the current lookup in a single local, and either builds the
 * binding or throws on the first absent view. Because the constructor is private, the checks in
 * bind are the only way to create an instance.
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

public final class DialogDescriptionMiniGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnDone;

  @NonNull
  public final ImageView imgClose;

  /**
   * A LinearLayout found among the root's children; the layout must give this id to a LinearLayout
   * or the typed lookup will not match the field.
   */
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Looked up as a child rather than taken from the root, so it differs from getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomButton;

  /**
   * tvMessage and tvNote share a type and are told apart only by id.
   */
  @NonNull
  public final GlxTextViewRegular tvMessage;

  @NonNull
  public final GlxTextViewRegular tvNote;

  @NonNull
  public final GlxTextViewBold tvTitle;

  private DialogDescriptionMiniGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnDone, @NonNull ImageView imgClose,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout llBottomButton, @NonNull GlxTextViewRegular tvMessage,
      @NonNull GlxTextViewRegular tvNote, @NonNull GlxTextViewBold tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.imgClose = imgClose;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.llBottomButton = llBottomButton;
    this.tvMessage = tvMessage;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDescriptionMiniGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDescriptionMiniGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root; when
    // attaching is wanted, the root is added to parent afterwards. A null parent combined with a
    // true flag fails at addView.
    View root = inflater.inflate(R.layout.dialog_description_mini_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDescriptionMiniGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The eight checks run from btnDone to tvTitle. If both imgClose and tvNote were missing, only
    // imgClose would be reported, since the block is left at the first failure.
    missingId: {
      id = R.id.btnDone;
      ButtonProgressView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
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

      id = R.id.tvNote;
      GlxTextViewRegular tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GlxTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast then requires the top element
      // of the layout to be a ConstraintLayout.
      return new DialogDescriptionMiniGameBinding((ConstraintLayout) rootView, btnDone, imgClose,
          layoutContent, layoutRoot, llBottomButton, tvMessage, tvNote, tvTitle);
    }
    // Uses id as left by the failing check to build a readable message, for example naming tvNote
    // when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
