package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.StatefulLayout;

/**
 * Base binding for the newer account layout, exposing every view that has an id as a public final
 * field.
 */
public abstract class FragmentAccountNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinueWithGalaxyPlay;

  @NonNull
  public final Button btnUpGrate;

  @NonNull
  public final Button button1;

  @NonNull
  public final ConstraintLayout ctlAccount;

  @NonNull
  public final ConstraintLayout ctlBasic;

  @NonNull
  public final ConstraintLayout ctlLanuage;

  @NonNull
  public final ConstraintLayout ctlLogin;

  @NonNull
  public final ConstraintLayout ctlPremium;

  @NonNull
  public final ConstraintLayout ctlPromotion;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ConstraintLayout layoutAccount;

  @NonNull
  public final ProgressBar pgbLoadingAccount;

  @NonNull
  public final RecyclerView rcvAccount;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StatefulLayout sfLoadding;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final GlxTextViewRegular textView21;

  @NonNull
  public final GlxTextViewRegular tvPackageDescription;

  @NonNull
  public final GlxTextViewBold tvPackageName;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView txtHotline;

  @NonNull
  public final TextView txtIntroduce;

  @NonNull
  public final TextView txtManageProfile;

  @NonNull
  public final TextView txtMatBiec;

  @NonNull
  public final GlxTextViewRegular txtSettingAccount;

  @NonNull
  public final GlxTextViewRegular txtSettingApp;

  @NonNull
  public final GlxTextViewBold txtTitle;

  /**
   * The constructor parameters follow the field order exactly; the generated subclass passes views
   * by position, so reordering either side silently swaps views of the same type.
   */
  protected FragmentAccountNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinueWithGalaxyPlay, Button btnUpGrate, Button button1,
      ConstraintLayout ctlAccount, ConstraintLayout ctlBasic, ConstraintLayout ctlLanuage,
      ConstraintLayout ctlLogin, ConstraintLayout ctlPremium, ConstraintLayout ctlPromotion,
      ImageView imageView3, ImageView imageView5, ConstraintLayout layoutAccount,
      ProgressBar pgbLoadingAccount, RecyclerView rcvAccount, NestedScrollView scrollView,
      StatefulLayout sfLoadding, TextView textView12, TextView textView16, TextView textView17,
      TextView textView19, GlxTextViewRegular textView21, GlxTextViewRegular tvPackageDescription,
      GlxTextViewBold tvPackageName, TextView tvSignOut, TextView txtHotline, TextView txtIntroduce,
      TextView txtManageProfile, TextView txtMatBiec, GlxTextViewRegular txtSettingAccount,
      GlxTextViewRegular txtSettingApp, GlxTextViewBold txtTitle) {
    // The local field count tells the base class how many observable slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueWithGalaxyPlay = btnContinueWithGalaxyPlay;
    this.btnUpGrate = btnUpGrate;
    this.button1 = button1;
    this.ctlAccount = ctlAccount;
    this.ctlBasic = ctlBasic;
    this.ctlLanuage = ctlLanuage;
    this.ctlLogin = ctlLogin;
    this.ctlPremium = ctlPremium;
    this.ctlPromotion = ctlPromotion;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.layoutAccount = layoutAccount;
    this.pgbLoadingAccount = pgbLoadingAccount;
    this.rcvAccount = rcvAccount;
    this.scrollView = scrollView;
    this.sfLoadding = sfLoadding;
    this.textView12 = textView12;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.tvPackageDescription = tvPackageDescription;
    this.tvPackageName = tvPackageName;
    this.tvSignOut = tvSignOut;
    this.txtHotline = txtHotline;
    this.txtIntroduce = txtIntroduce;
    this.txtManageProfile = txtManageProfile;
    this.txtMatBiec = txtMatBiec;
    this.txtSettingAccount = txtSettingAccount;
    this.txtSettingApp = txtSettingApp;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component when no DataBindingComponent is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Override Factories to do the inflation in the correct scope. For compatibility
   * reasons, this is kept as an Object, but you should pass an instance of DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout must be a data binding layout, or inflateInternal cannot build this binding type.
    return ViewDataBinding.<FragmentAccountNewBinding>inflateInternal(inflater, R.layout.fragment_account_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Override Factories to do the inflation in the correct scope. For compatibility
   * reasons, this is kept as an Object, but you should pass an instance of DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentAccountNewBinding>inflateInternal(inflater, R.layout.fragment_account_new, null, false, component);
  }

  @NonNull
  public static FragmentAccountNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Override Factories to do the inflation in the correct scope. For compatibility
   * reasons, this is kept as an Object, but you should pass an instance of DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAccountNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_account_new; a view from another layout makes the cast
    // fail.
    return (FragmentAccountNewBinding)bind(component, view, R.layout.fragment_account_new);
  }
}
