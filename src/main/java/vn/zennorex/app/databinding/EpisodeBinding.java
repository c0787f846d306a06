/*
 * Declares the data-binding base for the episode layout, exposing four views that a subclass
 * supplies through the protected constructor. The inflate and bind factories go through
 * ViewDataBinding with R.layout.episode, so the library, not this class, picks the concrete
 * binding and resolves the views. The overloads without a component use DataBindingUtil's default
 * component.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewBold;

public abstract class EpisodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseEpisode;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rvEpisode;

  @NonNull
  public final GlxTextViewBold tvSeason;

  /**
   * The views are stored as passed. The base constructor keeps the component and root, and it
   * sizes field tracking by _localFieldCount.
   */
  protected EpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseEpisode, RelativeLayout main, RecyclerView rvEpisode,
      GlxTextViewBold tvSeason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseEpisode = ivCloseEpisode;
    this.main = main;
    this.rvEpisode = rvEpisode;
    this.tvSeason = tvSeason;
  }

  @NonNull
  public static EpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static EpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; when it is not, it supplies layout parameters to the inflated view, and
    // attachToRoot decides whether the view is also added to it.
    return ViewDataBinding.<EpisodeBinding>inflateInternal(inflater, R.layout.episode, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static EpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view gets no container layout parameters and stays detached.
    return ViewDataBinding.<EpisodeBinding>inflateInternal(inflater, R.layout.episode, null, false, component);
  }

  public static EpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static EpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the top view of an inflated episode layout for the cast to hold.
    return (EpisodeBinding)bind(component, view, R.layout.episode);
  }
}
