/*
 * Gives typed access to sixteen views of download_layout, whose root is a RelativeLayout, after
 * checking that every one of them is present. inflate expands the layout and passes the result to
 * bind. bind looks each id up among the root's descendants in a fixed order and stops at the first
 * one it does not find. The private constructor stores the references only when all lookups
 * succeed, so a built instance never holds a null view.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.StatefulLayout;

public final class DownloadLayoutBinding implements ViewBinding {
  /**
   * The top RelativeLayout of the inflated tree, returned by getRoot; it is taken from the view
   * passed to bind rather than found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar animToolbar;

  @NonNull
  public final ButtonProgressView btnViewDetails;

  @NonNull
  public final LinearLayout clEpisode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lTopDownload;

  @NonNull
  public final LinearLayout llEpisode;

  @NonNull
  public final RelativeLayout rlDownloadMain;

  @NonNull
  public final RelativeLayout rlMainDownload;

  @NonNull
  public final RelativeLayout rltop;

  @NonNull
  public final RecyclerView rvMovie;

  @NonNull
  public final StatefulLayout sfLoadding;

  @NonNull
  public final StatefulLayout sfLoaddingep;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final GlxTextViewBold tvTitleDownload;

  @NonNull
  public final TextView tvTitleTab;

  @NonNull
  public final GlxTextViewBold tvtTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DownloadLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar animToolbar,
      @NonNull ButtonProgressView btnViewDetails, @NonNull LinearLayout clEpisode,
      @NonNull ImageView ivBack, @NonNull LinearLayout lTopDownload,
      @NonNull LinearLayout llEpisode, @NonNull RelativeLayout rlDownloadMain,
      @NonNull RelativeLayout rlMainDownload, @NonNull RelativeLayout rltop,
      @NonNull RecyclerView rvMovie, @NonNull StatefulLayout sfLoadding,
      @NonNull StatefulLayout sfLoaddingep, @NonNull ImageView toolbarBack,
      @NonNull GlxTextViewBold tvTitleDownload, @NonNull TextView tvTitleTab,
      @NonNull GlxTextViewBold tvtTitle) {
    this.rootView = rootView;
    this.animToolbar = animToolbar;
    this.btnViewDetails = btnViewDetails;
    this.clEpisode = clEpisode;
    this.ivBack = ivBack;
    this.lTopDownload = lTopDownload;
    this.llEpisode = llEpisode;
    this.rlDownloadMain = rlDownloadMain;
    this.rlMainDownload = rlMainDownload;
    this.rltop = rltop;
    this.rvMovie = rvMovie;
    this.sfLoadding = sfLoadding;
    this.sfLoaddingep = sfLoaddingep;
    this.toolbarBack = toolbarBack;
    this.tvTitleDownload = tvTitleDownload;
    this.tvTitleTab = tvTitleTab;
    this.tvtTitle = tvtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that a given parent only shapes the layout params, while the
    // explicit addView below does the attaching. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.anim_toolbar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      Toolbar animToolbar = ViewBindings.findChildViewById(rootView, id);
      if (animToolbar == null) {
        // Leaves the labeled block at once, skipping the remaining lookups and the constructor
        // call.
        break missingId;
      }

      id = R.id.btnViewDetails;
      ButtonProgressView btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.clEpisode;
      LinearLayout clEpisode = ViewBindings.findChildViewById(rootView, id);
      if (clEpisode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lTopDownload;
      LinearLayout lTopDownload = ViewBindings.findChildViewById(rootView, id);
      if (lTopDownload == null) {
        break missingId;
      }

      id = R.id.llEpisode;
      LinearLayout llEpisode = ViewBindings.findChildViewById(rootView, id);
      if (llEpisode == null) {
        break missingId;
      }

      id = R.id.rlDownloadMain;
      RelativeLayout rlDownloadMain = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadMain == null) {
        break missingId;
      }

      id = R.id.rlMainDownload;
      RelativeLayout rlMainDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlMainDownload == null) {
        break missingId;
      }

      id = R.id.rltop;
      RelativeLayout rltop = ViewBindings.findChildViewById(rootView, id);
      if (rltop == null) {
        break missingId;
      }

      id = R.id.rvMovie;
      // The type is checked only by this assignment, so a view of another class under this id
      // throws ClassCastException instead of taking the missing-view path.
      RecyclerView rvMovie = ViewBindings.findChildViewById(rootView, id);
      if (rvMovie == null) {
        break missingId;
      }

      id = R.id.sfLoadding;
      StatefulLayout sfLoadding = ViewBindings.findChildViewById(rootView, id);
      if (sfLoadding == null) {
        break missingId;
      }

      id = R.id.sfLoaddingep;
      StatefulLayout sfLoaddingep = ViewBindings.findChildViewById(rootView, id);
      if (sfLoaddingep == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.tvTitleDownload;
      GlxTextViewBold tvTitleDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDownload == null) {
        break missingId;
      }

      id = R.id.tvTitleTab;
      TextView tvTitleTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTab == null) {
        break missingId;
      }

      id = R.id.tvtTitle;
      GlxTextViewBold tvtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null. rootView must be a RelativeLayout,
      // or the cast throws.
      return new DownloadLayoutBinding((RelativeLayout) rootView, animToolbar, btnViewDetails,
          clEpisode, ivBack, lTopDownload, llEpisode, rlDownloadMain, rlMainDownload, rltop, rvMovie,
          sfLoadding, sfLoaddingep, toolbarBack, tvTitleDownload, tvTitleTab, tvtTitle);
    }
    // For example, if ivBack is missing, the first three lookups succeed, id is left at
    // R.id.ivBack, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
