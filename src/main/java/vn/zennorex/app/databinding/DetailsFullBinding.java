/*
 * Holds typed references to the views of the details_full layout, so callers reach each widget
 * through a field instead of repeated lookups. A caller gets an instance from inflate, which
 * inflates the layout and passes its root to bind, or from bind directly on a root that is already
 * inflated. bind looks up each view by resource id and stops at the first required view it cannot
 * find, throwing an exception that names that id; otherwise it hands every reference to the
 * private constructor. Fields marked Nullable are looked up without a check and stay null when the
 * layout lacks them, and every field is final, so a built instance never changes.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.branovex.android.player.PlayerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

/**
 * Implements ViewBinding so that code written against any binding can reach this layout's root
 * through getRoot.
 */
public final class DetailsFullBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind passes the same object here and to clMainDetails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Looked up in bind without a null check, so it is null when the inflated layout has no view
   * with this id; test it before use.
   */
  @Nullable
  public final Barrier barrierBottomContent;

  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView btnVolume;

  @NonNull
  public final ConstraintLayout clImage;

  /**
   * Not found by id: bind casts the root view itself into this field, so clMainDetails and
   * getRoot() return the same ConstraintLayout, and changes made through either show in both.
   */
  @NonNull
  public final ConstraintLayout clMainDetails;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * A nested binding built from the view with id controllerView, so that view's children are
   * reached through this object's fields rather than through a plain View.
   */
  @NonNull
  public final LayoutControllerTrailerDetailBinding controllerView;

  @NonNull
  public final TextView dotAudio;

  @NonNull
  public final TextView dotDuration;

  @NonNull
  public final TextView dotGennes;

  @NonNull
  public final TextView dotNumberLike;

  @NonNull
  public final TextView dotQuantity;

  @NonNull
  public final TextView dotRating;

  @NonNull
  public final AppCompatImageView imgExpandActor;

  @NonNull
  public final ImageView imgOscar;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivDes;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ConstraintLayout layoutActorDirector;

  @NonNull
  public final ConstraintLayout layoutContentMain;

  @NonNull
  public final LinearLayout layoutDigitalCinema;

  @NonNull
  public final LinearLayout layoutDigitalCinemaRangeTime;

  /**
   * Together with layoutInfoStart and layoutInfoTop below, this is filled by an unchecked lookup
   * and may be null, so each of the three needs its own null test before use.
   */
  @Nullable
  public final LinearLayout layoutInfoEnd;

  @Nullable
  public final LinearLayout layoutInfoStart;

  @Nullable
  public final LinearLayout layoutInfoTop;

  @NonNull
  public final LinearLayout layoutNumberLike;

  @NonNull
  public final LinearLayout layoutOscar;

  @NonNull
  public final ConstraintLayout layoutTabTitle;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final FlexboxLayout llButtonOther;

  @NonNull
  public final LinearLayout llOther;

  /**
   * Optional like the other Nullable fields: bind stores whatever the lookup returns, including
   * null.
   */
  @Nullable
  public final LinearLayout llPb;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View rlHeader;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarBackStart;

  /**
   * May be null, because bind never requires a view with this id.
   */
  @Nullable
  public final ImageView toolbarShare;

  @NonNull
  public final TextView tvActor;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final GlxTextViewBold tvComingSoon;

  /**
   * May be null; unlike tvComingSoon, a missing view here does not make bind throw.
   */
  @Nullable
  public final GlxTextViewBold tvDesEpisode;

  @NonNull
  public final GlxTextViewRegular tvDescription;

  @NonNull
  public final TextView tvDirector;

  @NonNull
  public final GlxTextViewRegular tvDuration;

  @NonNull
  public final GlxTextViewRegular tvGennes;

  @NonNull
  public final GlxTextViewRegular tvNumberLike;

  @NonNull
  public final TextView tvOscarDescription;

  @NonNull
  public final GlxTextViewRegular tvPublish;

  @NonNull
  public final GlxTextViewRegular tvQuantity;

  @NonNull
  public final GlxTextViewRegular tvRating;

  @NonNull
  public final GlxTextViewRegular tvTimeRental;

  @NonNull
  public final TextView tvTitleActor;

  @NonNull
  public final TextView tvTitleCategory;

  @NonNull
  public final TextView tvTitleDirector;

  @NonNull
  public final TextView tvTitleTab1;

  @NonNull
  public final TextView tvTitleTab2;

  @NonNull
  public final TextView tvTitleTab3;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewBGStatusBar;

  /**
   * May be null, since bind looks it up without checking the result.
   */
  @Nullable
  public final View viewBottomTitle;

  @NonNull
  public final View viewLineTab1;

  @NonNull
  public final View viewLineTab2;

  @NonNull
  public final View viewLineTab3;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build an instance, and it guarantees that every NonNull
   * argument is non-null; the constructor itself checks nothing. Many parameters share a type
   * (TextView, ImageView, View), so a swapped argument in the call inside bind would still compile
   * and silently put the wrong view in a field; keep the order here and in that call identical.
   */
  private DetailsFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @Nullable Barrier barrierBottomContent,
      @NonNull Barrier barrierTitle, @NonNull View bg, @NonNull ImageView btnVolume,
      @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clMainDetails,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LayoutControllerTrailerDetailBinding controllerView, @NonNull TextView dotAudio,
      @NonNull TextView dotDuration, @NonNull TextView dotGennes, @NonNull TextView dotNumberLike,
      @NonNull TextView dotQuantity, @NonNull TextView dotRating,
      @NonNull AppCompatImageView imgExpandActor, @NonNull ImageView imgOscar,
      @NonNull ImageView ivAudio, @NonNull ImageView ivDes, @NonNull ImageView ivTitle,
      @NonNull ConstraintLayout layoutActorDirector, @NonNull ConstraintLayout layoutContentMain,
      @NonNull LinearLayout layoutDigitalCinema,
      @NonNull LinearLayout layoutDigitalCinemaRangeTime, @Nullable LinearLayout layoutInfoEnd,
      @Nullable LinearLayout layoutInfoStart, @Nullable LinearLayout layoutInfoTop,
      @NonNull LinearLayout layoutNumberLike, @NonNull LinearLayout layoutOscar,
      @NonNull ConstraintLayout layoutTabTitle, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout llButton, @NonNull FlexboxLayout llButtonOther,
      @NonNull LinearLayout llOther, @Nullable LinearLayout llPb, @NonNull PlayerView playerView,
      @NonNull View rlHeader, @NonNull ImageView toolbarBack, @NonNull ImageView toolbarBackStart,
      @Nullable ImageView toolbarShare, @NonNull TextView tvActor, @NonNull TextView tvCategory,
      @NonNull GlxTextViewBold tvComingSoon, @Nullable GlxTextViewBold tvDesEpisode,
      @NonNull GlxTextViewRegular tvDescription, @NonNull TextView tvDirector,
      @NonNull GlxTextViewRegular tvDuration, @NonNull GlxTextViewRegular tvGennes,
      @NonNull GlxTextViewRegular tvNumberLike, @NonNull TextView tvOscarDescription,
      @NonNull GlxTextViewRegular tvPublish, @NonNull GlxTextViewRegular tvQuantity,
      @NonNull GlxTextViewRegular tvRating, @NonNull GlxTextViewRegular tvTimeRental,
      @NonNull TextView tvTitleActor, @NonNull TextView tvTitleCategory,
      @NonNull TextView tvTitleDirector, @NonNull TextView tvTitleTab1,
      @NonNull TextView tvTitleTab2, @NonNull TextView tvTitleTab3, @NonNull View vTop,
      @NonNull View viewBGStatusBar, @Nullable View viewBottomTitle, @NonNull View viewLineTab1,
      @NonNull View viewLineTab2, @NonNull View viewLineTab3, @NonNull ViewPager2 viewPager) {
    // rootView and clMainDetails are stored separately even though bind supplies the same object
    // for both.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrierBottomContent = barrierBottomContent;
    this.barrierTitle = barrierTitle;
    this.bg = bg;
    this.btnVolume = btnVolume;
    this.clImage = clImage;
    this.clMainDetails = clMainDetails;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.controllerView = controllerView;
    this.dotAudio = dotAudio;
    this.dotDuration = dotDuration;
    this.dotGennes = dotGennes;
    this.dotNumberLike = dotNumberLike;
    this.dotQuantity = dotQuantity;
    this.dotRating = dotRating;
    this.imgExpandActor = imgExpandActor;
    this.imgOscar = imgOscar;
    this.ivAudio = ivAudio;
    this.ivDes = ivDes;
    this.ivTitle = ivTitle;
    this.layoutActorDirector = layoutActorDirector;
    this.layoutContentMain = layoutContentMain;
    this.layoutDigitalCinema = layoutDigitalCinema;
    this.layoutDigitalCinemaRangeTime = layoutDigitalCinemaRangeTime;
    this.layoutInfoEnd = layoutInfoEnd;
    this.layoutInfoStart = layoutInfoStart;
    this.layoutInfoTop = layoutInfoTop;
    this.layoutNumberLike = layoutNumberLike;
    this.layoutOscar = layoutOscar;
    this.layoutTabTitle = layoutTabTitle;
    this.layoutTop = layoutTop;
    this.llButton = llButton;
    this.llButtonOther = llButtonOther;
    this.llOther = llOther;
    this.llPb = llPb;
    this.playerView = playerView;
    this.rlHeader = rlHeader;
    this.toolbarBack = toolbarBack;
    this.toolbarBackStart = toolbarBackStart;
    this.toolbarShare = toolbarShare;
    this.tvActor = tvActor;
    this.tvCategory = tvCategory;
    this.tvComingSoon = tvComingSoon;
    this.tvDesEpisode = tvDesEpisode;
    this.tvDescription = tvDescription;
    this.tvDirector = tvDirector;
    this.tvDuration = tvDuration;
    this.tvGennes = tvGennes;
    this.tvNumberLike = tvNumberLike;
    this.tvOscarDescription = tvOscarDescription;
    this.tvPublish = tvPublish;
    this.tvQuantity = tvQuantity;
    this.tvRating = tvRating;
    this.tvTimeRental = tvTimeRental;
    this.tvTitleActor = tvTitleActor;
    this.tvTitleCategory = tvTitleCategory;
    this.tvTitleDirector = tvTitleDirector;
    this.tvTitleTab1 = tvTitleTab1;
    this.tvTitleTab2 = tvTitleTab2;
    this.tvTitleTab3 = tvTitleTab3;
    this.vTop = vTop;
    this.viewBGStatusBar = viewBGStatusBar;
    this.viewBottomTitle = viewBottomTitle;
    this.viewLineTab1 = viewLineTab1;
    this.viewLineTab2 = viewLineTab2;
    this.viewLineTab3 = viewLineTab3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // For an instance made by inflate, this is the view just inflated from details_full.
    return rootView;
  }

  @NonNull
  public static DetailsFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout parameters, so the
    // root's layout attributes are not applied until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the view is then
   * added to it directly; with a null parent that call throws NullPointerException.
   */
  @NonNull
  public static DetailsFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater never attaches the view itself; parent is still
    // passed so that layout parameters are built for it.
    View root = inflater.inflate(R.layout.details_full, parent, false);
    // The attach is done by hand after inflating, so the view is added to parent before bind runs
    // its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind leaves the view already attached to parent when attachToParent was
    // true.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout that contains the views of this layout. If a
   * required view comes before the cast below in lookup order and is missing, the
   * NullPointerException at the end is thrown before the cast; otherwise a root of another type
   * fails the cast with ClassCastException.
   */
  @NonNull
  public static DetailsFullBinding bind(@NonNull View rootView) {
    // Holds the id of the required lookup in progress, so after a break the code below the block
    // can report which view was missing.
    int id;
    // break missingId jumps past the block to the throw, and the successful path returns from
    // inside the block, so the code after the block runs only when a required view is missing.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null when no view with the id is found, and that null triggers
      // the break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Optional lookup: id is not updated and no check follows, so a null result goes straight to
      // the constructor.
      Barrier barrierBottomContent = ViewBindings.findChildViewById(rootView, R.id.barrierBottomContent);

      id = R.id.barrierTitle;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btnVolume;
      ImageView btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.clImage;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      // The root itself fills clMainDetails; no lookup is done, so this line can fail only by
      // ClassCastException.
      ConstraintLayout clMainDetails = (ConstraintLayout) rootView;

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.controllerView;
      View controllerView = ViewBindings.findChildViewById(rootView, id);
      if (controllerView == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is what the constructor receives for controllerView.
      LayoutControllerTrailerDetailBinding binding_controllerView = LayoutControllerTrailerDetailBinding.bind(controllerView);

      id = R.id.dotAudio;
      TextView dotAudio = ViewBindings.findChildViewById(rootView, id);
      if (dotAudio == null) {
        break missingId;
      }

      id = R.id.dotDuration;
      TextView dotDuration = ViewBindings.findChildViewById(rootView, id);
      if (dotDuration == null) {
        break missingId;
      }

      id = R.id.dotGennes;
      TextView dotGennes = ViewBindings.findChildViewById(rootView, id);
      if (dotGennes == null) {
        break missingId;
      }

      id = R.id.dotNumberLike;
      TextView dotNumberLike = ViewBindings.findChildViewById(rootView, id);
      if (dotNumberLike == null) {
        break missingId;
      }

      id = R.id.dotQuantity;
      TextView dotQuantity = ViewBindings.findChildViewById(rootView, id);
      if (dotQuantity == null) {
        break missingId;
      }

      id = R.id.dotRating;
      TextView dotRating = ViewBindings.findChildViewById(rootView, id);
      if (dotRating == null) {
        break missingId;
      }

      id = R.id.imgExpandActor;
      AppCompatImageView imgExpandActor = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandActor == null) {
        break missingId;
      }

      id = R.id.imgOscar;
      ImageView imgOscar = ViewBindings.findChildViewById(rootView, id);
      if (imgOscar == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivDes;
      ImageView ivDes = ViewBindings.findChildViewById(rootView, id);
      if (ivDes == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layoutActorDirector;
      ConstraintLayout layoutActorDirector = ViewBindings.findChildViewById(rootView, id);
      if (layoutActorDirector == null) {
        break missingId;
      }

      id = R.id.layoutContentMain;
      ConstraintLayout layoutContentMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentMain == null) {
        break missingId;
      }

      id = R.id.layoutDigitalCinema;
      LinearLayout layoutDigitalCinema = ViewBindings.findChildViewById(rootView, id);
      if (layoutDigitalCinema == null) {
        break missingId;
      }

      id = R.id.layoutDigitalCinemaRangeTime;
      LinearLayout layoutDigitalCinemaRangeTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDigitalCinemaRangeTime == null) {
        break missingId;
      }

      // Three optional lookups in a row; none of them sets id or breaks, so a failure reported
      // later still names a required view.
      LinearLayout layoutInfoEnd = ViewBindings.findChildViewById(rootView, R.id.layoutInfoEnd);

      LinearLayout layoutInfoStart = ViewBindings.findChildViewById(rootView, R.id.layoutInfoStart);

      LinearLayout layoutInfoTop = ViewBindings.findChildViewById(rootView, R.id.layoutInfoTop);

      id = R.id.layoutNumberLike;
      LinearLayout layoutNumberLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberLike == null) {
        break missingId;
      }

      id = R.id.layoutOscar;
      LinearLayout layoutOscar = ViewBindings.findChildViewById(rootView, id);
      if (layoutOscar == null) {
        break missingId;
      }

      id = R.id.layoutTabTitle;
      ConstraintLayout layoutTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabTitle == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llButtonOther;
      FlexboxLayout llButtonOther = ViewBindings.findChildViewById(rootView, id);
      if (llButtonOther == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      // Optional; absence of this view never stops the binding.
      LinearLayout llPb = ViewBindings.findChildViewById(rootView, R.id.llPb);

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      View rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarBackStart;
      ImageView toolbarBackStart = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackStart == null) {
        break missingId;
      }

      // Optional lookup; the null check is left to callers of toolbarShare.
      ImageView toolbarShare = ViewBindings.findChildViewById(rootView, R.id.toolbarShare);

      id = R.id.tvActor;
      TextView tvActor = ViewBindings.findChildViewById(rootView, id);
      if (tvActor == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvComingSoon;
      GlxTextViewBold tvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvComingSoon == null) {
        break missingId;
      }

      // Optional lookup for tvDesEpisode, stored even when null.
      GlxTextViewBold tvDesEpisode = ViewBindings.findChildViewById(rootView, R.id.tvDesEpisode);

      id = R.id.tvDescription;
      GlxTextViewRegular tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDirector;
      TextView tvDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvDirector == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      GlxTextViewRegular tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvGennes;
      GlxTextViewRegular tvGennes = ViewBindings.findChildViewById(rootView, id);
      if (tvGennes == null) {
        break missingId;
      }

      id = R.id.tvNumberLike;
      GlxTextViewRegular tvNumberLike = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLike == null) {
        break missingId;
      }

      id = R.id.tvOscarDescription;
      TextView tvOscarDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOscarDescription == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      GlxTextViewRegular tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      GlxTextViewRegular tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRating;
      GlxTextViewRegular tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvTimeRental;
      GlxTextViewRegular tvTimeRental = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRental == null) {
        break missingId;
      }

      id = R.id.tvTitleActor;
      TextView tvTitleActor = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActor == null) {
        break missingId;
      }

      id = R.id.tvTitleCategory;
      TextView tvTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      id = R.id.tvTitleDirector;
      TextView tvTitleDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDirector == null) {
        break missingId;
      }

      id = R.id.tvTitleTab1;
      TextView tvTitleTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTab1 == null) {
        break missingId;
      }

      id = R.id.tvTitleTab2;
      TextView tvTitleTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTab2 == null) {
        break missingId;
      }

      id = R.id.tvTitleTab3;
      TextView tvTitleTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTab3 == null) {
        break missingId;
      }

      // Checks run in field order, so the first missing view in that order is the one reported.
      // For example, if both bg and tvActor were absent, the break at the bg check ends the block
      // and the message names bg, never tvActor.
      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewBGStatusBar;
      View viewBGStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBGStatusBar == null) {
        break missingId;
      }

      // Optional lookup; viewBottomTitle may reach the constructor as null.
      View viewBottomTitle = ViewBindings.findChildViewById(rootView, R.id.viewBottomTitle);

      id = R.id.viewLineTab1;
      View viewLineTab1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTab1 == null) {
        break missingId;
      }

      id = R.id.viewLineTab2;
      View viewLineTab2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTab2 == null) {
        break missingId;
      }

      id = R.id.viewLineTab3;
      View viewLineTab3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTab3 == null) {
        break missingId;
      }

      // Last required lookup; getting past this check means every required view was found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The same root is cast again for rootView; the order of the arguments must match the
      // constructor's parameter list exactly.
      return new DetailsFullBinding((ConstraintLayout) rootView, appBarLayout,
          barrierBottomContent, barrierTitle, bg, btnVolume, clImage, clMainDetails,
          collapsingToolbarLayout, binding_controllerView, dotAudio, dotDuration, dotGennes,
          dotNumberLike, dotQuantity, dotRating, imgExpandActor, imgOscar, ivAudio, ivDes, ivTitle,
          layoutActorDirector, layoutContentMain, layoutDigitalCinema,
          layoutDigitalCinemaRangeTime, layoutInfoEnd, layoutInfoStart, layoutInfoTop,
          layoutNumberLike, layoutOscar, layoutTabTitle, layoutTop, llButton, llButtonOther, llOther,
          llPb, playerView, rlHeader, toolbarBack, toolbarBackStart, toolbarShare, tvActor,
          tvCategory, tvComingSoon, tvDesEpisode, tvDescription, tvDirector, tvDuration, tvGennes,
          tvNumberLike, tvOscarDescription, tvPublish, tvQuantity, tvRating, tvTimeRental,
          tvTitleActor, tvTitleCategory, tvTitleDirector, tvTitleTab1, tvTitleTab2, tvTitleTab3,
          vTop, viewBGStatusBar, viewBottomTitle, viewLineTab1, viewLineTab2, viewLineTab3,
          viewPager);
    }
    // id still holds the failed lookup. For example, if btnVolume were absent, id equals
    // R.id.btnVolume and getResourceName returns a name of the form package:id/btnVolume, which
    // the message includes.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing required view fail at bind time, so no NonNull field of a
    // built instance is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
