/*
 * Holds typed references to the views of the player_activity layout so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind, and both paths end in bind. bind looks up
 * each view by its resource id beneath the root and hands them all to the private constructor.
 * Most views are required: the first one bind cannot find stops the scan and raises a
 * NullPointerException naming that id, while exactly three views are optional and may be stored as
 * null. All fields are final and set once, so a binding reflects the hierarchy as it was when bind
 * ran.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.android.player.PlayerView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.RippleView;
import vn.zennorex.app.lite.customview.VerticalSeekBar;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot.
 * Instances come only from bind, because the constructor is private.
 */
public final class PlayerActivityBinding implements ViewBinding {
  /**
   * The inflated layout root. getRoot returns it, and main holds the same object under a public
   * name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnEpisode;

  @NonNull
  public final LinearLayout btnFBError;

  @NonNull
  public final LinearLayout btnNextEpisode;

  @NonNull
  public final LinearLayout btnSelectScrop;

  @NonNull
  public final ButtonProgressView btnSkipIntro;

  @NonNull
  public final GlxTextViewBold btnSkipTutorial;

  @NonNull
  public final LinearLayout btnSubAndAudio;

  @NonNull
  public final ButtonProgressView btnSubmitFBError;

  /**
   * The chip group and the six chips below it are looked up separately by their own ids, so each
   * chip id must exist somewhere under the root, not only inside this group.
   */
  @NonNull
  public final ChipGroup cgroup;

  @NonNull
  public final Chip chip1;

  @NonNull
  public final Chip chip2;

  @NonNull
  public final Chip chip3;

  @NonNull
  public final Chip chip4;

  @NonNull
  public final Chip chip5;

  @NonNull
  public final Chip chip6;

  @NonNull
  public final ConstraintLayout clFBError;

  @NonNull
  public final ConstraintLayout clSpeed;

  @NonNull
  public final ConstraintLayout clTutorial;

  @NonNull
  public final ConstraintLayout cmNextMovie;

  /**
   * The only EditText in the binding; bind still requires it like any other view, so it must exist
   * in every layout the binding is used with.
   */
  @NonNull
  public final EditText etFBerrorDes;

  /**
   * Required by bind even though a Guideline only positions other children; removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline g11;

  /**
   * Typed as plain View despite its iv prefix, so ImageView methods need a cast.
   */
  @NonNull
  public final View ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseFberror;

  @NonNull
  public final ImageView ivCloseNextEpisode;

  @NonNull
  public final ImageView ivCloseNextmovie;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ImageView ivPlayPV;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivSp050;

  @NonNull
  public final ImageView ivSp075;

  @NonNull
  public final ImageView ivSp1;

  @NonNull
  public final ImageView ivSp125;

  @NonNull
  public final ImageView ivSp150;

  @NonNull
  public final ImageView ivTutorial;

  /**
   * May be null. bind stores whatever the lookup for this id returns without failing, so callers
   * must check it before use.
   */
  @Nullable
  public final ImageView ivVolume;

  @NonNull
  public final ImageView ivZoom;

  /**
   * Looked up separately from layoutRootAgeWarning, so both ids must exist under the root.
   */
  @NonNull
  public final ConstraintLayout layoutAgeWarning;

  /**
   * A nested binding built from the view with id layoutRootAgeWarning, not that view itself; reach
   * its children through this object.
   */
  @NonNull
  public final LayoutAgeWarningBinding layoutRootAgeWarning;

  @NonNull
  public final LinearLayout llBrightness;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llNextEpisode;

  @NonNull
  public final LinearLayout llPlayerCenter;

  @NonNull
  public final LinearLayout llSeekbar;

  @NonNull
  public final LinearLayout llSpeed;

  /**
   * The same object as rootView, taken by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final ProgressBar pbLoadding;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RelativeLayout rlPlayerTop;

  /**
   * May be null, like ivVolume: bind reads this id but never checks the result.
   */
  @Nullable
  public final RippleView rv1;

  @NonNull
  public final RecyclerView rvNextMovie;

  @NonNull
  public final VerticalSeekBar sbBrightness;

