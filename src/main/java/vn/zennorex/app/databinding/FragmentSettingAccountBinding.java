/*
 * Gives typed access to the views of the account settings layout, collected once when the binding
 * is built. Both inflate overloads end in bind, which walks the required child ids in a fixed
 * order, stops at the first one that is absent and throws NullPointerException naming it. A
 * binding is therefore only built when all required views were found. One child is wrapped in its
 * own LayoutEditProfileBinding rather than kept as a plain view. Two further text views,
 * txtFacebook and txtGoogle, are looked up after construction without any check, and they are the
 * only fields that are not final.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.SwitchButtonCustom;

/**
 * Instances come only from bind through the private constructor. Callers reach the views through
 * the public fields and the layout root through getRoot.
 */
public final class FragmentSettingAccountBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout. getRoot returns this same object
     * unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every lookup in bind is generic, so a view of a different class under this id fails with
     * ClassCastException at the assignment there, not with the missing-view error. This applies to
     * all typed fields, including this custom switch.
     */
    @NonNull
    public final SwitchButtonCustom btnEnableBiometricAuthentication;

    @NonNull
    public final ConstraintLayout ctlEmail;

    @NonNull
    public final ConstraintLayout ctlFacebook;

    @NonNull
    public final ConstraintLayout ctlGoogle;

    @NonNull
    public final ConstraintLayout ctlNumberPhone;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final ImageView imgEditProfile;

    @NonNull
    public final ImageView imgIconFacebook;

    @NonNull
    public final ImageView imgIconGoogle;

    @NonNull
    public final ConstraintLayout layoutBiometricAuthentication;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final ConstraintLayout layoutContentEditProfile;

    @NonNull
    public final ConstraintLayout layoutContentProfile;

    /**
     * This is not a view but a nested binding, built by LayoutEditProfileBinding.bind from the
     * child with id layoutEditProfile. Reach that included layout's views through this object
     * rather than by id.
     */
    @NonNull
    public final LayoutEditProfileBinding layoutEditProfile;

    @NonNull
    public final ConstraintLayout layoutGender;

    @NonNull
    public final ConstraintLayout layoutName;

    @NonNull
    public final RelativeLayout layoutProfile;

    @NonNull
    public final ProgressBar prgLoadingProfile;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tabChangePassword;

    @NonNull
    public final TextView tabDeleteAccount;

    @NonNull
    public final TextView tabPaymentHistory;

    @NonNull
    public final TextView tvConnectFacebook;

    @NonNull
    public final TextView tvConnectGoogle;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvFullName;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvNameFacebook;

    @NonNull
    public final TextView tvNameGoogle;

    @NonNull
    public final TextView tvNumberPhone;

    @NonNull
    public final TextView tvResendEmailAuthentication;

    @NonNull
    public final TextView tvTitleBiometricAuthentication;

    @NonNull
    public final TextView tvTitleBlockOne;

    @NonNull
    public final TextView tvTitleBlockThree;

    @NonNull
    public final TextView tvTitleBlockTwo;

    @NonNull
    public final TextView tvTitleEmail;

    @NonNull
    public final TextView tvTitleGender;

    @NonNull
    public final TextView tvTitleName;

    @NonNull
    public final TextView tvTitlePhone;

    @NonNull
    public final TextView txtLogOut;

    @NonNull
    public final TextView txtNotActive;

    @NonNull
    public final TextView txtSetUpNow;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    // Views of the older form of this layout, read by the older screens under ui/fragments.
  @NonNull
  public TextView txtFacebook;

  /**
   * Like txtFacebook above, this field is neither final nor a constructor parameter. bind assigns
   * both right after construction and does not test them for null, so their absence from the
   * layout does not stop bind from returning. Any code holding the binding can also reassign them
   * later.
   */
  @NonNull
  public TextView txtGoogle;

  /**
   * Private, and reached only from bind once every required argument has been found. The parameter
   * order must match the call in bind. With this many same-typed TextView parameters, a swapped
   * pair would still compile and would silently cross two fields.
   */
  private FragmentSettingAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchButtonCustom btnEnableBiometricAuthentication,
            @NonNull ConstraintLayout ctlEmail, @NonNull ConstraintLayout ctlFacebook,
            @NonNull ConstraintLayout ctlGoogle, @NonNull ConstraintLayout ctlNumberPhone,
            @NonNull ImageView imageView7, @NonNull ImageView imageView8,
            @NonNull ImageView imgEditProfile, @NonNull ImageView imgIconFacebook,
            @NonNull ImageView imgIconGoogle,
            @NonNull ConstraintLayout layoutBiometricAuthentication,
            @NonNull ConstraintLayout layoutContent,
            @NonNull ConstraintLayout layoutContentEditProfile,
            @NonNull ConstraintLayout layoutContentProfile,
            @NonNull LayoutEditProfileBinding layoutEditProfile,
            @NonNull ConstraintLayout layoutGender, @NonNull ConstraintLayout layoutName,
            @NonNull RelativeLayout layoutProfile, @NonNull ProgressBar prgLoadingProfile,
            @NonNull NestedScrollView scrollView, @NonNull TextView tabChangePassword,
            @NonNull TextView tabDeleteAccount, @NonNull TextView tabPaymentHistory,
            @NonNull TextView tvConnectFacebook, @NonNull TextView tvConnectGoogle,
            @NonNull TextView tvEmail, @NonNull TextView tvFullName, @NonNull TextView tvGender,
            @NonNull TextView tvNameFacebook, @NonNull TextView tvNameGoogle,
            @NonNull TextView tvNumberPhone, @NonNull TextView tvResendEmailAuthentication,
            @NonNull TextView tvTitleBiometricAuthentication, @NonNull TextView tvTitleBlockOne,
            @NonNull TextView tvTitleBlockThree, @NonNull TextView tvTitleBlockTwo,
            @NonNull TextView tvTitleEmail, @NonNull TextView tvTitleGender,
            @NonNull TextView tvTitleName, @NonNull TextView tvTitlePhone,
            @NonNull TextView txtLogOut, @NonNull TextView txtNotActive,
            @NonNull TextView txtSetUpNow) {
        // These are plain reference assignments: nothing is copied or checked here, because bind
        // has already done the null checks.
        this.rootView = rootView;
        this.btnEnableBiometricAuthentication = btnEnableBiometricAuthentication;
        this.ctlEmail = ctlEmail;
        this.ctlFacebook = ctlFacebook;
        this.ctlGoogle = ctlGoogle;
        this.ctlNumberPhone = ctlNumberPhone;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imgEditProfile = imgEditProfile;
        this.imgIconFacebook = imgIconFacebook;
        this.imgIconGoogle = imgIconGoogle;
        this.layoutBiometricAuthentication = layoutBiometricAuthentication;
        this.layoutContent = layoutContent;
        this.layoutContentEditProfile = layoutContentEditProfile;
        this.layoutContentProfile = layoutContentProfile;
        this.layoutEditProfile = layoutEditProfile;
        this.layoutGender = layoutGender;
        this.layoutName = layoutName;
        this.layoutProfile = layoutProfile;
        this.prgLoadingProfile = prgLoadingProfile;
        this.scrollView = scrollView;
        this.tabChangePassword = tabChangePassword;
        this.tabDeleteAccount = tabDeleteAccount;
        this.tabPaymentHistory = tabPaymentHistory;
        this.tvConnectFacebook = tvConnectFacebook;
        this.tvConnectGoogle = tvConnectGoogle;
        this.tvEmail = tvEmail;
        this.tvFullName = tvFullName;
        this.tvGender = tvGender;
        this.tvNameFacebook = tvNameFacebook;
        this.tvNameGoogle = tvNameGoogle;
        this.tvNumberPhone = tvNumberPhone;
        this.tvResendEmailAuthentication = tvResendEmailAuthentication;
        this.tvTitleBiometricAuthentication = tvTitleBiometricAuthentication;
        this.tvTitleBlockOne = tvTitleBlockOne;
        this.tvTitleBlockThree = tvTitleBlockThree;
        this.tvTitleBlockTwo = tvTitleBlockTwo;
        this.tvTitleEmail = tvTitleEmail;
        this.tvTitleGender = tvTitleGender;
        this.tvTitleName = tvTitleName;
        this.tvTitlePhone = tvTitlePhone;
        this.txtLogOut = txtLogOut;
        this.txtNotActive = txtNotActive;
        this.txtSetUpNow = txtSetUpNow;
    }

    /**
     * Satisfies ViewBinding by returning the view that bind was given, so any change made to it
     * shows in the live hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the result is unattached and the root's layout attributes are
     * not turned into LayoutParams. Use the three-argument form when a parent is known.
     */
    @NonNull
    public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; parent only supplies the root's LayoutParams.
        // Attaching is done by addView below, and it needs a non-null parent whenever
        // attachToParent is true, since calling addView on a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_setting_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a required view is missing, the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Accepts an already-inflated view of this layout. rootView must be a ConstraintLayout, but
     * that cast only happens once every lookup has succeeded, so a missing view is reported before
     * a wrong root type.
     */
    @NonNull
    public static FragmentSettingAccountBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out
        // with its id so the error can name it.
        int id;
        // The labeled block stands in for deeply nested ifs. Each break jumps past the return
        // straight to the throw at the end, leaving id set to the lookup that failed.
        missingId: {
            id = R.id.btnEnableBiometricAuthentication;
            SwitchButtonCustom btnEnableBiometricAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (btnEnableBiometricAuthentication == null) {
                break missingId;
            }

            // The order of the checks decides which id is reported when several are absent. For
            // example, if both ctlEmail and tvEmail are missing, only ctlEmail is named, because
            // it is checked first.
            id = R.id.ctlEmail;
            ConstraintLayout ctlEmail = ViewBindings.findChildViewById(rootView, id);
            if (ctlEmail == null) {
                break missingId;
            }

            id = R.id.ctlFacebook;
            ConstraintLayout ctlFacebook = ViewBindings.findChildViewById(rootView, id);
            if (ctlFacebook == null) {
                break missingId;
            }

            id = R.id.ctlGoogle;
            ConstraintLayout ctlGoogle = ViewBindings.findChildViewById(rootView, id);
            if (ctlGoogle == null) {
                break missingId;
            }

            id = R.id.ctlNumberPhone;
            ConstraintLayout ctlNumberPhone = ViewBindings.findChildViewById(rootView, id);
            if (ctlNumberPhone == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = R.id.imgEditProfile;
            ImageView imgEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgEditProfile == null) {
                break missingId;
            }

            id = R.id.imgIconFacebook;
            ImageView imgIconFacebook = ViewBindings.findChildViewById(rootView, id);
            if (imgIconFacebook == null) {
                break missingId;
            }

            id = R.id.imgIconGoogle;
            ImageView imgIconGoogle = ViewBindings.findChildViewById(rootView, id);
            if (imgIconGoogle == null) {
                break missingId;
            }

            id = R.id.layoutBiometricAuthentication;
            ConstraintLayout layoutBiometricAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (layoutBiometricAuthentication == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layoutContentEditProfile;
            ConstraintLayout layoutContentEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (layoutContentEditProfile == null) {
                break missingId;
            }

            id = R.id.layoutContentProfile;
            ConstraintLayout layoutContentProfile = ViewBindings.findChildViewById(rootView, id);
            if (layoutContentProfile == null) {
                break missingId;
            }

            id = R.id.layoutEditProfile;
            // Held as a plain View because it is only handed to the nested bind below and never
            // stored directly.
            View layoutEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (layoutEditProfile == null) {
                break missingId;
            }
            // The nested bind runs while id is still R.id.layoutEditProfile. Any exception it
            // throws propagates from that call, so the throw at the end of this method is not
            // reached.
            LayoutEditProfileBinding binding_layoutEditProfile = LayoutEditProfileBinding.bind(layoutEditProfile);

            id = R.id.layoutGender;
            ConstraintLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
            if (layoutGender == null) {
                break missingId;
            }

            id = R.id.layoutName;
            ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
            if (layoutName == null) {
                break missingId;
            }

            id = R.id.layoutProfile;
            RelativeLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfile == null) {
                break missingId;
            }

            id = R.id.prgLoadingProfile;
            ProgressBar prgLoadingProfile = ViewBindings.findChildViewById(rootView, id);
            if (prgLoadingProfile == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tabChangePassword;
            TextView tabChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (tabChangePassword == null) {
                break missingId;
            }

            id = R.id.tabDeleteAccount;
            TextView tabDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (tabDeleteAccount == null) {
                break missingId;
            }

            id = R.id.tabPaymentHistory;
            TextView tabPaymentHistory = ViewBindings.findChildViewById(rootView, id);
            if (tabPaymentHistory == null) {
                break missingId;
            }

            id = R.id.tvConnectFacebook;
            TextView tvConnectFacebook = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectFacebook == null) {
                break missingId;
            }

            id = R.id.tvConnectGoogle;
            TextView tvConnectGoogle = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectGoogle == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvFullName;
            TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
            if (tvFullName == null) {
                break missingId;
            }

            id = R.id.tvGender;
            TextView tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tvNameFacebook;
            TextView tvNameFacebook = ViewBindings.findChildViewById(rootView, id);
            if (tvNameFacebook == null) {
                break missingId;
            }

            id = R.id.tvNameGoogle;
            TextView tvNameGoogle = ViewBindings.findChildViewById(rootView, id);
            if (tvNameGoogle == null) {
                break missingId;
            }

            id = R.id.tvNumberPhone;
            TextView tvNumberPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberPhone == null) {
                break missingId;
            }

            id = R.id.tvResendEmailAuthentication;
            TextView tvResendEmailAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (tvResendEmailAuthentication == null) {
                break missingId;
            }

            id = R.id.tvTitleBiometricAuthentication;
            TextView tvTitleBiometricAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBiometricAuthentication == null) {
                break missingId;
            }

            id = R.id.tvTitleBlockOne;
            TextView tvTitleBlockOne = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBlockOne == null) {
                break missingId;
            }

            id = R.id.tvTitleBlockThree;
            TextView tvTitleBlockThree = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBlockThree == null) {
                break missingId;
            }

            id = R.id.tvTitleBlockTwo;
            TextView tvTitleBlockTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBlockTwo == null) {
                break missingId;
            }

            id = R.id.tvTitleEmail;
            TextView tvTitleEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleEmail == null) {
                break missingId;
            }

            id = R.id.tvTitleGender;
            TextView tvTitleGender = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleGender == null) {
                break missingId;
            }

            id = R.id.tvTitleName;
            TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleName == null) {
                break missingId;
            }

            id = R.id.tvTitlePhone;
            TextView tvTitlePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePhone == null) {
                break missingId;
            }

            id = R.id.txtLogOut;
            TextView txtLogOut = ViewBindings.findChildViewById(rootView, id);
            if (txtLogOut == null) {
                break missingId;
            }

            id = R.id.txtNotActive;
            TextView txtNotActive = ViewBindings.findChildViewById(rootView, id);
            if (txtNotActive == null) {
                break missingId;
            }

            // This is the last required lookup. A view added to the layout later needs its own
            // step here, a matching constructor parameter and a field, or it cannot be reached
            // through this binding.
            id = R.id.txtSetUpNow;
            TextView txtSetUpNow = ViewBindings.findChildViewById(rootView, id);
            if (txtSetUpNow == null) {
                break missingId;
            }

            // Reached only when every required lookup succeeded. The cast makes rootView the
            // stored root and throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            FragmentSettingAccountBinding binding = new FragmentSettingAccountBinding((ConstraintLayout) rootView,
                    btnEnableBiometricAuthentication, ctlEmail, ctlFacebook, ctlGoogle,
                    ctlNumberPhone, imageView7, imageView8, imgEditProfile, imgIconFacebook,
                    imgIconGoogle, layoutBiometricAuthentication, layoutContent,
                    layoutContentEditProfile, layoutContentProfile, binding_layoutEditProfile,
                    layoutGender, layoutName, layoutProfile, prgLoadingProfile, scrollView,
                    tabChangePassword, tabDeleteAccount, tabPaymentHistory, tvConnectFacebook,
                    tvConnectGoogle, tvEmail, tvFullName, tvGender, tvNameFacebook, tvNameGoogle,
                    tvNumberPhone, tvResendEmailAuthentication, tvTitleBiometricAuthentication,
                    tvTitleBlockOne, tvTitleBlockThree, tvTitleBlockTwo, tvTitleEmail,
                    tvTitleGender, tvTitleName, tvTitlePhone, txtLogOut, txtNotActive, txtSetUpNow);
      // Filled after construction with no null check, so a layout lacking txtFacebook or txtGoogle
      // still binds, and the field then holds the null that the lookup returns.
      binding.txtFacebook = ViewBindings.findChildViewById(rootView, R.id.txtFacebook);
      binding.txtGoogle = ViewBindings.findChildViewById(rootView, R.id.txtGoogle);
      return binding;
        }
        // Reached only through a break. getResourceName gives the full package:type/entry name, so
        // a missing tabDeleteAccount yields a message ending in id/tabDeleteAccount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
