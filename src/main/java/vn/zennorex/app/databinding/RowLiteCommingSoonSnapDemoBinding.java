/*
 * Gives typed access to the views of the row_lite_comming_soon_snap_demo layout: a player area
 * with a PlayerView, audio and image views, a row of text views each paired with a dot view, and
 * title and description text. The static inflate methods build a new view tree from that layout
 * and return its binding, while bind wraps a tree already inflated from it. Both paths end in
 * ViewDataBinding helpers, which create the concrete subclass and pass the found views to the
 * protected constructor, so callers never construct this class directly.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.android.player.PlayerView;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

/**
 * Declares no binding variables, so callers set text, images and player state directly on the
 * public view fields.
 */
public abstract class RowLiteCommingSoonSnapDemoBinding extends ViewDataBinding {
  @NonNull
  public final View bgSpotlight;

  @NonNull
  public final GlxTextViewRegular dotDuration;

  @NonNull
  public final GlxTextViewRegular dotGennes;

  @NonNull
  public final GlxTextViewRegular dotQuantity;

  @NonNull
  public final GlxTextViewRegular dotRating;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivDesSnap;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlPlayer;

  @NonNull
  public final RelativeLayout rlTitleImage;

  @NonNull
  public final GlxTextViewRegular tvDes;

  @NonNull
  public final GlxTextViewRegular tvDuration;

  @NonNull
  public final GlxTextViewRegular tvGennes;

  @NonNull
  public final GlxTextViewRegular tvPublish;

  @NonNull
  public final GlxTextViewRegular tvQuantity;

  @NonNull
  public final GlxTextViewRegular tvRating;

  @NonNull
  public final GlxTextViewBold tvTile;

  /**
   * Each view argument is stored in the final field of the same name. _localFieldCount is the
   * number of observable fields the binding tracks, and it is passed to ViewDataBinding unchanged.
   */
  protected RowLiteCommingSoonSnapDemoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgSpotlight, GlxTextViewRegular dotDuration,
      GlxTextViewRegular dotGennes, GlxTextViewRegular dotQuantity, GlxTextViewRegular dotRating,
      ImageView ivAudio, ImageView ivDesSnap, LinearLayout llOther, PlayerView playerView,
      RelativeLayout rlPlayer, RelativeLayout rlTitleImage, GlxTextViewRegular tvDes,
      GlxTextViewRegular tvDuration, GlxTextViewRegular tvGennes, GlxTextViewRegular tvPublish,
      GlxTextViewRegular tvQuantity, GlxTextViewRegular tvRating, GlxTextViewBold tvTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgSpotlight = bgSpotlight;
    this.dotDuration = dotDuration;
    this.dotGennes = dotGennes;
    this.dotQuantity = dotQuantity;
    this.dotRating = dotRating;
    this.ivAudio = ivAudio;
    this.ivDesSnap = ivDesSnap;
    this.llOther = llOther;
    this.playerView = playerView;
    this.rlPlayer = rlPlayer;
    this.rlTitleImage = rlTitleImage;
    this.tvDes = tvDes;
    this.tvDuration = tvDuration;
    this.tvGennes = tvGennes;
    this.tvPublish = tvPublish;
    this.tvQuantity = tvQuantity;
    this.tvRating = tvRating;
    this.tvTile = tvTile;
  }

  /**
   * Uses the default binding component, which is null unless one was registered with
   * DataBindingUtil.setDefaultComponent. When attachToRoot is false, root only supplies layout
   * parameters for the new row.
   */
  @NonNull
  public static RowLiteCommingSoonSnapDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLiteCommingSoonSnapDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLiteCommingSoonSnapDemoBinding>inflateInternal(inflater, R.layout.row_lite_comming_soon_snap_demo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root gets no container layout parameters until it is
   * added to one.
   */
  @NonNull
  public static RowLiteCommingSoonSnapDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLiteCommingSoonSnapDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowLiteCommingSoonSnapDemoBinding>inflateInternal(inflater, R.layout.row_lite_comming_soon_snap_demo, null, false, component);
  }

  /**
   * The view is expected to be the root of a tree inflated from row_lite_comming_soon_snap_demo,
   * because that layout id is what the library matches the view against.
   */
  public static RowLiteCommingSoonSnapDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLiteCommingSoonSnapDemoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowLiteCommingSoonSnapDemoBinding)bind(component, view, R.layout.row_lite_comming_soon_snap_demo);
  }
}
