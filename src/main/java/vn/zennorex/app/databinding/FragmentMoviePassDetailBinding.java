/*
 * Binds the views of R.layout.fragment_movie_pass_detail to typed final fields so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves each id under that root in a fixed order and constructs the instance only
 * after every checked view is found. If a checked view is absent, bind throws a
 * NullPointerException that names the first absent id, so it never returns a partly filled
 * binding. The private constructor sets the fields once, and getRoot returns the same root that
 * bind received.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.app_new.ui.views.LayoutErrorView;

/**
 * Holds only the view references captured at bind time, and each call to bind creates a new
 * instance; nothing here clears or detaches those references.
 */
public final class FragmentMoviePassDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is private and is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * bind fills this without a presence check, so a layout with no view of this id leaves the field
   * null.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTitleEnd;

  /**
   * Like barrierBottom, bind sets this without a presence check, so it can be null.
   */
  @NonNull
  public final Barrier barrierValueEnd;

  @NonNull
  public final ButtonProgressView btnBuyMoviePass;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final View layoutContentMain;

  @NonNull
  public final LayoutErrorView layoutErrorView;

  /**
   * The same object as rootView: bind takes it by casting the root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutTabTitle;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarBackStart;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitleDuration;

  @NonNull
  public final TextView tvTitleInformation;

  @NonNull
  public final TextView tvTitlePrice;

  @NonNull
  public final TextView tvTitleRelatedMovies;

  @NonNull
  public final TextView tvValueDuration;

  @NonNull
  public final TextView tvValuePrice;

  @NonNull
  public final View viewBottomTitle;

  @NonNull
  public final View viewLineInformation;

  @NonNull
  public final View viewLineRelatedMovies;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked the views it requires;
   * the constructor stores each argument as given.
   */
  private FragmentMoviePassDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrierBottom,
      @NonNull Barrier barrierTitleEnd, @NonNull Barrier barrierValueEnd,
      @NonNull ButtonProgressView btnBuyMoviePass,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView imgBanner,
      @NonNull ImageView imgTitle, @NonNull View layoutContentMain,
      @NonNull LayoutErrorView layoutErrorView, @NonNull ConstraintLayout layoutRoot,
      @NonNull ConstraintLayout layoutTabTitle, @NonNull LinearLayout layoutTop,
      @NonNull ImageView toolbarBack, @NonNull ImageView toolbarBackStart,
      @NonNull TextView tvDescription, @NonNull TextView tvTitleDuration,
      @NonNull TextView tvTitleInformation, @NonNull TextView tvTitlePrice,
      @NonNull TextView tvTitleRelatedMovies, @NonNull TextView tvValueDuration,
      @NonNull TextView tvValuePrice, @NonNull View viewBottomTitle,
      @NonNull View viewLineInformation, @NonNull View viewLineRelatedMovies,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrierBottom = barrierBottom;
    this.barrierTitleEnd = barrierTitleEnd;
    this.barrierValueEnd = barrierValueEnd;
    this.btnBuyMoviePass = btnBuyMoviePass;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imgBanner = imgBanner;
    this.imgTitle = imgTitle;
    this.layoutContentMain = layoutContentMain;
    this.layoutErrorView = layoutErrorView;
    this.layoutRoot = layoutRoot;
    this.layoutTabTitle = layoutTabTitle;
    this.layoutTop = layoutTop;
    this.toolbarBack = toolbarBack;
    this.toolbarBackStart = toolbarBackStart;
    this.tvDescription = tvDescription;
    this.tvTitleDuration = tvTitleDuration;
    this.tvTitleInformation = tvTitleInformation;
    this.tvTitlePrice = tvTitlePrice;
    this.tvTitleRelatedMovies = tvTitleRelatedMovies;
    this.tvValueDuration = tvValueDuration;
    this.tvValuePrice = tvValuePrice;
    this.viewBottomTitle = viewBottomTitle;
    this.viewLineInformation = viewLineInformation;
    this.viewLineRelatedMovies = viewLineRelatedMovies;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, matching the cast that bind applies
   * to the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root from a container, and the
   * result is attached to nothing.
   */
  @NonNull
  public static FragmentMoviePassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoviePassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout root rather
    // than parent. A non-null parent still lets the inflater build fitting layout params for the
    // root. Attaching, when asked for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_movie_pass_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each checked lookup writes its id into id before it searches. ViewBindings.findChildViewById
   * looks through the root's descendants but not the root itself. Example: if appBarLayout is
   * present and barrierTitleEnd is absent, the first check passes, id becomes
   * R.id.barrierTitleEnd, the lookup returns null, and the exception names that id.
   */
  @NonNull
  public static FragmentMoviePassDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This lookup does not assign id and has no null check, so a missing barrierBottom neither
      // stops binding nor gets reported. At this point id still holds R.id.appBarLayout.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, R.id.barrierBottom);

      id = R.id.barrierTitleEnd;
      Barrier barrierTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitleEnd == null) {
        break missingId;
      }

      // Unchecked like barrierBottom: if this view is absent, null goes into the field and binding
      // goes on.
      Barrier barrierValueEnd = ViewBindings.findChildViewById(rootView, R.id.barrierValueEnd);

      id = R.id.btnBuyMoviePass;
      ButtonProgressView btnBuyMoviePass = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyMoviePass == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.layoutContentMain;
      View layoutContentMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentMain == null) {
        break missingId;
      }

      id = R.id.layoutErrorView;
      LayoutErrorView layoutErrorView = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorView == null) {
        break missingId;
      }

      // The root itself serves as layoutRoot, taken by cast because findChildViewById never
      // matches the root. A root that is not a ConstraintLayout throws ClassCastException here,
      // before the ids after this point are checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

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

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitleDuration;
      TextView tvTitleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDuration == null) {
        break missingId;
      }

      id = R.id.tvTitleInformation;
      TextView tvTitleInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInformation == null) {
        break missingId;
      }

      id = R.id.tvTitlePrice;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      id = R.id.tvTitleRelatedMovies;
      TextView tvTitleRelatedMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRelatedMovies == null) {
        break missingId;
      }

      id = R.id.tvValueDuration;
      TextView tvValueDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDuration == null) {
        break missingId;
      }

      id = R.id.tvValuePrice;
      TextView tvValuePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePrice == null) {
        break missingId;
      }

      id = R.id.viewBottomTitle;
      View viewBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomTitle == null) {
        break missingId;
      }

      id = R.id.viewLineInformation;
      View viewLineInformation = ViewBindings.findChildViewById(rootView, id);
      if (viewLineInformation == null) {
        break missingId;
      }

      id = R.id.viewLineRelatedMovies;
      View viewLineRelatedMovies = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRelatedMovies == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every checked view was found. The cast of the root repeats the one made
      // for layoutRoot, so rootView and layoutRoot refer to the same object.
      return new FragmentMoviePassDetailBinding((ConstraintLayout) rootView, appBarLayout,
          barrierBottom, barrierTitleEnd, barrierValueEnd, btnBuyMoviePass, collapsingToolbarLayout,
          imgBanner, imgTitle, layoutContentMain, layoutErrorView, layoutRoot, layoutTabTitle,
          layoutTop, toolbarBack, toolbarBackStart, tvDescription, tvTitleDuration,
          tvTitleInformation, tvTitlePrice, tvTitleRelatedMovies, tvValueDuration, tvValuePrice,
          viewBottomTitle, viewLineInformation, viewLineRelatedMovies, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown without any null being dereferenced; it reports that the inflated
    // layout lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
