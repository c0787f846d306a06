/*
 * Maps the dialog_finish_mini_game layout onto a binding with a final field for the root and each
 * of eight required children. inflate builds the tree from the layout resource and hands it to
 * bind. bind walks the children from btnClose to tvTitle, tracking the current id so that the
 * first missing one can be named in the exception. An instance exists only after every lookup has
 * succeeded, which the private constructor enforces, so callers can use all fields without null
 * checks.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

public final class DialogFinishMiniGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnClose;

  /**
   * A ShapeableImageView from the Material Components library. The lookup is typed, so the view
   * with this id must be of that type.
   */
  @NonNull
  public final ShapeableImageView imgBanner;

  @NonNull
  public final ImageView imgClose;

  /**
   * layoutContent and llBottomButton are both LinearLayouts, matched only by their ids.
   */
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Looked up among the root's children, so it is separate from the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomButton;

  /**
   * tvSubTitle and tvTitle are both plain TextViews; only their ids tell bind which field each
   * belongs in.
   */
  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogFinishMiniGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnClose, @NonNull ShapeableImageView imgBanner,
      @NonNull ImageView imgClose, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout llBottomButton,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgBanner = imgBanner;
    this.imgClose = imgClose;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.llBottomButton = llBottomButton;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinishMiniGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no parent layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinishMiniGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told never to attach, its return value is always the layout root.
    // When attachToParent is true, the root is added manually and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_finish_mini_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinishMiniGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Eight lookups run in declaration order. A missing imgBanner, for example, stops the block
    // before imgClose and the later views are searched.
    missingId: {
      id = R.id.btnClose;
      ButtonProgressView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ShapeableImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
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

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every check passed. The cast needs the top element of the layout to be
      // a ConstraintLayout, or it throws ClassCastException.
      return new DialogFinishMiniGameBinding((ConstraintLayout) rootView, btnClose, imgBanner,
          imgClose, layoutContent, layoutRoot, llBottomButton, tvSubTitle, tvTitle);
    }
    // id is the resource id of the failed lookup. getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
