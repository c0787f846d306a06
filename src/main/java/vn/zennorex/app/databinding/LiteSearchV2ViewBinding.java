/*
 * Holds direct references to the views of the lite_search_v2_view layout, whose root must be a
 * StatefulLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated root to bind. Both paths end in bind, which looks up each required child by
 * id, in field order, and fails on the first one it cannot find. On success the private
 * constructor stores every view in a public final field, so lookups are done once and no field is
 * left null. The root itself is exposed twice, through getRoot and through the sfLoading field.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView;
import vn.zennorex.app.lite.customview.StatefulLayout;

/**
 * Instances do not change after creation: every field is final, and only bind can call the
 * constructor.
 */
public final class LiteSearchV2ViewBinding implements ViewBinding {
  /**
   * The same StatefulLayout object as sfLoading; getRoot returns it.
   */
  @NonNull
  private final StatefulLayout rootView;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutDetailCategory;

  @NonNull
  public final ConstraintLayout layoutInputSearch;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LayoutRecyclerCustomView layoutRecyclerCustomView;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutSuggestSearch;

  @NonNull
  public final ConstraintLayout llContentSearch;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ConstraintLayout motionLayoutSearch;

  @NonNull
  public final ProgressBar prbCategory;

  @NonNull
  public final ProgressBar prbContentSearch;

  @NonNull
  public final ProgressBar prbInterested;

  @NonNull
  public final ProgressBar prbSuggestSearch;

  @NonNull
  public final RecyclerView rcvCategory;

  @NonNull
  public final RecyclerView rcvInterested;

  @NonNull
  public final RecyclerView rcvSuggestSearch;

  /**
   * Not a child view: bind assigns it the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final StatefulLayout sfLoading;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvExpandCategory;

  @NonNull
  public final TextView tvSearchView;

  @NonNull
  public final TextView tvTitleInterested;

  @NonNull
  public final TextView tvTitleSearch;

  @NonNull
  public final View viewBottomSuggestSearch;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewTopSuggestSearch;

  @NonNull
  public final View viewWidthSearch;

  /**
   * Private so that instances come only from bind, which has already checked each lookup for null;
   * the constructor only stores its arguments.
   */
  private LiteSearchV2ViewBinding(@NonNull StatefulLayout rootView,
      @NonNull TextInputEditText edtSearch, @NonNull NestedScrollView layoutContent,
      @NonNull LinearLayout layoutDetailCategory, @NonNull ConstraintLayout layoutInputSearch,
      @NonNull RelativeLayout layoutMain,
      @NonNull LayoutRecyclerCustomView layoutRecyclerCustomView,
      @NonNull ConstraintLayout layoutSearch, @NonNull RelativeLayout layoutSuggestSearch,
      @NonNull ConstraintLayout llContentSearch, @NonNull MotionLayout motionLayout,
      @NonNull ConstraintLayout motionLayoutSearch, @NonNull ProgressBar prbCategory,
      @NonNull ProgressBar prbContentSearch, @NonNull ProgressBar prbInterested,
      @NonNull ProgressBar prbSuggestSearch, @NonNull RecyclerView rcvCategory,
      @NonNull RecyclerView rcvInterested, @NonNull RecyclerView rcvSuggestSearch,
      @NonNull StatefulLayout sfLoading, @NonNull TextInputLayout tilSearch,
      @NonNull TextView tvCancelSearch, @NonNull TextView tvExpandCategory,
      @NonNull TextView tvSearchView, @NonNull TextView tvTitleInterested,
      @NonNull TextView tvTitleSearch, @NonNull View viewBottomSuggestSearch, @NonNull View viewTop,
      @NonNull View viewTopSuggestSearch, @NonNull View viewWidthSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.layoutContent = layoutContent;
    this.layoutDetailCategory = layoutDetailCategory;
    this.layoutInputSearch = layoutInputSearch;
    this.layoutMain = layoutMain;
    this.layoutRecyclerCustomView = layoutRecyclerCustomView;
    this.layoutSearch = layoutSearch;
    this.layoutSuggestSearch = layoutSuggestSearch;
    this.llContentSearch = llContentSearch;
    this.motionLayout = motionLayout;
    this.motionLayoutSearch = motionLayoutSearch;
    this.prbCategory = prbCategory;
    this.prbContentSearch = prbContentSearch;
    this.prbInterested = prbInterested;
    this.prbSuggestSearch = prbSuggestSearch;
    this.rcvCategory = rcvCategory;
    this.rcvInterested = rcvInterested;
    this.rcvSuggestSearch = rcvSuggestSearch;
    this.sfLoading = sfLoading;
    this.tilSearch = tilSearch;
    this.tvCancelSearch = tvCancelSearch;
    this.tvExpandCategory = tvExpandCategory;
    this.tvSearchView = tvSearchView;
    this.tvTitleInterested = tvTitleInterested;
    this.tvTitleSearch = tvTitleSearch;
    this.viewBottomSuggestSearch = viewBottomSuggestSearch;
    this.viewTop = viewTop;
    this.viewTopSuggestSearch = viewTopSuggestSearch;
    this.viewWidthSearch = viewWidthSearch;
  }

