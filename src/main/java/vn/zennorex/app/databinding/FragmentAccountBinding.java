/*
 * Holds typed references to the views of the fragment_account layout, so callers reach them
 * through fields instead of repeated id lookups. A caller either inflates the layout through one
 * of the two inflate methods, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up each required child by id in a fixed order. It stops at the
 * first one that is absent and throws with that id's resource name. Only when every lookup
 * succeeds does it build the object through the private constructor, and from then on every field
 * is final and set exactly once.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.StatefulLayout;

/**
 * Meets the ViewBinding contract by returning the top-level FrameLayout from getRoot. The class is
 * final and its constructor private, so inside this class bind is the only place an instance is
 * created.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed through getRoot. It is typed as FrameLayout because
   * bind casts the root it receives to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Barrier takes its position from the views it references rather than from content of its own,
   * so this reference is mainly useful for reading or changing those references.
   */
  @NonNull
  public final Barrier barrierTabAction;

  /**
   * Both this field and button1 are ButtonProgressView instances. The binding only holds them;
   * whatever progress behaviour they have lives in that class.
   */
  @NonNull
  public final ButtonProgressView btnContinueWithGalaxyPlay;

  /**
   * Declared as a plain View, so callers get only the base View API here, such as visibility and
   * click listeners. Anything narrower needs an explicit cast.
   */
  @NonNull
  public final View btnUpGrate;

  @NonNull
  public final ButtonProgressView button1;

  /**
   * civAccount1 to civAccount5 are five numbered ImageView fields that share their numbering with
   * txtAccount1 to txtAccount5. The binding itself sets up no link between them.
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
   * The csl series covers 2 to 5 only; this class has no cslAccount1 field.
   */
  @NonNull
  public final ConstraintLayout cslAccount2;

  @NonNull
  public final ConstraintLayout cslAccount3;

  @NonNull
  public final ConstraintLayout cslAccount4;

  @NonNull
  public final ConstraintLayout cslAccount5;

  @NonNull
  public final ConstraintLayout ctlAccount;

  @NonNull
  public final ConstraintLayout ctlAccount1;

  @NonNull
  public final ConstraintLayout ctlBasic;

  @NonNull
  public final ConstraintLayout ctlLanuage;

  /**
   * Unlike the other ctl fields, this one is a LinearLayout, so ConstraintLayout-specific calls do
   * not apply to it.
   */
  @NonNull
  public final LinearLayout ctlLogin;

  @NonNull
  public final ConstraintLayout ctlPremium;

  @NonNull
  public final ConstraintLayout ctlPromotion;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imgIconAccountType;

  @NonNull
  public final LinearLayout layoutMSHT;

  @NonNull
  public final LinearLayout layoutMyMoviePass;

  @NonNull
  public final LinearLayout layoutSettingAccount;

  @NonNull
  public final ConstraintLayout layoutTabAction;

  @NonNull
  public final LinearLayout llProfile;

  /**
   * Found by id like every other child, so it is a descendant of the FrameLayout root rather than
   * the root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * StatefulLayout held under the name sfLoadding. The binding keeps the reference only and leaves
   * any state switching to that class.
   */
  @NonNull
  public final StatefulLayout sfLoadding;

  @NonNull
  public final GlxTextViewRegular tabQuickLogin;

  @NonNull
  public final GlxTextViewRegular tabReferFriends;

  /**
   * textView12, textView16 to textView19 and textView21 keep their numbered ids. This class has no
   * fields for the numbers in the gaps.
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
  public final TextView tvIntroLogin;

  @NonNull
  public final GlxTextViewRegular tvNumberMyMoviePass;

  @NonNull
  public final GlxTextViewRegular tvNumberPhone;

  @NonNull
  public final GlxTextViewRegular tvPackageDescription;

  @NonNull
  public final GlxTextViewBold tvPackageName;

  @NonNull
  public final GlxTextViewRegular tvRegulationsService;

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

  /**
   * Like btnUpGrate and viewLogin, this is held only as a View. Code that needs a narrower type
   * must cast it and will fail at run time if the layout's element is of another class.
   */
  @NonNull
  public final View txtIntroduce;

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

  @NonNull
  public final View viewLogin;

  /**
   * Only stores its arguments. It does no null checks of its own and relies on bind having
   * rejected every missing view before calling it.
   */
  private FragmentAccountBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierTabAction, @NonNull ButtonProgressView btnContinueWithGalaxyPlay,
      @NonNull View btnUpGrate, @NonNull ButtonProgressView button1, @NonNull ImageView civAccount1,
      @NonNull ImageView civAccount2, @NonNull ImageView civAccount3, @NonNull ImageView civAccount4,
      @NonNull ImageView civAccount5, @NonNull ConstraintLayout cslAccount2,
      @NonNull ConstraintLayout cslAccount3, @NonNull ConstraintLayout cslAccount4,
      @NonNull ConstraintLayout cslAccount5, @NonNull ConstraintLayout ctlAccount,
      @NonNull ConstraintLayout ctlAccount1, @NonNull ConstraintLayout ctlBasic,
      @NonNull ConstraintLayout ctlLanuage, @NonNull LinearLayout ctlLogin,
      @NonNull ConstraintLayout ctlPremium, @NonNull ConstraintLayout ctlPromotion,
      @NonNull ImageView imageView3, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imgIconAccountType, @NonNull LinearLayout layoutMSHT,
      @NonNull LinearLayout layoutMyMoviePass, @NonNull LinearLayout layoutSettingAccount,
      @NonNull ConstraintLayout layoutTabAction, @NonNull LinearLayout llProfile,
      @NonNull NestedScrollView scrollView, @NonNull StatefulLayout sfLoadding,
      @NonNull GlxTextViewRegular tabQuickLogin, @NonNull GlxTextViewRegular tabReferFriends,
      @NonNull GlxTextViewBold textView12, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull GlxTextViewRegular textView18,
      @NonNull GlxTextViewRegular textView19, @NonNull GlxTextViewRegular textView21,
      @NonNull TextView tvIntroLogin, @NonNull GlxTextViewRegular tvNumberMyMoviePass,
      @NonNull GlxTextViewRegular tvNumberPhone, @NonNull GlxTextViewRegular tvPackageDescription,
      @NonNull GlxTextViewBold tvPackageName, @NonNull GlxTextViewRegular tvRegulationsService,
      @NonNull GlxTextViewRegular tvSignOut, @NonNull TextView txtAccount1,
      @NonNull TextView txtAccount2, @NonNull TextView txtAccount3, @NonNull TextView txtAccount4,
      @NonNull TextView txtAccount5, @NonNull GlxTextViewRegular txtHotline,
      @NonNull View txtIntroduce, @NonNull GlxTextViewRegular txtManageProfile,
      @NonNull TextView txtMatBiec, @NonNull GlxTextViewRegular txtSettingAccount,
      @NonNull GlxTextViewRegular txtSettingApp, @NonNull GlxTextViewBold txtTitle,
      @NonNull View viewLogin) {
    this.rootView = rootView;
    this.barrierTabAction = barrierTabAction;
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
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imgIconAccountType = imgIconAccountType;
    this.layoutMSHT = layoutMSHT;
    this.layoutMyMoviePass = layoutMyMoviePass;
    this.layoutSettingAccount = layoutSettingAccount;
    this.layoutTabAction = layoutTabAction;
    this.llProfile = llProfile;
    this.scrollView = scrollView;
    this.sfLoadding = sfLoadding;
    this.tabQuickLogin = tabQuickLogin;
    this.tabReferFriends = tabReferFriends;
    this.textView12 = textView12;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.tvIntroLogin = tvIntroLogin;
    this.tvNumberMyMoviePass = tvNumberMyMoviePass;
    this.tvNumberPhone = tvNumberPhone;
    this.tvPackageDescription = tvPackageDescription;
    this.tvPackageName = tvPackageName;
    this.tvRegulationsService = tvRegulationsService;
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
    this.viewLogin = viewLogin;
  }

  /**
   * Returns the stored root unchanged on every call, whether or not it has been attached to a
   * parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * and the caller must place it.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the method calls
   * parent.addView on it directly.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false rather than attachToParent so the inflater always returns the layout's own
    // root. With true it would return the parent instead, and bind would then search and cast the
    // wrong view. A given parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // Attachment happens only after inflation, so the root added here is the same object that bind
    // receives next.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view shows up from bind as a NullPointerException. If attachment already happened,
    // the root stays inside the parent when that exception propagates.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well. It requires that root to be a FrameLayout whose
   * subtree contains every id looked up below.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error at the end, with id still holding the value assigned just before that lookup.
    missingId: {
      // Assigning id before each lookup keeps the error message accurate. If the assignment moved
      // after the lookup, a failure would report the previous view's id.
      id = R.id.barrierTabAction;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches. The result is assigned to the declared type, so a match of an unrelated class
      // fails with ClassCastException instead of reaching the null check.
      Barrier barrierTabAction = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if the layout lacked barrierTabAction, the block would exit here with id
      // equal to R.id.barrierTabAction, and none of the later lookups would run.
      if (barrierTabAction == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name. When several ids are absent, the one
      // checked first is the one named in the exception.
      id = R.id.btnContinueWithGalaxyPlay;
      ButtonProgressView btnContinueWithGalaxyPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithGalaxyPlay == null) {
        break missingId;
      }

      id = R.id.btnUpGrate;
      View btnUpGrate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpGrate == null) {
        break missingId;
      }

      id = R.id.button1;
      ButtonProgressView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.civAccount1;
      ImageView civAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (civAccount1 == null) {
        break missingId;
      }

      id = R.id.civAccount2;
      ImageView civAccount2 = ViewBindings.findChildViewById(rootView, id);
      if (civAccount2 == null) {
        break missingId;
      }

      id = R.id.civAccount3;
      ImageView civAccount3 = ViewBindings.findChildViewById(rootView, id);
      if (civAccount3 == null) {
        break missingId;
      }

      id = R.id.civAccount4;
      ImageView civAccount4 = ViewBindings.findChildViewById(rootView, id);
      if (civAccount4 == null) {
        break missingId;
      }

      id = R.id.civAccount5;
      ImageView civAccount5 = ViewBindings.findChildViewById(rootView, id);
      if (civAccount5 == null) {
        break missingId;
      }

      id = R.id.cslAccount2;
      ConstraintLayout cslAccount2 = ViewBindings.findChildViewById(rootView, id);
      if (cslAccount2 == null) {
        break missingId;
      }

      id = R.id.cslAccount3;
      ConstraintLayout cslAccount3 = ViewBindings.findChildViewById(rootView, id);
      if (cslAccount3 == null) {
        break missingId;
      }

      id = R.id.cslAccount4;
      ConstraintLayout cslAccount4 = ViewBindings.findChildViewById(rootView, id);
      if (cslAccount4 == null) {
        break missingId;
      }

      id = R.id.cslAccount5;
      ConstraintLayout cslAccount5 = ViewBindings.findChildViewById(rootView, id);
      if (cslAccount5 == null) {
        break missingId;
      }

      id = R.id.ctlAccount;
      ConstraintLayout ctlAccount = ViewBindings.findChildViewById(rootView, id);
      if (ctlAccount == null) {
        break missingId;
      }

      id = R.id.ctlAccount1;
      ConstraintLayout ctlAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (ctlAccount1 == null) {
        break missingId;
      }

      id = R.id.ctlBasic;
      ConstraintLayout ctlBasic = ViewBindings.findChildViewById(rootView, id);
      if (ctlBasic == null) {
        break missingId;
      }

      id = R.id.ctlLanuage;
      ConstraintLayout ctlLanuage = ViewBindings.findChildViewById(rootView, id);
      if (ctlLanuage == null) {
        break missingId;
      }

      id = R.id.ctlLogin;
      LinearLayout ctlLogin = ViewBindings.findChildViewById(rootView, id);
      if (ctlLogin == null) {
        break missingId;
      }

      id = R.id.ctlPremium;
      ConstraintLayout ctlPremium = ViewBindings.findChildViewById(rootView, id);
      if (ctlPremium == null) {
        break missingId;
      }

      id = R.id.ctlPromotion;
      ConstraintLayout ctlPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ctlPromotion == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imgIconAccountType;
      ImageView imgIconAccountType = ViewBindings.findChildViewById(rootView, id);
      if (imgIconAccountType == null) {
        break missingId;
      }

      id = R.id.layoutMSHT;
      LinearLayout layoutMSHT = ViewBindings.findChildViewById(rootView, id);
      if (layoutMSHT == null) {
        break missingId;
      }

      id = R.id.layoutMyMoviePass;
      LinearLayout layoutMyMoviePass = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyMoviePass == null) {
        break missingId;
      }

      id = R.id.layoutSettingAccount;
      LinearLayout layoutSettingAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingAccount == null) {
        break missingId;
      }

      id = R.id.layoutTabAction;
      ConstraintLayout layoutTabAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabAction == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Each step follows the same three-part pattern: set id, look up, break on null. Any new
      // view added to this class needs all three parts, plus a constructor argument and a field.
      id = R.id.sfLoadding;
      StatefulLayout sfLoadding = ViewBindings.findChildViewById(rootView, id);
      if (sfLoadding == null) {
        break missingId;
      }

      id = R.id.tabQuickLogin;
      GlxTextViewRegular tabQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (tabQuickLogin == null) {
        break missingId;
      }

      id = R.id.tabReferFriends;
      GlxTextViewRegular tabReferFriends = ViewBindings.findChildViewById(rootView, id);
      if (tabReferFriends == null) {
        break missingId;
      }

      id = R.id.textView12;
      GlxTextViewBold textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      GlxTextViewRegular textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      GlxTextViewRegular textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView21;
      GlxTextViewRegular textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.tvIntroLogin;
      TextView tvIntroLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroLogin == null) {
        break missingId;
      }

      id = R.id.tvNumberMyMoviePass;
      GlxTextViewRegular tvNumberMyMoviePass = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMyMoviePass == null) {
        break missingId;
      }

      id = R.id.tvNumberPhone;
      GlxTextViewRegular tvNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPhone == null) {
        break missingId;
      }

      id = R.id.tvPackageDescription;
      GlxTextViewRegular tvPackageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDescription == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      GlxTextViewBold tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvRegulationsService;
      GlxTextViewRegular tvRegulationsService = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulationsService == null) {
        break missingId;
      }

      id = R.id.tvSignOut;
      GlxTextViewRegular tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      // txtAccount1 to txtAccount5 are plain TextView, while many other text fields here use the
      // Glx text view classes.
      id = R.id.txtAccount1;
      TextView txtAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount1 == null) {
        break missingId;
      }

      id = R.id.txtAccount2;
      TextView txtAccount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount2 == null) {
        break missingId;
      }

      id = R.id.txtAccount3;
      TextView txtAccount3 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount3 == null) {
        break missingId;
      }

      id = R.id.txtAccount4;
      TextView txtAccount4 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount4 == null) {
        break missingId;
      }

      id = R.id.txtAccount5;
      TextView txtAccount5 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount5 == null) {
        break missingId;
      }

      id = R.id.txtHotline;
      GlxTextViewRegular txtHotline = ViewBindings.findChildViewById(rootView, id);
      if (txtHotline == null) {
        break missingId;
      }

      id = R.id.txtIntroduce;
      View txtIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (txtIntroduce == null) {
        break missingId;
      }

      id = R.id.txtManageProfile;
      GlxTextViewRegular txtManageProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtManageProfile == null) {
        break missingId;
      }

      id = R.id.txtMatBiec;
      TextView txtMatBiec = ViewBindings.findChildViewById(rootView, id);
      if (txtMatBiec == null) {
        break missingId;
      }

      id = R.id.txtSettingAccount;
      GlxTextViewRegular txtSettingAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingAccount == null) {
        break missingId;
      }

      id = R.id.txtSettingApp;
      GlxTextViewRegular txtSettingApp = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingApp == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      GlxTextViewBold txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This is the last required view. Passing this check means every lookup above found a
      // non-null view that fits its declared type.
      id = R.id.viewLogin;
      View viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after every lookup has passed. A root of another
      // class is therefore searched in full before it fails with ClassCastException.
      return new FragmentAccountBinding((FrameLayout) rootView, barrierTabAction,
          btnContinueWithGalaxyPlay, btnUpGrate, button1, civAccount1, civAccount2, civAccount3,
          civAccount4, civAccount5, cslAccount2, cslAccount3, cslAccount4, cslAccount5, ctlAccount,
          ctlAccount1, ctlBasic, ctlLanuage, ctlLogin, ctlPremium, ctlPromotion, imageView3,
          imageView5, imageView6, imgIconAccountType, layoutMSHT, layoutMyMoviePass,
          layoutSettingAccount, layoutTabAction, llProfile, scrollView, sfLoadding, tabQuickLogin,
          tabReferFriends, textView12, textView16, textView17, textView18, textView19, textView21,
          tvIntroLogin, tvNumberMyMoviePass, tvNumberPhone, tvPackageDescription, tvPackageName,
          tvRegulationsService, tvSignOut, txtAccount1, txtAccount2, txtAccount3, txtAccount4,
          txtAccount5, txtHotline, txtIntroduce, txtManageProfile, txtMatBiec, txtSettingAccount,
          txtSettingApp, txtTitle, viewLogin);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to catch a failed inflate or bind must
    // catch that type. For example, an absent tvSignOut gives a message ending in id/tvSignOut.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