  /**
   * May be null: a missing sbVolume is stored as null instead of stopping bind.
   */
  @Nullable
  public final SeekBar sbVolume;

  /**
   * Looked up under the id seek_bar; several fields differ from their ids this way, such as
   * timeCurrent from time_current and rvNextMovie from rv_next_movie.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView thubm;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView timeTotal;

  @NonNull
  public final GlxTextViewRegular tvCountCharacter;

  @NonNull
  public final GlxTextViewRegular tvDesFBError;

  @NonNull
  public final TextView tvDesNextEpisode;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvPRETime;

  /**
   * Paired by suffix with ivSp050, and likewise for the other tvSp and ivSp fields; bind requires
   * all ten.
   */
  @NonNull
  public final TextView tvSp050;

  @NonNull
  public final TextView tvSp075;

  @NonNull
  public final TextView tvSp1;

  @NonNull
  public final TextView tvSp125;

  @NonNull
  public final TextView tvSp150;

  @NonNull
  public final GlxTextViewRegular tvSpeed;

  @NonNull
  public final GlxTextViewBold tvTitle;

  @NonNull
  public final GlxTextViewBold tvTitleFBError;

  @NonNull
  public final GlxTextViewRegular tvZoom;

  @NonNull
  public final GlxTextViewBold tvclnextmovie;

  /**
   * Plain View like ivBg, so only View methods are available without a cast.
   */
  @NonNull
  public final View vbt;

