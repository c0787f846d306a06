/*
 * Holds typed references to the 25 views that the variants of the row_lite_comming_soon_snap
 * layout may contain. Static inflate and bind pass R.layout.row_lite_comming_soon_snap to
 * ViewDataBinding, and the concrete subclass returned depends on which layout variant is inflated.
 * The two subclasses shown here are RowLiteCommingSoonSnapBindingImpl and
 * RowLiteCommingSoonSnapBindingLargeMdpiImpl. Each one fills the fields for views its variant has
 * and passes null for the rest, so several fields marked @NonNull hold null depending on which
 * subclass was created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.android.player.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public abstract class RowLiteCommingSoonSnapBinding extends ViewDataBinding {
  /**
   * Null when built by RowLiteCommingSoonSnapBindingImpl; only the LargeMdpi variant has this
   * view.
   */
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
  public final ImageView imgExclusive;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ShapeableImageView ivDesSnap;

  /**
   * Null when built by RowLiteCommingSoonSnapBindingLargeMdpiImpl.
   */
  @NonNull
  public final ConstraintLayout layoutPublicOn;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlPlayer;

  @NonNull
  public final RelativeLayout rlTitleImage;

  /**
   * Null in the LargeMdpi variant, as is tvMonth.
   */
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final GlxTextViewRegular tvDes;

  @NonNull
  public final GlxTextViewRegular tvDuration;

  @NonNull
  public final GlxTextViewRegular tvGennes;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final GlxTextViewRegular tvPublish;

  @NonNull
  public final GlxTextViewRegular tvQuantity;

  @NonNull
  public final GlxTextViewRegular tvRating;

  @NonNull
  public final TextView tvTile;

  /**
   * Null when built by RowLiteCommingSoonSnapBindingImpl.
   */
  @NonNull
  public final GlxTextViewBold tvTitleMovie;

  /**
   * Null when built by RowLiteCommingSoonSnapBindingImpl.
   */
  @NonNull
  public final View vIsRead;

  /**
   * Null in the LargeMdpi variant.
   */
  @NonNull
  public final View viewLineStart;

  /**
   * Parameters follow the field order above, and subclasses must supply views in exactly this
   * order. Many parameters are GlxTextViewRegular, so passing two of them swapped compiles but
   * binds the wrong text views. A variant without a view passes null for its parameter.
   */
  protected RowLiteCommingSoonSnapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgSpotlight, GlxTextViewRegular dotDuration,
      GlxTextViewRegular dotGennes, GlxTextViewRegular dotQuantity, GlxTextViewRegular dotRating,
      ImageView imgExclusive, ImageView ivAudio, ShapeableImageView ivDesSnap,
      ConstraintLayout layoutPublicOn, LinearLayout llOther, PlayerView playerView,
      RelativeLayout rlPlayer, RelativeLayout rlTitleImage, TextView tvDay,
      GlxTextViewRegular tvDes, GlxTextViewRegular tvDuration, GlxTextViewRegular tvGennes,
      TextView tvMonth, GlxTextViewRegular tvPublish, GlxTextViewRegular tvQuantity,
      GlxTextViewRegular tvRating, TextView tvTile, GlxTextViewBold tvTitleMovie, View vIsRead,
      View viewLineStart) {
    // _localFieldCount is 0 from both subclasses, since neither tracks observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgSpotlight = bgSpotlight;
    this.dotDuration = dotDuration;
    this.dotGennes = dotGennes;
    this.dotQuantity = dotQuantity;
    this.dotRating = dotRating;
    this.imgExclusive = imgExclusive;
    this.ivAudio = ivAudio;
    this.ivDesSnap = ivDesSnap;
    this.layoutPublicOn = layoutPublicOn;
    this.llOther = llOther;
    this.playerView = playerView;
    this.rlPlayer = rlPlayer;
    this.rlTitleImage = rlTitleImage;
    this.tvDay = tvDay;
    this.tvDes = tvDes;
    this.tvDuration = tvDuration;
    this.tvGennes = tvGennes;
    this.tvMonth = tvMonth;
    this.tvPublish = tvPublish;
    this.tvQuantity = tvQuantity;
    this.tvRating = tvRating;
    this.tvTile = tvTile;
    this.tvTitleMovie = tvTitleMovie;
    this.vIsRead = vIsRead;
    this.viewLineStart = viewLineStart;
  }

  @NonNull
  public static RowLiteCommingSoonSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLiteCommingSoonSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent, attaches only if attachToRoot is
    // true, and returns the binding for whichever layout variant was inflated.
    return ViewDataBinding.<RowLiteCommingSoonSnapBinding>inflateInternal(inflater, R.layout.row_lite_comming_soon_snap, root, attachToRoot, component);
  }

  @NonNull
  public static RowLiteCommingSoonSnapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLiteCommingSoonSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, no parent layout params apply, and the caller adds
    // getRoot() to a container.
    return ViewDataBinding.<RowLiteCommingSoonSnapBinding>inflateInternal(inflater, R.layout.row_lite_comming_soon_snap, null, false, component);
  }

  public static RowLiteCommingSoonSnapBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLiteCommingSoonSnapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated row_lite_comming_soon_snap layout; the cast narrows
    // the general binding returned.
    return (RowLiteCommingSoonSnapBinding)bind(component, view, R.layout.row_lite_comming_soon_snap);
  }
}
