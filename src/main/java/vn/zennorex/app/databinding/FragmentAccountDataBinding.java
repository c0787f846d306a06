/*
 * Exposes the views of the account layout as public final fields that a data-binding subclass
 * supplies once through the constructor, so screens can use them without further lookups. It adds
 * no behaviour of its own beyond ViewDataBinding. The subclass resolves each view, casts it to the
 * type declared here, and passes it in the constructor's parameter order, which must match field
 * for field. The field types mix plain Android widgets with the custom GlxTextViewRegular,
 * GlxTextViewBold and StatefulLayout classes, so changing a widget's class in the layout must be
 * matched by the type declared here.
 */
package vn.zennorex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.StatefulLayout;

/**
 * Data-binding base of FragmentAccountBindingImpl, an older data-binding form of the layout that
 * FragmentAccountBinding now binds as a view binding.
 */
public abstract class FragmentAccountDataBinding extends ViewDataBinding {
  /**
   * The three Button fields come first. Like every field here, each is final and is assigned once
   * in the constructor.
   */
  @NonNull
  public final Button btnContinueWithGalaxyPlay;

  @NonNull
  public final Button btnUpGrate;

  @NonNull
  public final Button button1;

  /**
   * civAccount1 to civAccount5 are five consecutive ImageView parameters. Reordering them in
   * either the constructor or the caller silently swaps which view each name refers to.
   */
  @NonNull
  public final ImageView civAccount1;

  @NonNull
  public final ImageView civAccount2;

  @NonNull
  public final ImageView civAccount3;

  @NonNull
  public final ImageView civAccount4;

  @NonNull
  public final ImageView civAccount5;

  /**
   * This numbering starts at 2 with no cslAccount1 field; ctlAccount1 further down is a separate
   * field with a different prefix.
   */
  @NonNull
  public final ConstraintLayout cslAccount2;

  @NonNull
  public final ConstraintLayout cslAccount3;

  @NonNull
  public final ConstraintLayout cslAccount4;

  @NonNull
  public final ConstraintLayout cslAccount5;

  /**
   * All ctl fields are ConstraintLayout. ctlLanuage is spelled exactly as shown, and references to
   * it must use that name.
   */
  @NonNull
  public final ConstraintLayout ctlAccount;

  @NonNull
  public final ConstraintLayout ctlAccount1;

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

  /**
   * glTop is a ConstraintLayout Guideline, kept alongside the other views even though a Guideline
   * draws nothing itself.
   */
  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout llProfile;

  /**
   * sfLoadding is the only StatefulLayout field. Its type is the custom class imported above, not
   * an Android widget.
   */
  @NonNull
  public final StatefulLayout sfLoadding;

  @NonNull
  public final GlxTextViewRegular tabQuickLogin;

  @NonNull
  public final GlxTextViewRegular tabReferFriends;

  /**
   * Text fields are typed one by one as TextView, GlxTextViewRegular or GlxTextViewBold. A view of
   * the wrong class fails at the subclass's cast, not here.
   */
  @NonNull
  public final GlxTextViewBold textView12;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final GlxTextViewRegular textView18;

  @NonNull
  public final GlxTextViewRegular textView19;

  @NonNull
  public final GlxTextViewRegular textView21;

  @NonNull
  public final GlxTextViewRegular tvPackageDescription;

  @NonNull
  public final GlxTextViewBold tvPackageName;

  @NonNull
  public final GlxTextViewRegular tvSignOut;

  @NonNull
  public final TextView txtAccount1;

  @NonNull
  public final TextView txtAccount2;

  @NonNull
  public final TextView txtAccount3;

  @NonNull
  public final TextView txtAccount4;

  @NonNull
  public final TextView txtAccount5;

  @NonNull
  public final GlxTextViewRegular txtHotline;

  @NonNull
  public final TextView txtIntroduce;

  @NonNull
  public final GlxTextViewRegular txtManageProfile;

  @NonNull
  public final TextView txtMatBiec;

