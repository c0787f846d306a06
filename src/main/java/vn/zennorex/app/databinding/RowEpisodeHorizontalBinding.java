/*
 * Abstract binding for the horizontal episode row: it exposes ten final view references, including
 * the root container. Its inflate and bind factories all resolve R.layout.row_episode_horizontal
 * through ViewDataBinding. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to the deprecated ones. The implementation classes build the fields from
 * one mapped slot array and hand them to the protected constructor.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public abstract class RowEpisodeHorizontalBinding extends ViewDataBinding {
  /**
   * Root view of the layout: the implementations take it from slot 0 of the mapped array, not from
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivDes;

  @NonNull
  public final vn.zennorex.app.lite.customview.GLXButtonDownload ivDownload;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llIsWatch;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RelativeLayout rlDownloadEpisode;

  @NonNull
  public final vn.zennorex.app.lite.customview.GlxTextViewRegular tvDes;

  @NonNull
  public final vn.zennorex.app.lite.customview.GlxTextViewRegular tvDuration;

  @NonNull
  public final vn.zennorex.app.lite.customview.GlxTextViewRegular tvTitle;

  /**
   * Views arrive by position, so each subclass's casts must keep exactly this parameter order.
   * _localFieldCount is 0 in both shown subclasses.
   */
  protected RowEpisodeHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, com.google.android.material.imageview.ShapeableImageView ivDes,
      vn.zennorex.app.lite.customview.GLXButtonDownload ivDownload, ImageView ivPlay,
      LinearLayout llIsWatch, ProgressBar progressBar2, RelativeLayout rlDownloadEpisode,
      vn.zennorex.app.lite.customview.GlxTextViewRegular tvDes,
      vn.zennorex.app.lite.customview.GlxTextViewRegular tvDuration,
      vn.zennorex.app.lite.customview.GlxTextViewRegular tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivDes = ivDes;
    this.ivDownload = ivDownload;
    this.ivPlay = ivPlay;
    this.llIsWatch = llIsWatch;
    this.progressBar2 = progressBar2;
    this.rlDownloadEpisode = rlDownloadEpisode;
    this.tvDes = tvDes;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RowEpisodeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; when attachToRoot is true, the new row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEpisodeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowEpisodeHorizontalBinding>inflateInternal(inflater, R.layout.row_episode_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static RowEpisodeHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEpisodeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is returned detached and without
    // container layout params.
    return ViewDataBinding.<RowEpisodeHorizontalBinding>inflateInternal(inflater, R.layout.row_episode_horizontal, null, false, component);
  }

  public static RowEpisodeHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEpisodeHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated row_episode_horizontal; otherwise the cast to this type
    // fails.
    return (RowEpisodeHorizontalBinding)bind(component, view, R.layout.row_episode_horizontal);
  }
}
