/*
 * Gives typed access to the 31 views of R.layout.player_activity_new. Each view arrives through
 * the protected constructor, which a concrete subclass calls with views it has already found by
 * id. The static inflate and bind methods reach that subclass only through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads, so all paths meet
 * in those two library calls. Fields are final and set once, so callers read them directly after
 * inflation.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.branovex.android.player.PlayerView;

import vn.zennorex.app.R;

/**
 * The fields are declared in alphabetical order, and the constructor takes them in the same order.
 */
public abstract class PlayerActivityNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEpisode;

  @NonNull
  public final Button btnNextEpisode;

  @NonNull
  public final Button btnSelectScrop;

  @NonNull
  public final Button btnSubAndAudio;

  @NonNull
  public final ConstraintLayout cmNextMovie;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseNextEpisode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ImageView ivPlayPV;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llNextEpisode;

  @NonNull
  public final LinearLayout llPlayerCenter;

  @NonNull
  public final LinearLayout llSeekbar;

  /**
   * The root ConstraintLayout of the layout, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final ProgressBar pbLoadding;

  /**
   * The player surface; it is placed in slot 1, the first slot after the root.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RelativeLayout rlPlayerTop;

  @NonNull
  public final RecyclerView rvNextMovie;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView thubm;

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
  public final View vbt;

  /**
   * Stores each view exactly as given; _localFieldCount is the number of observable fields the
   * subclass tracks and goes straight to ViewDataBinding.
   */
  protected PlayerActivityNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEpisode, Button btnNextEpisode, Button btnSelectScrop, Button btnSubAndAudio,
      ConstraintLayout cmNextMovie, ImageView ivClose, ImageView ivCloseNextEpisode,
      ImageView ivLogo, ImageView ivPlayNext, ImageView ivPlayPV, ImageView ivPlayPause,
      LinearLayout llBtn, LinearLayout llNextEpisode, LinearLayout llPlayerCenter,
      LinearLayout llSeekbar, ConstraintLayout main, MediaRouteButton mediaRouteButton,
      ProgressBar pbLoadding, PlayerView playerView, RelativeLayout rlOther,
      RelativeLayout rlPlayerTop, RecyclerView rvNextMovie, SeekBar seekBar, ImageView thubm,
      TextView timeCurrent, TextView timeTotal, TextView tvDesNextEpisode, TextView tvNextTime,
      TextView tvPRETime, TextView tvTitle, View vbt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEpisode = btnEpisode;
    this.btnNextEpisode = btnNextEpisode;
    this.btnSelectScrop = btnSelectScrop;
    this.btnSubAndAudio = btnSubAndAudio;
    this.cmNextMovie = cmNextMovie;
    this.ivClose = ivClose;
    this.ivCloseNextEpisode = ivCloseNextEpisode;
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
    this.vbt = vbt;
  }

  @NonNull
  public static PlayerActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object for it; the generic
    // argument fixes the return type.
    return ViewDataBinding.<PlayerActivityNewBinding>inflateInternal(inflater, R.layout.player_activity_new, null, false, component);
  }

  @NonNull
  public static PlayerActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false, since attaching needs a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerActivityNewBinding>inflateInternal(inflater, R.layout.player_activity_new, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerActivityNewBinding bind(@NonNull View view) {
    // Binds to a view already inflated from player_activity_new, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerActivityNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works because bind returns the binding registered for this layout id.
    return (PlayerActivityNewBinding)bind(component, view, R.layout.player_activity_new);
  }
}
