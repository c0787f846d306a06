/*
 * Declares the typed view fields of the lite_spotlight layout on top of the data binding library's
 * ViewDataBinding, and provides the static methods that create such a binding. The inflate
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * overloads that take one. Those overloads hand R.layout.lite_spotlight to inflateInternal, and
 * bind does the same through ViewDataBinding's bind. The class is abstract, so a subclass supplies
 * the instance; the constructor only passes three values to the superclass and stores each view.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

/**
 * Every field is public and final and set once in the constructor; the subclass decides which
 * layout view feeds each one.
 */
public abstract class LiteSpotlightBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clPromotion;

  @NonNull
  public final TextView dotAudio;

  @NonNull
  public final TextView dotDuration;

  @NonNull
  public final TextView dotGennes;

  @NonNull
  public final TextView dotNumberLike;

  @NonNull
  public final TextView dotQuantity;

  @NonNull
  public final TextView dotRating;

  @NonNull
  public final Guideline gIvTitle;

  @NonNull
  public final Guideline gTvDes;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImagePromotion;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleTemp;

  @NonNull
  public final LinearLayout layoutNumberLike;

  @NonNull
  public final LinearLayout llBotton;

  @NonNull
  public final LinearLayout llBottonPromo;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llRecent;

  @NonNull
  public final TextView tvAgeWarning;

  @NonNull
  public final GlxTextViewBold tvComingSoon;

  @NonNull
  public final GlxTextViewRegular tvDes;

  @NonNull
  public final GlxTextViewRegular tvDuration;

  @NonNull
  public final GlxTextViewRegular tvGennes;

  @NonNull
  public final GlxTextViewRegular tvNumberLike;

  @NonNull
  public final GlxTextViewRegular tvPublish;

  @NonNull
  public final GlxTextViewRegular tvQuantity;

  @NonNull
  public final GlxTextViewRegular tvRating;

  @NonNull
  public final View viewBGStart;

  @NonNull
  public final View viewBgBottom;

  @NonNull
  public final View viewBgBottomPromotion;

  @NonNull
  public final View viewLineAgeWarning;

  @NonNull
  public final View vtemp;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged;
   * _localFieldCount is the number of observable fields the superclass tracks.
   */
  protected LiteSpotlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ConstraintLayout clPromotion, TextView dotAudio, TextView dotDuration,
      TextView dotGennes, TextView dotNumberLike, TextView dotQuantity, TextView dotRating,
      Guideline gIvTitle, Guideline gTvDes, ImageView ivAudio, ImageView ivImage,
      ImageView ivImagePromotion, ImageView ivTitle, ImageView ivTitleTemp,
      LinearLayout layoutNumberLike, LinearLayout llBotton, LinearLayout llBottonPromo,
      LinearLayout llOther, LinearLayout llRecent, TextView tvAgeWarning,
      GlxTextViewBold tvComingSoon, GlxTextViewRegular tvDes, GlxTextViewRegular tvDuration,
      GlxTextViewRegular tvGennes, GlxTextViewRegular tvNumberLike, GlxTextViewRegular tvPublish,
      GlxTextViewRegular tvQuantity, GlxTextViewRegular tvRating, View viewBGStart,
      View viewBgBottom, View viewBgBottomPromotion, View viewLineAgeWarning, View vtemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.clPromotion = clPromotion;
    this.dotAudio = dotAudio;
    this.dotDuration = dotDuration;
    this.dotGennes = dotGennes;
    this.dotNumberLike = dotNumberLike;
    this.dotQuantity = dotQuantity;
    this.dotRating = dotRating;
    this.gIvTitle = gIvTitle;
    this.gTvDes = gTvDes;
    this.ivAudio = ivAudio;
    this.ivImage = ivImage;
    this.ivImagePromotion = ivImagePromotion;
    this.ivTitle = ivTitle;
    this.ivTitleTemp = ivTitleTemp;
    this.layoutNumberLike = layoutNumberLike;
    this.llBotton = llBotton;
    this.llBottonPromo = llBottonPromo;
    this.llOther = llOther;
    this.llRecent = llRecent;
    this.tvAgeWarning = tvAgeWarning;
    this.tvComingSoon = tvComingSoon;
    this.tvDes = tvDes;
    this.tvDuration = tvDuration;
    this.tvGennes = tvGennes;
    this.tvNumberLike = tvNumberLike;
    this.tvPublish = tvPublish;
    this.tvQuantity = tvQuantity;
    this.tvRating = tvRating;
    this.viewBGStart = viewBGStart;
    this.viewBgBottom = viewBgBottom;
    this.viewBgBottomPromotion = viewBgBottomPromotion;
    this.viewLineAgeWarning = viewLineAgeWarning;
    this.vtemp = vtemp;
  }

  /**
   * Whether the inflated root is added to root depends on attachToRoot; the default component is
   * read again on each call.
   */
  @NonNull
  public static LiteSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet the three-argument inflate still calls it. inflateInternal inflates
   * R.layout.lite_spotlight under root and returns the binding for it.
   */
  @Deprecated
  @NonNull
  public static LiteSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiteSpotlightBinding>inflateInternal(inflater, R.layout.lite_spotlight, root, attachToRoot, component);
  }

  /**
   * Behaves like passing a null parent and false, so the inflated root is not attached anywhere.
   */
  @NonNull
  public static LiteSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiteSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiteSpotlightBinding>inflateInternal(inflater, R.layout.lite_spotlight, null, false, component);
  }

  /**
   * For a view that was already inflated from lite_spotlight; the layout id travels with it so the
   * library can pick the binding for that layout.
   */
  public static LiteSpotlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiteSpotlightBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to LiteSpotlightBinding, so a binding of another class for this
    // view would throw ClassCastException.
    return (LiteSpotlightBinding)bind(component, view, R.layout.lite_spotlight);
  }
}
