/*
 * Binds the item_rental_widget layout, whose root is a RippleView from the app's custom view
 * package. inflate builds the tree and defers to bind. bind looks up eight views by id in a fixed
 * order and uses the root itself as rlParent, so rootView and rlParent are one object. The fields
 * recentMovieCurrentTime, recentScreentshoot and recentThumb map to the snake_case ids
 * recent_movie_current_time, recent_screentshoot and recent_thumb. A binding is built only when
 * every lookup succeeds.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.RippleView;

public final class ItemRentalWidgetBinding implements ViewBinding {
  /**
   * Typed as RippleView, so getRoot hands callers the custom view without a cast.
   */
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivLTop;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView recentMovieCurrentTime;

  @NonNull
  public final ShapeableImageView recentScreentshoot;

  @NonNull
  public final ConstraintLayout recentThumb;

  /**
   * An alias of the root, filled by casting rather than by an id lookup.
   */
  @NonNull
  public final RippleView rlParent;

  @NonNull
  public final View viewBottom;

  private ItemRentalWidgetBinding(@NonNull RippleView rootView,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivLTop, @NonNull LinearLayout llTag,
      @NonNull TextView recentMovieCurrentTime, @NonNull ShapeableImageView recentScreentshoot,
      @NonNull ConstraintLayout recentThumb, @NonNull RippleView rlParent,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivLTop = ivLTop;
    this.llTag = llTag;
    this.recentMovieCurrentTime = recentMovieCurrentTime;
    this.recentScreentshoot = recentScreentshoot;
    this.recentThumb = recentThumb;
    this.rlParent = rlParent;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentalWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentalWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rental_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentalWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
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

      id = R.id.ivLTop;
      ImageView ivLTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLTop == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      // Looked up by a snake_case id but stored in a camelCase field; if this view is missing, the
      // message ends in id/recent_movie_current_time.
      id = R.id.recent_movie_current_time;
      TextView recentMovieCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (recentMovieCurrentTime == null) {
        break missingId;
      }

      id = R.id.recent_screentshoot;
      ShapeableImageView recentScreentshoot = ViewBindings.findChildViewById(rootView, id);
      if (recentScreentshoot == null) {
        break missingId;
      }

      id = R.id.recent_thumb;
      ConstraintLayout recentThumb = ViewBindings.findChildViewById(rootView, id);
      if (recentThumb == null) {
        break missingId;
      }

      // The cast comes after recent_thumb and before viewBottom: a root that is not a RippleView
      // throws ClassCastException while viewBottom is still unchecked.
      RippleView rlParent = (RippleView) rootView;

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // rootView and rlParent receive the same root, each cast separately.
      return new ItemRentalWidgetBinding((RippleView) rootView, guidelineStart, guidelineTop,
          ivLTop, llTag, recentMovieCurrentTime, recentScreentshoot, recentThumb, rlParent,
          viewBottom);
    }
    // For example, with every view present but viewBottom, id is R.id.viewBottom and its name
    // closes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
