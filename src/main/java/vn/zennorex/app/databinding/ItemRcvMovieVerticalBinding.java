/*
 * Binds item_rcv_movie_vertical, exposing three Guidelines, three images, a tag container, a
 * bottom View and the root. inflate builds the tree and hands it to bind, which checks eight
 * children by id and stops at the first missing one with an exception naming it; the root is not
 * looked up but cast and stored as both rootView and layoutMain. Callers reach each view through
 * these final fields after a single bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;

public final class ItemRcvMovieVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final ImageView imgMoviePassOwned;

  @NonNull
  public final ImageView ivLTop;

  /**
   * The root itself, shared with rootView.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout llTag;

  /**
   * Typed only as View, so callers get no subclass methods without a cast of their own.
   */
  @NonNull
  public final View viewBottom;

  private ItemRcvMovieVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ShapeableImageView imgBackground,
      @NonNull ImageView imgMoviePassOwned, @NonNull ImageView ivLTop,
      @NonNull ConstraintLayout layoutMain, @NonNull LinearLayout llTag,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imgBackground = imgBackground;
    this.imgMoviePassOwned = imgMoviePassOwned;
    this.ivLTop = ivLTop;
    this.layoutMain = layoutMain;
    this.llTag = llTag;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvMovieVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvMovieVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without the
    // inflater adding the view; the optional addView then attaches it once.
    View root = inflater.inflate(R.layout.item_rcv_movie_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvMovieVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, each preceded by its id assignment. For example, with all three
    // guidelines and imgBackground present but imgMoviePassOwned absent, the break happens with id
    // set to R.id.imgMoviePassOwned, and ivLTop, llTag and viewBottom are never searched.
    missingId: {
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgMoviePassOwned;
      ImageView imgMoviePassOwned = ViewBindings.findChildViewById(rootView, id);
      if (imgMoviePassOwned == null) {
        break missingId;
      }

      id = R.id.ivLTop;
      ImageView ivLTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLTop == null) {
        break missingId;
      }

      // Cast after six successful lookups, so a wrongly typed root is caught only once those
      // children exist, and as ClassCastException rather than the missing-view message.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemRcvMovieVerticalBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, guidelineTop, imgBackground, imgMoviePassOwned, ivLTop, layoutMain, llTag,
          viewBottom);
    }
    // Only reached through a break, so id is always one of the eight child ids, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