  /**
   * Returns the view this binding was built from, typed as StatefulLayout rather than plain View.
   */
  @Override
  @NonNull
  public StatefulLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent, and the caller must
   * attach it.
   */
  @NonNull
  public static LiteSearchV2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is then used for
   * addView.
   */
  @NonNull
  public static LiteSearchV2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here, even when attachToParent is true. With attach set,
    // LayoutInflater returns the parent instead of the inflated root, and bind needs the root.
    // Passing parent still lets the root's layout params be generated from it.
    View root = inflater.inflate(R.layout.lite_search_v2_view, parent, false);
    // Adding the view afterwards gives the same tree as inflating with attach: parent gains one
    // child, root, and root is still what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in field order and stops at the first one missing. When several
   * are absent, only the first is named; for example, edtSearch is reported ahead of
   * tvCancelSearch. The root must be a StatefulLayout, or the cast further down throws
   * ClassCastException.
   */
  @NonNull
  public static LiteSearchV2ViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error below.
    int id;
    missingId: {
      // id is set before each lookup rather than after it, which keeps the error message pointing
      // at the right view when the break fires.
      id = R.id.edtSearch;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The target type comes from the variable, so a view with this id but a different class
      // fails here with ClassCastException.
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutDetailCategory;
      LinearLayout layoutDetailCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailCategory == null) {
        break missingId;
      }

      id = R.id.layoutInputSearch;
      ConstraintLayout layoutInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputSearch == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutRecyclerCustomView;
      LayoutRecyclerCustomView layoutRecyclerCustomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerCustomView == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSuggestSearch;
      RelativeLayout layoutSuggestSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestSearch == null) {
        break missingId;
      }

      id = R.id.llContentSearch;
      ConstraintLayout llContentSearch = ViewBindings.findChildViewById(rootView, id);
      if (llContentSearch == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.motionLayoutSearch;
      ConstraintLayout motionLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (motionLayoutSearch == null) {
        break missingId;
      }

      id = R.id.prbCategory;
      ProgressBar prbCategory = ViewBindings.findChildViewById(rootView, id);
      if (prbCategory == null) {
        break missingId;
      }

      id = R.id.prbContentSearch;
      ProgressBar prbContentSearch = ViewBindings.findChildViewById(rootView, id);
      if (prbContentSearch == null) {
        break missingId;
      }

      id = R.id.prbInterested;
      ProgressBar prbInterested = ViewBindings.findChildViewById(rootView, id);
      if (prbInterested == null) {
        break missingId;
      }

      id = R.id.prbSuggestSearch;
      ProgressBar prbSuggestSearch = ViewBindings.findChildViewById(rootView, id);
      if (prbSuggestSearch == null) {
        break missingId;
      }

      id = R.id.rcvCategory;
      RecyclerView rcvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategory == null) {
        break missingId;
      }

      id = R.id.rcvInterested;
      RecyclerView rcvInterested = ViewBindings.findChildViewById(rootView, id);
      if (rcvInterested == null) {
        break missingId;
      }

      id = R.id.rcvSuggestSearch;
      RecyclerView rcvSuggestSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcvSuggestSearch == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which skips the root view, so it is taken
      // by casting; that is why sfLoading needs no null check.
      StatefulLayout sfLoading = (StatefulLayout) rootView;

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.tvCancelSearch;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tvExpandCategory;
      TextView tvExpandCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCategory == null) {
        break missingId;
      }

      id = R.id.tvSearchView;
      TextView tvSearchView = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchView == null) {
        break missingId;
      }

      id = R.id.tvTitleInterested;
      TextView tvTitleInterested = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInterested == null) {
        break missingId;
      }

      id = R.id.tvTitleSearch;
      TextView tvTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearch == null) {
        break missingId;
      }

      id = R.id.viewBottomSuggestSearch;
      View viewBottomSuggestSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSuggestSearch == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.viewTopSuggestSearch;
      View viewTopSuggestSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSuggestSearch == null) {
        break missingId;
      }

      id = R.id.viewWidthSearch;
      View viewWidthSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewWidthSearch == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. rootView is cast again for the root field, so
      // rootView and sfLoading end up holding the same object.
      return new LiteSearchV2ViewBinding((StatefulLayout) rootView, edtSearch, layoutContent,
          layoutDetailCategory, layoutInputSearch, layoutMain, layoutRecyclerCustomView,
          layoutSearch, layoutSuggestSearch, llContentSearch, motionLayout, motionLayoutSearch,
          prbCategory, prbContentSearch, prbInterested, prbSuggestSearch, rcvCategory,
          rcvInterested, rcvSuggestSearch, sfLoading, tilSearch, tvCancelSearch, tvExpandCategory,
          tvSearchView, tvTitleInterested, tvTitleSearch, viewBottomSuggestSearch, viewTop,
          viewTopSuggestSearch, viewWidthSearch);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message names the missing view; a caller that catches
    // it can read that name from getMessage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
