/*
 * Holds final references to the 34 views of the player screen layout, grouped here by type into
 * buttons, image views, layouts, text views, a seek bar, a progress bar, a blur view, a
 * media-route button and a PlayerView. The class has no inflate or bind factories of its own, so
 * instances come only through a subclass constructor that passes in the views it has located.
 * Apart from the constructor it has no behaviour. Any listeners, adapters or text are set by
 * whoever holds the binding through these public fields.
 */
package vn.zennorex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.branovex.android.player.PlayerView;
import com.github.mmin18.widget.RealtimeBlurView;

import vn.zennorex.app.lite.customview.GlxTextViewBold;

/**
 * Data-binding base of PlayerActivityBindingImpl, an older data-binding form of the layout that
 * PlayerActivityBinding now binds as a view binding.
 */
public abstract class PlayerActivityDataBinding extends ViewDataBinding {
  /**
   * btnEpisode, btnNextEpisode, btnSelectScrop and btnSubAndAudio are the layout's four Button
   * fields.
   */
  @NonNull
  public final Button btnEpisode;

  @NonNull
  public final Button btnNextEpisode;

  @NonNull
  public final Button btnSelectScrop;

  @NonNull
  public final Button btnSubAndAudio;

  /**
   * cmNextMovie is one of two ConstraintLayout fields. The other is main, so the two must not be
   * swapped when the constructor is called.
   */
  @NonNull
  public final ConstraintLayout cmNextMovie;

  /**
   * Seven ImageView fields start here and run through ivPlayPause. thubm further down is an
   * eighth.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseNextEpisode;

  @NonNull
  public final ImageView ivCloseNextmovie;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ImageView ivPlayPV;

  @NonNull
  public final ImageView ivPlayPause;

  /**
   * llBtn, llNextEpisode, llPlayerCenter and llSeekbar are the four LinearLayout fields.
   */
  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llNextEpisode;

  @NonNull
  public final LinearLayout llPlayerCenter;

  @NonNull
  public final LinearLayout llSeekbar;

  @NonNull
  public final ConstraintLayout main;

  /**
   * This is the androidx MediaRouteButton type. Its route selector is not configured in this
   * class.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final ProgressBar pbLoadding;

  /**
   * This PlayerView comes from the com.branovex player library. It holds no player here until one
   * is attached from outside.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * This is the RealtimeBlurView from com.github.mmin18.widget. This class only stores the
   * reference to it.
   */
  @NonNull
  public final RealtimeBlurView realtimeBlurView;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RelativeLayout rlPlayerTop;

  /**
   * No adapter or layout manager is attached here, so the list stays empty until a caller sets
   * one.
   */
  @NonNull
  public final RecyclerView rvNextMovie;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView thubm;

  /**
   * timeCurrent, timeTotal, tvDesNextEpisode, tvNextTime, tvPRETime and tvTitle are plain TextView
   * fields. tvclnextmovie is typed as GlxTextViewBold instead.
   */
  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView timeTotal;

  @NonNull
  public final TextView tvDesNextEpisode;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvPRETime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final GlxTextViewBold tvclnextmovie;

  /**
   * vbt is typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View vbt;

  /**
   * Takes 34 views in exactly the field order. Many neighbouring parameters share a type, such as
   * the seven ImageViews, so a misordered call compiles and silently binds the wrong view.
   */
  protected PlayerActivityDataBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnEpisode, Button btnNextEpisode, Button btnSelectScrop, Button btnSubAndAudio, ConstraintLayout cmNextMovie, ImageView ivClose, ImageView ivCloseNextEpisode, ImageView ivCloseNextmovie, ImageView ivLogo, ImageView ivPlayNext, ImageView ivPlayPV, ImageView ivPlayPause, LinearLayout llBtn, LinearLayout llNextEpisode, LinearLayout llPlayerCenter, LinearLayout llSeekbar, ConstraintLayout main, MediaRouteButton mediaRouteButton, ProgressBar pbLoadding, PlayerView playerView, RealtimeBlurView realtimeBlurView, RelativeLayout rlOther, RelativeLayout rlPlayerTop, RecyclerView rvNextMovie, SeekBar seekBar, ImageView thubm, TextView timeCurrent, TextView timeTotal, TextView tvDesNextEpisode, TextView tvNextTime, TextView tvPRETime, TextView tvTitle, GlxTextViewBold tvclnextmovie, View vbt) {
    // _localFieldCount goes straight to ViewDataBinding. This class adds no observable fields of
    // its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEpisode = btnEpisode;
    this.btnNextEpisode = btnNextEpisode;
    this.btnSelectScrop = btnSelectScrop;
    this.btnSubAndAudio = btnSubAndAudio;
    this.cmNextMovie = cmNextMovie;
    this.ivClose = ivClose;
    this.ivCloseNextEpisode = ivCloseNextEpisode;
    this.ivCloseNextmovie = ivCloseNextmovie;
    this.ivLogo = ivLogo;
    this.ivPlayNext = ivPlayNext;
    this.ivPlayPV = ivPlayPV;
    this.ivPlayPause = ivPlayPause;
    this.llBtn = llBtn;
    this.llNextEpisode = llNextEpisode;
    this.llPlayerCenter = llPlayerCenter;
    this.llSeekbar = llSeekbar;
    this.main = main;
    this.mediaRouteButton = mediaRouteButton;
    this.pbLoadding = pbLoadding;
    this.playerView = playerView;
    this.realtimeBlurView = realtimeBlurView;
    this.rlOther = rlOther;
    this.rlPlayerTop = rlPlayerTop;
    this.rvNextMovie = rvNextMovie;
    this.seekBar = seekBar;
    this.thubm = thubm;
    this.timeCurrent = timeCurrent;
    this.timeTotal = timeTotal;
    this.tvDesNextEpisode = tvDesNextEpisode;
    this.tvNextTime = tvNextTime;
    this.tvPRETime = tvPRETime;
    this.tvTitle = tvTitle;
    this.tvclnextmovie = tvclnextmovie;
    this.vbt = vbt;
  }

}
