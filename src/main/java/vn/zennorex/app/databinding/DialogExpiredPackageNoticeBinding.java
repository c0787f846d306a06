/*
 * Binds the dialog_expired_package_notice layout so callers get its root and seven typed views.
 * The inflate overloads produce the view tree and pass it to bind. bind looks up five children by
 * id in order and throws on the first absent one. Unlike a plain lookup, layoutRoot is the root
 * view itself, cast to ConstraintLayout. A finished binding therefore holds the same root object
 * in two fields, and every view it exposes belongs to one tree.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class DialogExpiredPackageNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnConfirm;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIcon;

  /**
   * In this layout the content container is a ConstraintLayout, found among the root's children.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Points at the same object as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final GlxTextViewRegular tvMessage;

  @NonNull
  public final GlxTextViewBold tvTitle;

  private DialogExpiredPackageNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnConfirm, @NonNull ImageView imgBack,
      @NonNull ImageView imgIcon, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutRoot, @NonNull GlxTextViewRegular tvMessage,
      @NonNull GlxTextViewBold tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgBack = imgBack;
    this.imgIcon = imgIcon;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpiredPackageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpiredPackageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it always returns the layout root that bind expects;
    // attaching, if asked for, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_expired_package_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpiredPackageNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // Lookups run btnConfirm, imgBack, imgIcon and layoutContent, then tvMessage and tvTitle,
      // and the first null among them ends the block.
      ButtonProgressView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // No lookup and no null check are made here, because the root is used directly. This step
      // cannot fail by itself, but the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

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

      // rootView is cast again here and lands in the same object as layoutRoot.
      return new DialogExpiredPackageNoticeBinding((ConstraintLayout) rootView, btnConfirm, imgBack,
          imgIcon, layoutContent, layoutRoot, tvMessage, tvTitle);
    }
    // id names the lookup that failed. The layoutRoot step never sets it, so it can only point at
    // one of the six searched children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
