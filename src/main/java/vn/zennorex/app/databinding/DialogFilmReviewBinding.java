/*
 * Holds typed references to the root and eight required children of the dialog_film_review layout.
 * Callers get a binding from inflate, which creates the tree and passes it to bind, or they call
 * bind directly on a tree they already have. bind searches the children in a fixed order,
 * including a Guideline and two ShapeableImageView backgrounds, and throws as soon as one is
 * missing. Successful binds all go through the private constructor, so each public field of a
 * binding is non-null and belongs to one tree.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

public final class DialogFilmReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnCancel;

  /**
   * A Guideline from the ConstraintLayout library. It must exist in the layout under this id, like
   * any other required child, or bind throws.
   */
  @NonNull
  public final Guideline guidelineTop;

  /**
   * imgBGDislike and imgBGLike share a type and are matched only by id. Exchanging the ids in the
   * layout would silently swap them here.
   */
  @NonNull
  public final ShapeableImageView imgBGDislike;

  @NonNull
  public final ShapeableImageView imgBGLike;

  @NonNull
  public final ImageView imgDislike;

  @NonNull
  public final ImageView imgLike;

  /**
   * Found below the root through a lookup, so it is not the same view as getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvTitle;

  private DialogFilmReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnCancel, @NonNull Guideline guidelineTop,
      @NonNull ShapeableImageView imgBGDislike, @NonNull ShapeableImageView imgBGLike,
      @NonNull ImageView imgDislike, @NonNull ImageView imgLike,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.guidelineTop = guidelineTop;
    this.imgBGDislike = imgBGDislike;
    this.imgBGLike = imgBGLike;
    this.imgDislike = imgDislike;
    this.imgLike = imgLike;
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilmReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is built without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilmReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held at false so the inflater returns the layout's root rather than the
    // parent. The optional attach follows, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_film_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilmReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookups run in the order of the fields: btnCancel, guidelineTop, imgBGDislike,
    // imgBGLike, imgDislike, imgLike, layoutRoot and tvTitle. Each one overwrites id before it
    // searches.
    missingId: {
      id = R.id.btnCancel;
      ButtonProgressView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imgBGDislike;
      ShapeableImageView imgBGDislike = ViewBindings.findChildViewById(rootView, id);
      if (imgBGDislike == null) {
        break missingId;
      }

      id = R.id.imgBGLike;
      ShapeableImageView imgBGLike = ViewBindings.findChildViewById(rootView, id);
      if (imgBGLike == null) {
        break missingId;
      }

      id = R.id.imgDislike;
      ImageView imgDislike = ViewBindings.findChildViewById(rootView, id);
      if (imgDislike == null) {
        break missingId;
      }

      id = R.id.imgLike;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all eight views were found. The cast requires the top element of the
      // layout to be a ConstraintLayout.
      return new DialogFilmReviewBinding((ConstraintLayout) rootView, btnCancel, guidelineTop,
          imgBGDislike, imgBGLike, imgDislike, imgLike, layoutRoot, tvTitle);
    }
    // If imgLike were absent, id would still hold imgLike's id here, so the message names that
    // view and not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
