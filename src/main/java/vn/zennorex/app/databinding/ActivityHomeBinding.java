/*
 * Declares the data-binding class for the activity_home layout. It holds the layout's toolbar, tab
 * bar, scrollable top menu, two RecyclerViews, images, text views and custom GlxTextViewRegular
 * and StatefulLayout views as public final fields. A subclass builds the instance and passes every
 * view through the protected constructor, which stores them unchanged. All inflate and bind
 * overloads end in ViewDataBinding's inflateInternal or bind with R.layout.activity_home. The
 * overloads without a component argument fill in DataBindingUtil's default component.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.StatefulLayout;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clClip;

  @NonNull
  public final FrameLayout clDetailsFull;

  @NonNull
  public final LinearLayout clDownload;

  @NonNull
  public final LinearLayout clGenre;

  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final LinearLayout clMyList;

  @NonNull
  public final ConstraintLayout clPersonal;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final LinearLayout flTabs;

  @NonNull
  public final FrameLayout frmOtherScreen;

  @NonNull
  public final ImageView imgCloseMSHT;

  @NonNull
  public final ImageView imgMSHT;

  @NonNull
  public final ImageView imgMiniGame;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoBroadcastingAward;

  @NonNull
  public final ImageView ivLogoMore;

  @NonNull
  public final RelativeLayout layoutIconMSHT;

  @NonNull
  public final ConstraintLayout layoutMSHT;

  @NonNull
  public final HorizontalScrollView layoutMenuTop;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final ConstraintLayout llTopMore;

  /**
   * rcvMain and rcvMainMore are separate RecyclerViews, so each needs its own adapter and layout
   * manager before it shows anything.
   */
  @NonNull
  public final RecyclerView rcvMain;

  @NonNull
  public final RecyclerView rcvMainMore;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rltop;

  @NonNull
  public final StatefulLayout sfLoadding;

  @NonNull
  public final StatefulLayout sfLoaddingMore;

  @NonNull
  public final FrameLayout svMain;

  @NonNull
  public final FrameLayout svMainMore;

  @NonNull
  public final TabLayout tabs;

  /**
   * tbAccount, tbHome, tbSearch, tvClip and tvDownload are all TabItem despite the tv prefix on
   * the last two. tvGenre, tvMyList and the other tv fields typed GlxTextViewRegular are a
   * different kind of view.
   */
  @NonNull
  public final TabItem tbAccount;

  @NonNull
  public final TabItem tbHome;

  @NonNull
  public final TabItem tbSearch;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so it is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbarProfile;

  @NonNull
  public final TabItem tvClip;

  @NonNull
  public final TabItem tvDownload;

  @NonNull
  public final GlxTextViewRegular tvGenre;

  @NonNull
  public final GlxTextViewRegular tvMyList;

  @NonNull
  public final GlxTextViewRegular tvMyListFilm;

  @NonNull
  public final TextView tvNotificationCounter;

  @NonNull
  public final GlxTextViewRegular tvSVOD;

  @NonNull
  public final GlxTextViewRegular tvTVOD;

  @NonNull
  public final GlxTextViewRegular tvTVseries;

  @NonNull
  public final TextView tvTitleAb;

  /**
   * v11 is a plain View while v12 is a ConstraintLayout, so the two are not interchangeable
   * despite their similar names.
   */
  @NonNull
  public final View v11;

  @NonNull
  public final ConstraintLayout v12;

  @NonNull
  public final View viewBGToolbar;

  @NonNull
  public final View viewBGTop;

  @NonNull
  public final View viewBottomGradientTop;

  @NonNull
  public final View viewNotificationMiniGame;

  @NonNull
  public final View viewStart;

  @NonNull
  public final View vtop;

  /**
   * Parameters follow the field names in ASCII order, with uppercase before lowercase:
   * imgCloseMSHT, imgMSHT, imgMiniGame, and tvTVseries before tvTitleAb. A subclass must pass its
   * views in exactly this order. Many neighbouring parameters share a type, such as the runs of
   * ImageView, TabItem and GlxTextViewRegular, so a swap still compiles but binds the wrong view
   * to a field.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clClip, FrameLayout clDetailsFull, LinearLayout clDownload,
      LinearLayout clGenre, ConstraintLayout clHome, LinearLayout clMyList,
      ConstraintLayout clPersonal, ConstraintLayout clSearch, FrameLayout flFragment,
      LinearLayout flTabs, FrameLayout frmOtherScreen, ImageView imgCloseMSHT, ImageView imgMSHT,
      ImageView imgMiniGame, ImageView imgNotification, ImageView ivBG, ImageView ivLogo,
      ImageView ivLogoBroadcastingAward, ImageView ivLogoMore, RelativeLayout layoutIconMSHT,
      ConstraintLayout layoutMSHT, HorizontalScrollView layoutMenuTop, ConstraintLayout layoutTop,
      ConstraintLayout llTop, ConstraintLayout llTopMore, RecyclerView rcvMain,
      RecyclerView rcvMainMore, RelativeLayout rlMain, RelativeLayout rltop,
      StatefulLayout sfLoadding, StatefulLayout sfLoaddingMore, FrameLayout svMain,
      FrameLayout svMainMore, TabLayout tabs, TabItem tbAccount, TabItem tbHome, TabItem tbSearch,
      Toolbar toolbarProfile, TabItem tvClip, TabItem tvDownload, GlxTextViewRegular tvGenre,
      GlxTextViewRegular tvMyList, GlxTextViewRegular tvMyListFilm, TextView tvNotificationCounter,
      GlxTextViewRegular tvSVOD, GlxTextViewRegular tvTVOD, GlxTextViewRegular tvTVseries,
      TextView tvTitleAb, View v11, ConstraintLayout v12, View viewBGToolbar, View viewBGTop,
      View viewBottomGradientTop, View viewNotificationMiniGame, View viewStart, View vtop) {
    // super must run first. It records the component and root, and _localFieldCount sizes the base
    // class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clClip = clClip;
    this.clDetailsFull = clDetailsFull;
    this.clDownload = clDownload;
    this.clGenre = clGenre;
    this.clHome = clHome;
    this.clMyList = clMyList;
    this.clPersonal = clPersonal;
    this.clSearch = clSearch;
    this.flFragment = flFragment;
    this.flTabs = flTabs;
    this.frmOtherScreen = frmOtherScreen;
    this.imgCloseMSHT = imgCloseMSHT;
    this.imgMSHT = imgMSHT;
    this.imgMiniGame = imgMiniGame;
    this.imgNotification = imgNotification;
    this.ivBG = ivBG;
    this.ivLogo = ivLogo;
    this.ivLogoBroadcastingAward = ivLogoBroadcastingAward;
    this.ivLogoMore = ivLogoMore;
    this.layoutIconMSHT = layoutIconMSHT;
    this.layoutMSHT = layoutMSHT;
    this.layoutMenuTop = layoutMenuTop;
    this.layoutTop = layoutTop;
    this.llTop = llTop;
    this.llTopMore = llTopMore;
    this.rcvMain = rcvMain;
    this.rcvMainMore = rcvMainMore;
    this.rlMain = rlMain;
    this.rltop = rltop;
    this.sfLoadding = sfLoadding;
    this.sfLoaddingMore = sfLoaddingMore;
    this.svMain = svMain;
    this.svMainMore = svMainMore;
    this.tabs = tabs;
    this.tbAccount = tbAccount;
    this.tbHome = tbHome;
    this.tbSearch = tbSearch;
    this.toolbarProfile = toolbarProfile;
    this.tvClip = tvClip;
    this.tvDownload = tvDownload;
    this.tvGenre = tvGenre;
    this.tvMyList = tvMyList;
    this.tvMyListFilm = tvMyListFilm;
    this.tvNotificationCounter = tvNotificationCounter;
    this.tvSVOD = tvSVOD;
    this.tvTVOD = tvTVOD;
    this.tvTVseries = tvTVseries;
    this.tvTitleAb = tvTitleAb;
    this.v11 = v11;
    this.v12 = v12;
    this.viewBGToolbar = viewBGToolbar;
    this.viewBGTop = viewBGTop;
    this.viewBottomGradientTop = viewBottomGradientTop;
    this.viewNotificationMiniGame = viewNotificationMiniGame;
    this.viewStart = viewStart;
    this.vtop = vtop;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever DataBindingUtil.setDefaultComponent installed, or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_home and returns the binding the library creates
    // for it, cast to this type. attachToRoot is passed through unchanged.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // Delegates with the default component, as the no-component inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout ID lets the library choose the binding class for this view. The cast then
    // narrows the ViewDataBinding it returns.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
