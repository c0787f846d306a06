/*
 * Collects typed references to every view of the item_watch_widget layout, under a RippleView
 * root: guidelines, icons, a tag row, a bottom row, a progress bar, a time label, a play button, a
 * screenshot image and its thumbnail container. inflate creates the tree, and bind walks twelve
 * child lookups in a fixed order before calling the private constructor. Any missing child aborts
 * with a NullPointerException naming that id, so callers never see a partly filled binding. The
 * root is stored twice, as rootView and as rlParent.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class ItemWatchWidgetBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLTop;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llbottom;

  @NonNull
  public final ProgressBar progressBarRecentMovie;

  @NonNull
  public final TextView recentMovieCurrentTime;

  @NonNull
  public final ImageView recentPlayButton;

  @NonNull
  public final ShapeableImageView recentScreentshoot;

  @NonNull
  public final ConstraintLayout recentThumb;

  @NonNull
  public final RippleView rlParent;

  @NonNull
  public final View viewBottom;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null.
   */
  private ItemWatchWidgetBinding(@NonNull RippleView rootView,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivInfo, @NonNull ImageView ivLTop, @NonNull LinearLayout llTag,
      @NonNull LinearLayout llbottom, @NonNull ProgressBar progressBarRecentMovie,
      @NonNull TextView recentMovieCurrentTime, @NonNull ImageView recentPlayButton,
      @NonNull ShapeableImageView recentScreentshoot, @NonNull ConstraintLayout recentThumb,
      @NonNull RippleView rlParent, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivInfo = ivInfo;
    this.ivLTop = ivLTop;
    this.llTag = llTag;
    this.llbottom = llbottom;
    this.progressBarRecentMovie = progressBarRecentMovie;
    this.recentMovieCurrentTime = recentMovieCurrentTime;
    this.recentPlayButton = recentPlayButton;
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
  public static ItemWatchWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while still using parent's layout params.
    // The optional addView then attaches it, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_watch_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step records the id before searching, so the break exits with the id of the first
      // missing view. If llbottom and recent_thumb are both absent, the message names llbottom,
      // since it is checked earlier.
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

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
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

      id = R.id.llbottom;
      LinearLayout llbottom = ViewBindings.findChildViewById(rootView, id);
      if (llbottom == null) {
        break missingId;
      }

      // Resource ids in snake case, such as progressBar_recent_movie, appear here as camel-case
      // fields like progressBarRecentMovie.
      id = R.id.progressBar_recent_movie;
      ProgressBar progressBarRecentMovie = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRecentMovie == null) {
        break missingId;
      }

      id = R.id.recent_movie_current_time;
      TextView recentMovieCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (recentMovieCurrentTime == null) {
        break missingId;
      }

      id = R.id.recent_play_button;
      ImageView recentPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (recentPlayButton == null) {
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

      // rlParent names the root, which findChildViewById does not search, so it comes from a cast;
      // a root of another class throws ClassCastException.
      RippleView rlParent = (RippleView) rootView;

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share the ImageView type,
      // so swapping ivInfo, ivLTop or recentPlayButton would still compile but bind the wrong
      // views.
      return new ItemWatchWidgetBinding((RippleView) rootView, guidelineStart, guidelineTop, ivInfo,
          ivLTop, llTag, llbottom, progressBarRecentMovie, recentMovieCurrentTime,
          recentPlayButton, recentScreentshoot, recentThumb, rlParent, viewBottom);
    }
    // The full resource name is built only on this failure path, once a lookup has come back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
