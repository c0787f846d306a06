/*
 * Abstract binding for the episode row: it holds one final reference per id'd view. All of its
 * static inflate and bind factories go through ViewDataBinding with R.layout.row_episode. The
 * non-deprecated factories only add DataBindingUtil's default component and delegate to the
 * deprecated overloads that take it explicitly. Changing the layout reference therefore means
 * editing the two inflateInternal calls and the bind call together.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public abstract class RowEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivDes;

  @NonNull
  public final vn.zennorex.app.lite.customview.GLXButtonDownload ivDownload;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RelativeLayout rlDownloadEpisode;

  @NonNull
  public final vn.zennorex.app.lite.customview.GlxTextViewRegular tvDes;

  @NonNull
  public final vn.zennorex.app.lite.customview.GlxTextViewRegular tvDuration;

  @NonNull
  public final vn.zennorex.app.lite.customview.GlxTextViewBold tvTitle;

  /**
   * Subclasses pass views by position, so this parameter order is the contract their casts must
   * follow.
   */
  protected RowEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.imageview.ShapeableImageView ivDes,
      vn.zennorex.app.lite.customview.GLXButtonDownload ivDownload, ProgressBar progressBar2,
      RelativeLayout rlDownloadEpisode, vn.zennorex.app.lite.customview.GlxTextViewRegular tvDes,
      vn.zennorex.app.lite.customview.GlxTextViewRegular tvDuration,
      vn.zennorex.app.lite.customview.GlxTextViewBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDes = ivDes;
    this.ivDownload = ivDownload;
    this.progressBar2 = progressBar2;
    this.rlDownloadEpisode = rlDownloadEpisode;
    this.tvDes = tvDes;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RowEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; when attachToRoot is true, the inflated row is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowEpisodeBinding>inflateInternal(inflater, R.layout.row_episode, root, attachToRoot, component);
  }

  @NonNull
  public static RowEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the row gets no layout params from a container and is never attached.
    return ViewDataBinding.<RowEpisodeBinding>inflateInternal(inflater, R.layout.row_episode, null, false, component);
  }

  public static RowEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated row_episode, because the returned binding is cast to
    // this type.
    return (RowEpisodeBinding)bind(component, view, R.layout.row_episode);
  }
}
