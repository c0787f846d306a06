/*
 * Declares the typed holder for the dialog_subscription layout: 36 non-null view fields, set once
 * through the protected constructor, and static factories that either inflate the layout or wrap a
 * view tree already inflated from it. Each inflate and bind overload without a component argument
 * fetches DataBindingUtil's default component and forwards to its deprecated sibling. That sibling
 * hands the layout id to ViewDataBinding's inflateInternal or bind, which builds the binding.
 * Because every field is final, the view references stay fixed for the binding's lifetime.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.StatefulLayout;

/**
 * Abstract, so callers get an instance from the static inflate or bind methods rather than
 * constructing one.
 */
public abstract class DialogSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView btnCloseSub;

  @NonNull
  public final Button btnMobile;

  @NonNull
  public final Button btnPremium;

  @NonNull
  public final Button button6;

  /**
   * Declared as a ConstraintLayout, unlike cvMobile and cvPremium, which are CardViews.
   */
  @NonNull
  public final ConstraintLayout cvDialogMobileSubsciption;

  @NonNull
  public final CardView cvMobile;

  @NonNull
  public final CardView cvPremium;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final RecyclerView rvSubscription;

  /**
   * A StatefulLayout from the app's customview package, not a platform widget; textView62 and the
   * two tag-line fields are the other custom view types here.
   */
  @NonNull
  public final StatefulLayout sfLoadding;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final GlxTextViewRegular textView62;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView txtMobilePlayable;

  @NonNull
  public final TextView txtMobilePriceDisplay;

  @NonNull
  public final TextView txtMobileProductName;

  @NonNull
  public final TextView txtMobileQuality;

  @NonNull
  public final TextView txtMobileQualityDescription;

  @NonNull
  public final GlxTextViewBold txtMobileTagLine;

  @NonNull
  public final TextView txtPremiumPlayable;

  @NonNull
  public final TextView txtPremiumPriceDisplay;

  @NonNull
  public final TextView txtPremiumProductName;

  @NonNull
  public final TextView txtPremiumQuality;

  @NonNull
  public final TextView txtPremiumQualityDescription;

  @NonNull
  public final GlxTextViewBold txtPremiumTagLine;

  /**
   * Takes the views in the order the fields are declared and stores each one; the int count goes
   * to ViewDataBinding as the number of observable local fields it tracks. Swapping two arguments
   * of the same type still compiles but attaches the wrong view to a field, so a subclass must
   * pass them in exactly this order.
   */
  protected DialogSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, ImageView btnCloseSub, Button btnMobile, Button btnPremium, Button button6,
      ConstraintLayout cvDialogMobileSubsciption, CardView cvMobile, CardView cvPremium,
      ImageView imageView14, ImageView imageView16, ImageView imageView17, ImageView imageView18,
      ImageView imvClose, RecyclerView rvSubscription, StatefulLayout sfLoadding,
      TextView textView20, TextView textView30, TextView textView41, TextView textView53,
      GlxTextViewRegular textView62, TextView textView64, TextView textView65, TextView textView66,
      TextView textView67, TextView txtMobilePlayable, TextView txtMobilePriceDisplay,
      TextView txtMobileProductName, TextView txtMobileQuality, TextView txtMobileQualityDescription,
      GlxTextViewBold txtMobileTagLine, TextView txtPremiumPlayable, TextView txtPremiumPriceDisplay,
      TextView txtPremiumProductName, TextView txtPremiumQuality, TextView txtPremiumQualityDescription,
      GlxTextViewBold txtPremiumTagLine) {
    // Java requires the super call first; it hands the component, root view and local field count
    // to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCloseSub = btnCloseSub;
    this.btnMobile = btnMobile;
    this.btnPremium = btnPremium;
    this.button6 = button6;
    this.cvDialogMobileSubsciption = cvDialogMobileSubsciption;
    this.cvMobile = cvMobile;
    this.cvPremium = cvPremium;
    this.imageView14 = imageView14;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imvClose = imvClose;
    this.rvSubscription = rvSubscription;
    this.sfLoadding = sfLoadding;
    this.textView20 = textView20;
    this.textView30 = textView30;
    this.textView41 = textView41;
    this.textView53 = textView53;
    this.textView62 = textView62;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.txtMobilePlayable = txtMobilePlayable;
    this.txtMobilePriceDisplay = txtMobilePriceDisplay;
    this.txtMobileProductName = txtMobileProductName;
    this.txtMobileQuality = txtMobileQuality;
    this.txtMobileQualityDescription = txtMobileQualityDescription;
    this.txtMobileTagLine = txtMobileTagLine;
    this.txtPremiumPlayable = txtPremiumPlayable;
    this.txtPremiumPriceDisplay = txtPremiumPriceDisplay;
    this.txtPremiumProductName = txtPremiumProductName;
    this.txtPremiumQuality = txtPremiumQuality;
    this.txtPremiumQualityDescription = txtPremiumQualityDescription;
    this.txtPremiumTagLine = txtPremiumTagLine;
  }

  /**
   * Uses the default component. When root is given, it supplies layout params for the inflated
   * root view, and attachToRoot decides whether that view is also added to root.
   */
  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's result be returned as this binding type
    // without a cast.
    return ViewDataBinding.<DialogSubscriptionBinding>inflateInternal(inflater, R.layout.dialog_subscription, root, attachToRoot, component);
  }

  /**
   * Short form for callers with no parent, such as a dialog that sets the returned binding's root
   * as its content.
   */
  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root gets no parent-derived
    // layout params and the caller must add it to a container.
    return ViewDataBinding.<DialogSubscriptionBinding>inflateInternal(inflater, R.layout.dialog_subscription, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one.
   */
  public static DialogSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the base type, hence the cast; the layout id tells the
    // library which layout the view tree is expected to come from.
    return (DialogSubscriptionBinding)bind(component, view, R.layout.dialog_subscription);
  }
}
