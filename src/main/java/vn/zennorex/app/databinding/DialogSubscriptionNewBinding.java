/*
 * Holds typed references to the views of the dialog_subscription_new layout, so callers reach each
 * view through a field instead of looking it up by id. A concrete subclass hands every view to the
 * protected constructor, which stores each one once in a final field. The static inflate overloads
 * build the view tree from R.layout.dialog_subscription_new through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a tree that is already inflated. The
 * overloads that take no component argument fetch DataBindingUtil.getDefaultComponent() and
 * forward it to the deprecated overloads that take one.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.app_new.ui.views.LayoutProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.StatefulLayout;

/**
 * Abstract, so callers get instances only from the static inflate and bind methods, which return
 * the concrete binding for this layout. The fields are public final, so callers read views
 * directly but cannot replace them.
 */
public abstract class DialogSubscriptionNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCloseSub;

  @NonNull
  public final Button btnMobileNew;

  /**
   * Declared with the app's own ButtonProgressView type rather than Button, so callers reach that
   * view's own methods without a cast.
   */
  @NonNull
  public final ButtonProgressView btnNext;

  @NonNull
  public final Button btnPremiumNew;

  @NonNull
  public final Button button6;

  @NonNull
  public final CheckBox cbTrial;

  @NonNull
  public final ConstraintLayout clSubNew;

  @NonNull
  public final ConstraintLayout cvDialogMobileSubsciption;

  @NonNull
  public final ImageView imvClose;

  /**
   * Declared as the app's LayoutProgressView, so its own methods are available directly on this
   * field.
   */
  @NonNull
  public final LayoutProgressView layoutLoadingAutoActive;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llQuantity;

  /**
   * Typed as RelativeLayout despite the ll prefix it shares with the LinearLayout fields, so code
   * that builds layout params for its children must use RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout llSubNew;

  /**
   * Typed as LinearLayoutCompat from AppCompat, not the framework LinearLayout used by the other
   * ll fields, so casts to LinearLayout on this field would fail.
   */
  @NonNull
  public final LinearLayoutCompat llTrial;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llWatch;

  @NonNull
  public final LinearLayout llWatchMobile;

  @NonNull
  public final LinearLayout llradio;

  /**
   * Fields follow alphabetical order of their names, the same order as the constructor parameters.
   * When the layout gains a view, the new field, the parameter and the assignment must all go at
   * the matching place.
   */
  @NonNull
  public final GlxTextViewRegular mobileDeviceSupportValue;

  @NonNull
  public final GlxTextViewRegular mobilePriceLength;

  @NonNull
  public final GlxTextViewRegular mobileWatchMobileValue;

  @NonNull
  public final GlxTextViewRegular platimumDeviceValue;

  @NonNull
  public final GlxTextViewRegular platiumDeviceSupportValue;

  /**
   * Typed as ImageView, although most sibling fields ending in Value are text views, so it takes
   * drawables rather than text.
   */
  @NonNull
  public final ImageView platiumDownloadValue;

  @NonNull
  public final GlxTextViewRegular platiumPriceLength;

  @NonNull
  public final GlxTextViewBold platiumPriceValue;

  @NonNull
  public final GlxTextViewRegular platiumQuantityValue;

  @NonNull
  public final GlxTextViewRegular platiumVideoValue;

  @NonNull
  public final GlxTextViewRegular platiumWatchMobileValue;

  @NonNull
  public final GlxTextViewRegular premiumDeviceSupportValue;

  @NonNull
  public final GlxTextViewRegular premiumPriceLength;

  @NonNull
  public final GlxTextViewRegular premiumWatchMobileValue;

  /**
   * Typed as RadioGroup, whose current selection is read with getCheckedRadioButtonId and observed
   * with setOnCheckedChangeListener.
   */
  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final RadioButton rbMobile;

  @NonNull
  public final RadioButton rbPlatium;

  @NonNull
  public final RadioButton rbPremium;

  @NonNull
  public final RadioButton rbVip;

  /**
   * This class sets no adapter or LayoutManager on the RecyclerView. Any rows it shows depend on
   * what the code using this binding attaches.
   */
  @NonNull
  public final RecyclerView rvSubscription;

  /**
   * Declared as the app's StatefulLayout, so its own methods are called straight on this field
   * without a cast.
   */
  @NonNull
  public final StatefulLayout sfLoadding;

  @NonNull
  public final GlxTextViewBold textView20;

  /**
   * A plain framework TextView, unlike most text fields here, which use the app's
   * GlxTextViewRegular or GlxTextViewBold types.
   */
  @NonNull
  public final TextView textView30;

  @NonNull
  public final GlxTextViewBold textView41;

  @NonNull
  public final GlxTextViewRegular textView62;

  @NonNull
  public final GlxTextViewRegular textView64;

  @NonNull
  public final GlxTextViewRegular textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final GlxTextViewRegular tv1;

  @NonNull
  public final GlxTextViewBold tv66;

  @NonNull
  public final GlxTextViewRegular tvDesTrial;

  @NonNull
  public final GlxTextViewRegular tvDeviceLabel;

  @NonNull
  public final GlxTextViewRegular tvDeviceValue;

  /**
   * Typed as ImageView even though its name ends in Label, so it takes drawables rather than text.
   */
  @NonNull
  public final ImageView tvDownloadLabel;

  @NonNull
  public final ImageView tvDownloadValue;

  @NonNull
  public final GlxTextViewBold tvPriceLabel;

  @NonNull
  public final GlxTextViewBold tvPriceValue;

  @NonNull
  public final GlxTextViewRegular tvQuantityLabel;

  @NonNull
  public final GlxTextViewRegular tvQuantityValue;

  @NonNull
  public final GlxTextViewRegular tvTitleDevice;

  @NonNull
  public final GlxTextViewRegular tvTitleDownload;

  @NonNull
  public final GlxTextViewBold tvTitleMobile;

  @NonNull
  public final GlxTextViewBold tvTitlePlactium;

  @NonNull
  public final GlxTextViewBold tvTitlePremium;

  @NonNull
  public final GlxTextViewRegular tvTitlePrice;

  @NonNull
  public final GlxTextViewRegular tvTitleQuantity;

  @NonNull
  public final GlxTextViewRegular tvTitleTrial;

  @NonNull
  public final GlxTextViewRegular tvTitleVideo;

  @NonNull
  public final GlxTextViewBold tvTitleVip;

  @NonNull
  public final GlxTextViewRegular tvTitleWatch;

  @NonNull
  public final GlxTextViewRegular tvTitleWatchMobile;

  @NonNull
  public final GlxTextViewRegular tvVideoLabel;

  @NonNull
  public final GlxTextViewRegular tvVideoValue;

  @NonNull
  public final GlxTextViewRegular tvsubtitle;

  @NonNull
  public final LinearLayout vMobile;

  @NonNull
  public final LinearLayout vPlatium;

  @NonNull
  public final LinearLayout vPremium;

  @NonNull
  public final LinearLayout vVip;

  @NonNull
  public final GlxTextViewRegular vipDeviceSupportValue;

  @NonNull
  public final GlxTextViewRegular vipDeviceValue;

  @NonNull
  public final ImageView vipDownloadValue;

  @NonNull
  public final GlxTextViewRegular vipPriceLength;

  @NonNull
  public final GlxTextViewBold vipPriceValue;

  @NonNull
  public final GlxTextViewRegular vipQuantityValue;

  @NonNull
  public final GlxTextViewRegular vipVideoValue;

  @NonNull
  public final GlxTextViewBold vipWatchMobileValue;

  /**
   * Typed only as View, so nothing beyond base View methods such as visibility and background is
   * available without a cast.
   */
  @NonNull
  public final View vt1;

  @NonNull
  public final View vt2;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, which keeps the
   * root view and the count of observed local fields. Each remaining argument is stored in the
   * field of the same name. The subclass passes views by position, so reordering two parameters of
   * the same type would silently swap which view each field holds.
   */
  protected DialogSubscriptionNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView btnCloseSub, Button btnMobileNew, ButtonProgressView btnNext,
      Button btnPremiumNew, Button button6, CheckBox cbTrial, ConstraintLayout clSubNew,
      ConstraintLayout cvDialogMobileSubsciption, ImageView imvClose,
      LayoutProgressView layoutLoadingAutoActive, LinearLayout llDevice, LinearLayout llDownload,
      LinearLayout llPrice, LinearLayout llQuantity, RelativeLayout llSubNew,
      LinearLayoutCompat llTrial, LinearLayout llVideo, LinearLayout llWatch,
      LinearLayout llWatchMobile, LinearLayout llradio, GlxTextViewRegular mobileDeviceSupportValue,
      GlxTextViewRegular mobilePriceLength, GlxTextViewRegular mobileWatchMobileValue,
      GlxTextViewRegular platimumDeviceValue, GlxTextViewRegular platiumDeviceSupportValue,
      ImageView platiumDownloadValue, GlxTextViewRegular platiumPriceLength,
      GlxTextViewBold platiumPriceValue, GlxTextViewRegular platiumQuantityValue,
      GlxTextViewRegular platiumVideoValue, GlxTextViewRegular platiumWatchMobileValue,
      GlxTextViewRegular premiumDeviceSupportValue, GlxTextViewRegular premiumPriceLength,
      GlxTextViewRegular premiumWatchMobileValue, RadioGroup rbGroup, RadioButton rbMobile,
      RadioButton rbPlatium, RadioButton rbPremium, RadioButton rbVip, RecyclerView rvSubscription,
      StatefulLayout sfLoadding, GlxTextViewBold textView20, TextView textView30,
      GlxTextViewBold textView41, GlxTextViewRegular textView62, GlxTextViewRegular textView64,
      GlxTextViewRegular textView65, TextView textView66, TextView textView67,
      GlxTextViewRegular tv1, GlxTextViewBold tv66, GlxTextViewRegular tvDesTrial,
      GlxTextViewRegular tvDeviceLabel, GlxTextViewRegular tvDeviceValue, ImageView tvDownloadLabel,
      ImageView tvDownloadValue, GlxTextViewBold tvPriceLabel, GlxTextViewBold tvPriceValue,
      GlxTextViewRegular tvQuantityLabel, GlxTextViewRegular tvQuantityValue,
      GlxTextViewRegular tvTitleDevice, GlxTextViewRegular tvTitleDownload,
      GlxTextViewBold tvTitleMobile, GlxTextViewBold tvTitlePlactium,
      GlxTextViewBold tvTitlePremium, GlxTextViewRegular tvTitlePrice,
      GlxTextViewRegular tvTitleQuantity, GlxTextViewRegular tvTitleTrial,
      GlxTextViewRegular tvTitleVideo, GlxTextViewBold tvTitleVip,
      GlxTextViewRegular tvTitleWatch, GlxTextViewRegular tvTitleWatchMobile,
      GlxTextViewRegular tvVideoLabel, GlxTextViewRegular tvVideoValue,
      GlxTextViewRegular tvsubtitle, LinearLayout vMobile, LinearLayout vPlatium,
      LinearLayout vPremium, LinearLayout vVip, GlxTextViewRegular vipDeviceSupportValue,
      GlxTextViewRegular vipDeviceValue, ImageView vipDownloadValue,
      GlxTextViewRegular vipPriceLength, GlxTextViewBold vipPriceValue,
      GlxTextViewRegular vipQuantityValue, GlxTextViewRegular vipVideoValue,
      GlxTextViewBold vipWatchMobileValue, View vt1, View vt2) {
    // Java requires the superclass constructor to run before any field of this class is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no checks: a null argument would be stored as is, despite the
    // @NonNull marks on the fields.
    this.btnClose = btnClose;
    this.btnCloseSub = btnCloseSub;
    this.btnMobileNew = btnMobileNew;
    this.btnNext = btnNext;
    this.btnPremiumNew = btnPremiumNew;
    this.button6 = button6;
    this.cbTrial = cbTrial;
    this.clSubNew = clSubNew;
    this.cvDialogMobileSubsciption = cvDialogMobileSubsciption;
    this.imvClose = imvClose;
    this.layoutLoadingAutoActive = layoutLoadingAutoActive;
    this.llDevice = llDevice;
    this.llDownload = llDownload;
    this.llPrice = llPrice;
    this.llQuantity = llQuantity;
    this.llSubNew = llSubNew;
    this.llTrial = llTrial;
    this.llVideo = llVideo;
    this.llWatch = llWatch;
    this.llWatchMobile = llWatchMobile;
    this.llradio = llradio;
    this.mobileDeviceSupportValue = mobileDeviceSupportValue;
    this.mobilePriceLength = mobilePriceLength;
    this.mobileWatchMobileValue = mobileWatchMobileValue;
    this.platimumDeviceValue = platimumDeviceValue;
    this.platiumDeviceSupportValue = platiumDeviceSupportValue;
    this.platiumDownloadValue = platiumDownloadValue;
    this.platiumPriceLength = platiumPriceLength;
    this.platiumPriceValue = platiumPriceValue;
    this.platiumQuantityValue = platiumQuantityValue;
    this.platiumVideoValue = platiumVideoValue;
    this.platiumWatchMobileValue = platiumWatchMobileValue;
    this.premiumDeviceSupportValue = premiumDeviceSupportValue;
    this.premiumPriceLength = premiumPriceLength;
    this.premiumWatchMobileValue = premiumWatchMobileValue;
    this.rbGroup = rbGroup;
    this.rbMobile = rbMobile;
    this.rbPlatium = rbPlatium;
    this.rbPremium = rbPremium;
    this.rbVip = rbVip;
    this.rvSubscription = rvSubscription;
    this.sfLoadding = sfLoadding;
    this.textView20 = textView20;
    this.textView30 = textView30;
    this.textView41 = textView41;
    this.textView62 = textView62;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.tv1 = tv1;
    this.tv66 = tv66;
    this.tvDesTrial = tvDesTrial;
    this.tvDeviceLabel = tvDeviceLabel;
    this.tvDeviceValue = tvDeviceValue;
    this.tvDownloadLabel = tvDownloadLabel;
    this.tvDownloadValue = tvDownloadValue;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceValue = tvPriceValue;
    this.tvQuantityLabel = tvQuantityLabel;
    this.tvQuantityValue = tvQuantityValue;
    this.tvTitleDevice = tvTitleDevice;
    this.tvTitleDownload = tvTitleDownload;
    this.tvTitleMobile = tvTitleMobile;
    this.tvTitlePlactium = tvTitlePlactium;
    this.tvTitlePremium = tvTitlePremium;
    this.tvTitlePrice = tvTitlePrice;
    this.tvTitleQuantity = tvTitleQuantity;
    this.tvTitleTrial = tvTitleTrial;
    this.tvTitleVideo = tvTitleVideo;
    this.tvTitleVip = tvTitleVip;
    this.tvTitleWatch = tvTitleWatch;
    this.tvTitleWatchMobile = tvTitleWatchMobile;
    this.tvVideoLabel = tvVideoLabel;
    this.tvVideoValue = tvVideoValue;
    this.tvsubtitle = tvsubtitle;
    this.vMobile = vMobile;
    this.vPlatium = vPlatium;
    this.vPremium = vPremium;
    this.vVip = vVip;
    this.vipDeviceSupportValue = vipDeviceSupportValue;
    this.vipDeviceValue = vipDeviceValue;
    this.vipDownloadValue = vipDownloadValue;
    this.vipPriceLength = vipPriceLength;
    this.vipPriceValue = vipPriceValue;
    this.vipQuantityValue = vipQuantityValue;
    this.vipVideoValue = vipVideoValue;
    this.vipWatchMobileValue = vipWatchMobileValue;
    this.vt1 = vt1;
    this.vt2 = vt2;
  }

  /**
   * root supplies the layout params for the new tree, and attachToRoot decides whether the tree is
   * also added to root, as with LayoutInflater.inflate. When root is null, no parent params apply.
   */
  @NonNull
  public static DialogSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so binding adapters that need a component instance
    // get the app-wide one set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component. The other inflate overloads reach it
   * with the default component.
   */
  @Deprecated
  @NonNull
  public static DialogSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding for it. The explicit generic
    // argument types the result as this class, so no cast is needed here.
    return ViewDataBinding.<DialogSubscriptionNewBinding>inflateInternal(inflater, R.layout.dialog_subscription_new, root, attachToRoot, component);
  }

  /**
   * Builds a detached tree. Through the component overload this ends up passing a null parent and
   * false for attachToRoot to inflateInternal.
   */
  @NonNull
  public static DialogSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component step as the three-argument inflate, so both paths share one component
    // source.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new tree unattached. Its XML layout params
    // are not resolved against any container until the caller adds the root view somewhere.
    return ViewDataBinding.<DialogSubscriptionNewBinding>inflateInternal(inflater, R.layout.dialog_subscription_new, null, false, component);
  }

  /**
   * For a view tree inflated elsewhere. The view passed in must be the root of this layout so the
   * lookup by layout id in the component overload matches it.
   */
  @NonNull
  public static DialogSubscriptionNewBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so bound and inflated instances
    // get the same binding adapters.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component. The single-argument bind reaches it with the
   * default one.
   */
  @Deprecated
  @NonNull
  public static DialogSubscriptionNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind works from the view and the layout id and returns a ViewDataBinding, so
    // the cast narrows that result to this class.
    return (DialogSubscriptionNewBinding)bind(component, view, R.layout.dialog_subscription_new);
  }
}