  /**
   * Only stores each argument in the field of the same name. It does no lookup and no null check,
   * relying on bind to have verified every required view first.
   */
  private PlayerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnEpisode, @NonNull LinearLayout btnFBError,
      @NonNull LinearLayout btnNextEpisode, @NonNull LinearLayout btnSelectScrop,
      @NonNull ButtonProgressView btnSkipIntro, @NonNull GlxTextViewBold btnSkipTutorial,
      @NonNull LinearLayout btnSubAndAudio, @NonNull ButtonProgressView btnSubmitFBError,
      @NonNull ChipGroup cgroup, @NonNull Chip chip1, @NonNull Chip chip2, @NonNull Chip chip3,
      @NonNull Chip chip4, @NonNull Chip chip5, @NonNull Chip chip6,
      @NonNull ConstraintLayout clFBError, @NonNull ConstraintLayout clSpeed,
      @NonNull ConstraintLayout clTutorial, @NonNull ConstraintLayout cmNextMovie,
      @NonNull EditText etFBerrorDes, @NonNull Guideline g11, @NonNull View ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivCloseFberror,
      @NonNull ImageView ivCloseNextEpisode, @NonNull ImageView ivCloseNextmovie,
      @NonNull ImageView ivLock, @NonNull ImageView ivLogo, @NonNull ImageView ivPlayNext,
      @NonNull ImageView ivPlayPV, @NonNull ImageView ivPlayPause, @NonNull ImageView ivSp050,
      @NonNull ImageView ivSp075, @NonNull ImageView ivSp1, @NonNull ImageView ivSp125,
      @NonNull ImageView ivSp150, @NonNull ImageView ivTutorial,
      @Nullable ImageView ivVolume, @NonNull ImageView ivZoom,
      @NonNull ConstraintLayout layoutAgeWarning,
      @NonNull LayoutAgeWarningBinding layoutRootAgeWarning, @NonNull LinearLayout llBrightness,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llNextEpisode,
      @NonNull LinearLayout llPlayerCenter, @NonNull LinearLayout llSeekbar,
      @NonNull LinearLayout llSpeed, @NonNull ConstraintLayout main,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull ProgressBar pbLoadding,
      @NonNull PlayerView playerView, @NonNull RelativeLayout rlOther,
      @NonNull RelativeLayout rlPlayerTop, @Nullable RippleView rv1,
      @NonNull RecyclerView rvNextMovie, @NonNull VerticalSeekBar sbBrightness,
      @Nullable SeekBar sbVolume, @NonNull SeekBar seekBar, @NonNull ImageView thubm,
      @NonNull TextView timeCurrent, @NonNull TextView timeTotal,
      @NonNull GlxTextViewRegular tvCountCharacter, @NonNull GlxTextViewRegular tvDesFBError,
      @NonNull TextView tvDesNextEpisode, @NonNull TextView tvNextTime,
      @NonNull TextView tvPRETime, @NonNull TextView tvSp050, @NonNull TextView tvSp075,
      @NonNull TextView tvSp1, @NonNull TextView tvSp125, @NonNull TextView tvSp150,
      @NonNull GlxTextViewRegular tvSpeed, @NonNull GlxTextViewBold tvTitle,
      @NonNull GlxTextViewBold tvTitleFBError, @NonNull GlxTextViewRegular tvZoom,
      @NonNull GlxTextViewBold tvclnextmovie, @NonNull View vbt) {
    this.rootView = rootView;
    this.btnEpisode = btnEpisode;
    this.btnFBError = btnFBError;
    this.btnNextEpisode = btnNextEpisode;
    this.btnSelectScrop = btnSelectScrop;
    this.btnSkipIntro = btnSkipIntro;
    this.btnSkipTutorial = btnSkipTutorial;
    this.btnSubAndAudio = btnSubAndAudio;
    this.btnSubmitFBError = btnSubmitFBError;
    this.cgroup = cgroup;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.chip3 = chip3;
    this.chip4 = chip4;
    this.chip5 = chip5;
    this.chip6 = chip6;
    this.clFBError = clFBError;
    this.clSpeed = clSpeed;
    this.clTutorial = clTutorial;
    this.cmNextMovie = cmNextMovie;
    this.etFBerrorDes = etFBerrorDes;
    this.g11 = g11;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivCloseFberror = ivCloseFberror;
    this.ivCloseNextEpisode = ivCloseNextEpisode;
    this.ivCloseNextmovie = ivCloseNextmovie;
    this.ivLock = ivLock;
    this.ivLogo = ivLogo;
    this.ivPlayNext = ivPlayNext;
    this.ivPlayPV = ivPlayPV;
    this.ivPlayPause = ivPlayPause;
    this.ivSp050 = ivSp050;
    this.ivSp075 = ivSp075;
    this.ivSp1 = ivSp1;
    this.ivSp125 = ivSp125;
    this.ivSp150 = ivSp150;
    this.ivTutorial = ivTutorial;
    // Stored as received, so this field is null whenever the layout lacks ivVolume.
    this.ivVolume = ivVolume;
    this.ivZoom = ivZoom;
    this.layoutAgeWarning = layoutAgeWarning;
    this.layoutRootAgeWarning = layoutRootAgeWarning;
    this.llBrightness = llBrightness;
    this.llBtn = llBtn;
    this.llNextEpisode = llNextEpisode;
    this.llPlayerCenter = llPlayerCenter;
    this.llSeekbar = llSeekbar;
    this.llSpeed = llSpeed;
    // Assigned the same reference as rootView, so the two fields never differ.
    this.main = main;
    this.mediaRouteButton = mediaRouteButton;
    this.pbLoadding = pbLoadding;
    this.playerView = playerView;
    this.rlOther = rlOther;
    this.rlPlayerTop = rlPlayerTop;
    this.rv1 = rv1;
    this.rvNextMovie = rvNextMovie;
    this.sbBrightness = sbBrightness;
    this.sbVolume = sbVolume;
    this.seekBar = seekBar;
    this.thubm = thubm;
    this.timeCurrent = timeCurrent;
    this.timeTotal = timeTotal;
    this.tvCountCharacter = tvCountCharacter;
    this.tvDesFBError = tvDesFBError;
    this.tvDesNextEpisode = tvDesNextEpisode;
    this.tvNextTime = tvNextTime;
    this.tvPRETime = tvPRETime;
    this.tvSp050 = tvSp050;
    this.tvSp075 = tvSp075;
    this.tvSp1 = tvSp1;
    this.tvSp125 = tvSp125;
    this.tvSp150 = tvSp150;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.tvTitleFBError = tvTitleFBError;
    this.tvZoom = tvZoom;
    this.tvclnextmovie = tvclnextmovie;
    this.vbt = vbt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root then gets no layout params from a parent,
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attachToParent is true. With true, the
    // inflater would return the parent instead of the layout root, and bind needs the layout root.
    // Passing parent still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.player_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true; with a null parent the addView
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a binding from inflate is checked exactly like one from
    // bind.
    return bind(root);
  }

  @NonNull
  public static PlayerActivityBinding bind(@NonNull View rootView) {
    // Holds the resource id of the view being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Labeled block used as a jump target. Any break leaves it for the error path at the end,
    // while full success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btnEpisode;
      // findChildViewById searches the root's descendants for the id and yields null when none
      // matches. Its generic result is cast to the variable's type, so a view with the right id
      // but the wrong class fails with ClassCastException here instead of the missing-id error.
      LinearLayout btnEpisode = ViewBindings.findChildViewById(rootView, id);
      if (btnEpisode == null) {
        // Leaves the block with id still equal to R.id.btnEpisode, which the error path turns into
        // the message.
        break missingId;
      }

      // The checks run in field order and stop at the first gap. If btnFBError and tvTitle were
      // both missing, only btnFBError would be reported.
      id = R.id.btnFBError;
      LinearLayout btnFBError = ViewBindings.findChildViewById(rootView, id);
      if (btnFBError == null) {
        break missingId;
      }

      id = R.id.btnNextEpisode;
      LinearLayout btnNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (btnNextEpisode == null) {
        break missingId;
      }

      id = R.id.btnSelectScrop;
      LinearLayout btnSelectScrop = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectScrop == null) {
        break missingId;
      }

      id = R.id.btnSkipIntro;
      ButtonProgressView btnSkipIntro = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipIntro == null) {
        break missingId;
      }

      id = R.id.btnSkipTutorial;
      GlxTextViewBold btnSkipTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipTutorial == null) {
        break missingId;
      }

      id = R.id.btnSubAndAudio;
      LinearLayout btnSubAndAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnSubAndAudio == null) {
        break missingId;
      }

      id = R.id.btnSubmitFBError;
      ButtonProgressView btnSubmitFBError = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitFBError == null) {
        break missingId;
      }

      id = R.id.cgroup;
      ChipGroup cgroup = ViewBindings.findChildViewById(rootView, id);
      if (cgroup == null) {
        break missingId;
      }

      id = R.id.chip1;
      Chip chip1 = ViewBindings.findChildViewById(rootView, id);
      if (chip1 == null) {
        break missingId;
      }

      id = R.id.chip2;
      Chip chip2 = ViewBindings.findChildViewById(rootView, id);
      if (chip2 == null) {
        break missingId;
      }

      id = R.id.chip3;
      Chip chip3 = ViewBindings.findChildViewById(rootView, id);
      if (chip3 == null) {
        break missingId;
      }

      id = R.id.chip4;
      Chip chip4 = ViewBindings.findChildViewById(rootView, id);
      if (chip4 == null) {
        break missingId;
      }

      id = R.id.chip5;
      Chip chip5 = ViewBindings.findChildViewById(rootView, id);
      if (chip5 == null) {
        break missingId;
      }

      id = R.id.chip6;
      Chip chip6 = ViewBindings.findChildViewById(rootView, id);
      if (chip6 == null) {
        break missingId;
      }

      id = R.id.clFBError;
      ConstraintLayout clFBError = ViewBindings.findChildViewById(rootView, id);
      if (clFBError == null) {
        break missingId;
      }

      id = R.id.clSpeed;
      ConstraintLayout clSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clSpeed == null) {
        break missingId;
      }

      id = R.id.clTutorial;
      ConstraintLayout clTutorial = ViewBindings.findChildViewById(rootView, id);
      if (clTutorial == null) {
        break missingId;
      }

      id = R.id.cmNextMovie;
      ConstraintLayout cmNextMovie = ViewBindings.findChildViewById(rootView, id);
      if (cmNextMovie == null) {
        break missingId;
      }

      id = R.id.etFBerrorDes;
      EditText etFBerrorDes = ViewBindings.findChildViewById(rootView, id);
      if (etFBerrorDes == null) {
        break missingId;
      }

      id = R.id.g11;
      Guideline g11 = ViewBindings.findChildViewById(rootView, id);
      if (g11 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Id iv_close_fberror fills the field ivCloseFberror; renaming the id in the layout without
      // changing it here sends bind to the error path.
      id = R.id.iv_close_fberror;
      ImageView ivCloseFberror = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFberror == null) {
        break missingId;
      }

      id = R.id.ivCloseNextEpisode;
      ImageView ivCloseNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNextEpisode == null) {
        break missingId;
      }

      id = R.id.iv_close_nextmovie;
      ImageView ivCloseNextmovie = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNextmovie == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPlayNext;
      ImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.ivPlayPV;
      ImageView ivPlayPV = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPV == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivSp050;
      ImageView ivSp050 = ViewBindings.findChildViewById(rootView, id);
      if (ivSp050 == null) {
        break missingId;
      }

      id = R.id.ivSp075;
      ImageView ivSp075 = ViewBindings.findChildViewById(rootView, id);
      if (ivSp075 == null) {
        break missingId;
      }

      id = R.id.ivSp1;
      ImageView ivSp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSp1 == null) {
        break missingId;
      }

      id = R.id.ivSp125;
      ImageView ivSp125 = ViewBindings.findChildViewById(rootView, id);
      if (ivSp125 == null) {
        break missingId;
      }

      id = R.id.ivSp150;
      ImageView ivSp150 = ViewBindings.findChildViewById(rootView, id);
      if (ivSp150 == null) {
        break missingId;
      }

      id = R.id.ivTutorial;
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      ImageView view_iv_volume = ViewBindings.findChildViewById(rootView, R.id.ivVolume);

      // id is reassigned here because the optional ivVolume lookup above passes its id directly
      // and leaves id holding the ivTutorial value; since that lookup never breaks, the stale
      // value is never reported.
      id = R.id.ivZoom;
      ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.layoutAgeWarning;
      ConstraintLayout layoutAgeWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgeWarning == null) {
        break missingId;
      }

      id = R.id.layoutRootAgeWarning;
      // Found as a plain View, since only its id is checked here; it is wrapped in its own binding
      // on the next step.
      View layoutRootAgeWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootAgeWarning == null) {
        break missingId;
      }
      // Builds the nested binding at once. Any exception it throws passes straight out of this
      // bind, since only break statements lead to the error path below.
      LayoutAgeWarningBinding binding_layoutRootAgeWarning = LayoutAgeWarningBinding.bind(layoutRootAgeWarning);

      id = R.id.llBrightness;
      LinearLayout llBrightness = ViewBindings.findChildViewById(rootView, id);
      if (llBrightness == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llNextEpisode;
      LinearLayout llNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (llNextEpisode == null) {
        break missingId;
      }

      id = R.id.llPlayerCenter;
      LinearLayout llPlayerCenter = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerCenter == null) {
        break missingId;
      }

      id = R.id.llSeekbar;
      LinearLayout llSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (llSeekbar == null) {
        break missingId;
      }

      id = R.id.llSpeed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      // Casts the root rather than looking up an id. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any later view is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Id media_route_button fills mediaRouteButton; as elsewhere, the field name and the id
      // differ in form.
      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      // Field name and id are both pbLoadding, so the spelling must match in the layout.
      id = R.id.pbLoadding;
      ProgressBar pbLoadding = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadding == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rlOther;
      RelativeLayout rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.rlPlayerTop;
      RelativeLayout rlPlayerTop = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayerTop == null) {
        break missingId;
      }

      // id is set but never checked, so a missing rv1 is stored as null. The next required lookup
      // overwrites id before it could be reported.
      id = R.id.rv1;
      RippleView rv1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rv_next_movie;
      RecyclerView rvNextMovie = ViewBindings.findChildViewById(rootView, id);
      if (rvNextMovie == null) {
        break missingId;
      }

      id = R.id.sbBrightness;
      VerticalSeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      // Same pattern as rv1: no null check, so a missing sbVolume flows into the constructor as
      // null.
      id = R.id.sbVolume;
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);

      // Required, unlike sbVolume: a missing seek_bar stops bind even though both are SeekBar.
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.thubm;
      ImageView thubm = ViewBindings.findChildViewById(rootView, id);
      if (thubm == null) {
        break missingId;
      }

      // Required view read from id time_current; it and time_total are checked one after the
      // other.
      id = R.id.time_current;
      TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = R.id.time_total;
      TextView timeTotal = ViewBindings.findChildViewById(rootView, id);
      if (timeTotal == null) {
        break missingId;
      }

      id = R.id.tvCountCharacter;
      GlxTextViewRegular tvCountCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCharacter == null) {
        break missingId;
      }

      id = R.id.tvDesFBError;
      GlxTextViewRegular tvDesFBError = ViewBindings.findChildViewById(rootView, id);
      if (tvDesFBError == null) {
        break missingId;
      }

      id = R.id.tvDesNextEpisode;
      TextView tvDesNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvDesNextEpisode == null) {
        break missingId;
      }

      id = R.id.tvNextTime;
      TextView tvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tvPRETime;
      TextView tvPRETime = ViewBindings.findChildViewById(rootView, id);
      if (tvPRETime == null) {
        break missingId;
      }

      id = R.id.tvSp050;
      TextView tvSp050 = ViewBindings.findChildViewById(rootView, id);
      if (tvSp050 == null) {
        break missingId;
      }

      id = R.id.tvSp075;
      TextView tvSp075 = ViewBindings.findChildViewById(rootView, id);
      if (tvSp075 == null) {
        break missingId;
      }

      id = R.id.tvSp1;
      TextView tvSp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSp1 == null) {
        break missingId;
      }

      id = R.id.tvSp125;
      TextView tvSp125 = ViewBindings.findChildViewById(rootView, id);
      if (tvSp125 == null) {
        break missingId;
      }

      id = R.id.tvSp150;
      TextView tvSp150 = ViewBindings.findChildViewById(rootView, id);
      if (tvSp150 == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      GlxTextViewRegular tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GlxTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleFBError;
      GlxTextViewBold tvTitleFBError = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFBError == null) {
        break missingId;
      }

      id = R.id.tvZoom;
      GlxTextViewRegular tvZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvZoom == null) {
        break missingId;
      }

      id = R.id.tvclnextmovie;
      GlxTextViewBold tvclnextmovie = ViewBindings.findChildViewById(rootView, id);
      if (tvclnextmovie == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every non-null field is known to be present.
      id = R.id.vbt;
      View vbt = ViewBindings.findChildViewById(rootView, id);
      if (vbt == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. rootView is cast again for the
      // constructor's first argument, and the three optional references may be null.
      return new PlayerActivityBinding((ConstraintLayout) rootView, btnEpisode, btnFBError,
          btnNextEpisode, btnSelectScrop, btnSkipIntro, btnSkipTutorial, btnSubAndAudio,
          btnSubmitFBError, cgroup, chip1, chip2, chip3, chip4, chip5, chip6, clFBError, clSpeed,
          clTutorial, cmNextMovie, etFBerrorDes, g11, ivBg, ivClose, ivCloseFberror,
          ivCloseNextEpisode, ivCloseNextmovie, ivLock, ivLogo, ivPlayNext, ivPlayPV, ivPlayPause,
          ivSp050, ivSp075, ivSp1, ivSp125, ivSp150, ivTutorial, view_iv_volume, ivZoom, layoutAgeWarning, binding_layoutRootAgeWarning,
          llBrightness, llBtn, llNextEpisode, llPlayerCenter, llSeekbar, llSpeed, main,
          mediaRouteButton, pbLoadding, playerView, rlOther, rlPlayerTop, rv1, rvNextMovie,
          sbBrightness, sbVolume, seekBar, thubm, timeCurrent, timeTotal, tvCountCharacter,
          tvDesFBError, tvDesNextEpisode, tvNextTime, tvPRETime, tvSp050, tvSp075, tvSp1, tvSp125,
          tvSp150, tvSpeed, tvTitle, tvTitleFBError, tvZoom, tvclnextmovie, vbt);
    }
    // Turns the numeric id into its full resource name so the message names the view. For example,
    // if btnFBError is missing, id equals R.id.btnFBError and the name ends in id/btnFBError.
    // getResourceName throws Resources.NotFoundException if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code catching that type also catches a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