  @NonNull
  public final GlxTextViewRegular txtSettingAccount;

  @NonNull
  public final GlxTextViewRegular txtSettingApp;

  @NonNull
  public final GlxTextViewBold txtTitle;

  /**
   * viewPaddingTop is typed as plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View viewPaddingTop;

  protected FragmentAccountDataBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnContinueWithGalaxyPlay, Button btnUpGrate, Button button1, ImageView civAccount1, ImageView civAccount2, ImageView civAccount3, ImageView civAccount4, ImageView civAccount5, ConstraintLayout cslAccount2, ConstraintLayout cslAccount3, ConstraintLayout cslAccount4, ConstraintLayout cslAccount5, ConstraintLayout ctlAccount, ConstraintLayout ctlAccount1, ConstraintLayout ctlBasic, ConstraintLayout ctlLanuage, ConstraintLayout ctlLogin, ConstraintLayout ctlPremium, ConstraintLayout ctlPromotion, Guideline glTop, ImageView imageView3, ImageView imageView5, ImageView imageView6, LinearLayout llProfile, StatefulLayout sfLoadding, GlxTextViewRegular tabQuickLogin, GlxTextViewRegular tabReferFriends, GlxTextViewBold textView12, TextView textView16, TextView textView17, GlxTextViewRegular textView18, GlxTextViewRegular textView19, GlxTextViewRegular textView21, GlxTextViewRegular tvPackageDescription, GlxTextViewBold tvPackageName, GlxTextViewRegular tvSignOut, TextView txtAccount1, TextView txtAccount2, TextView txtAccount3, TextView txtAccount4, TextView txtAccount5, GlxTextViewRegular txtHotline, TextView txtIntroduce, GlxTextViewRegular txtManageProfile, TextView txtMatBiec, GlxTextViewRegular txtSettingAccount, GlxTextViewRegular txtSettingApp, GlxTextViewBold txtTitle, View viewPaddingTop) {
    // Java requires this call first; the three leading arguments go unchanged to ViewDataBinding,
    // and the views follow.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given, with no validation.
    this.btnContinueWithGalaxyPlay = btnContinueWithGalaxyPlay;
    this.btnUpGrate = btnUpGrate;
    this.button1 = button1;
    this.civAccount1 = civAccount1;
    this.civAccount2 = civAccount2;
    this.civAccount3 = civAccount3;
    this.civAccount4 = civAccount4;
    this.civAccount5 = civAccount5;
    this.cslAccount2 = cslAccount2;
    this.cslAccount3 = cslAccount3;
    this.cslAccount4 = cslAccount4;
    this.cslAccount5 = cslAccount5;
    this.ctlAccount = ctlAccount;
    this.ctlAccount1 = ctlAccount1;
    this.ctlBasic = ctlBasic;
    this.ctlLanuage = ctlLanuage;
    this.ctlLogin = ctlLogin;
    this.ctlPremium = ctlPremium;
    this.ctlPromotion = ctlPromotion;
    this.glTop = glTop;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.llProfile = llProfile;
    this.sfLoadding = sfLoadding;
    this.tabQuickLogin = tabQuickLogin;
    this.tabReferFriends = tabReferFriends;
    this.textView12 = textView12;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.tvPackageDescription = tvPackageDescription;
    this.tvPackageName = tvPackageName;
    this.tvSignOut = tvSignOut;
    this.txtAccount1 = txtAccount1;
    this.txtAccount2 = txtAccount2;
    this.txtAccount3 = txtAccount3;
    this.txtAccount4 = txtAccount4;
    this.txtAccount5 = txtAccount5;
    this.txtHotline = txtHotline;
    this.txtIntroduce = txtIntroduce;
    this.txtManageProfile = txtManageProfile;
    this.txtMatBiec = txtMatBiec;
    this.txtSettingAccount = txtSettingAccount;
    this.txtSettingApp = txtSettingApp;
    this.txtTitle = txtTitle;
    this.viewPaddingTop = viewPaddingTop;
  }

}
