/*
 * Holds typed references to the nine views of the row_lite_clip_snap layout, so callers reach them
 * without findViewById. The static inflate and bind methods pass R.layout.row_lite_clip_snap to
 * ViewDataBinding, and the data binding library returns a concrete subclass such as
 * RowLiteClipSnapBindingImpl. That subclass locates the views and hands them to the protected
 * constructor, which sets each final field once. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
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
import com.google.android.material.chip.ChipGroup;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public abstract class RowLiteClipSnapBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup cgGroup;

  @NonNull
  public final ImageView ivActor;

  @NonNull
  public final ImageView ivDesSnap;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlPlayer;

  @NonNull
  public final RelativeLayout rlTitleImage;

  @NonNull
  public final GlxTextViewRegular tvActor;

  @NonNull
  public final GlxTextViewRegular tvDes;

  /**
   * Subclasses must pass the views in this parameter order, because several share a type and a
   * swap would still compile. _localFieldCount is the number of observable fields the subclass
   * tracks; RowLiteClipSnapBindingImpl passes 0.
   */
  protected RowLiteClipSnapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup cgGroup, ImageView ivActor, ImageView ivDesSnap, LinearLayout llHeader,
      PlayerView playerView, RelativeLayout rlPlayer, RelativeLayout rlTitleImage,
      GlxTextViewRegular tvActor, GlxTextViewRegular tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cgGroup = cgGroup;
    this.ivActor = ivActor;
    this.ivDesSnap = ivDesSnap;
    this.llHeader = llHeader;
    this.playerView = playerView;
    this.rlPlayer = rlPlayer;
    this.rlTitleImage = rlTitleImage;
    this.tvActor = tvActor;
    this.tvDes = tvDes;
  }

  @NonNull
  public static RowLiteClipSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLiteClipSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent for layout params and adds it to
    // root only when attachToRoot is true, then returns the binding created for that layout.
    return ViewDataBinding.<RowLiteClipSnapBinding>inflateInternal(inflater, R.layout.row_lite_clip_snap, root, attachToRoot, component);
  }

  @NonNull
  public static RowLiteClipSnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLiteClipSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means no parent layout params are applied, and the caller
    // must add getRoot() to a container itself.
    return ViewDataBinding.<RowLiteClipSnapBinding>inflateInternal(inflater, R.layout.row_lite_clip_snap, null, false, component);
  }

  public static RowLiteClipSnapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLiteClipSnapBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for the layout id, so the view must be the root of
    // an inflated row_lite_clip_snap layout; the cast narrows the general result.
    return (RowLiteClipSnapBinding)bind(component, view, R.layout.row_lite_clip_snap);
  }
}
