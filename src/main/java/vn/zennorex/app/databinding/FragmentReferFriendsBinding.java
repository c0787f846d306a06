/*
 * Holds typed references to the views of the fragment_refer_friends layout: referral input, the
 * user's own code and link, a banner and several loading indicators. inflate creates the tree and
 * hands it to bind. bind looks up all twenty-one child views by id and requires each one; the
 * first missing id stops construction with an exception that names it. getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.app_new.ui.views.CustomTextInputLayout;

public final class FragmentReferFriendsBinding implements ViewBinding {
  /**
   * Not found by id but taken from the view passed to bind and cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnConfirm;

  @NonNull
  public final TextInputEditText edtReferralCode;

  @NonNull
  public final AppCompatImageView imgBannerTop;

  @NonNull
  public final ConstraintLayout layoutBanner;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutInputReferral;

  @NonNull
  public final LinearLayout layoutNote;

  @NonNull
  public final LinearLayout layoutReferCode;

  /**
   * First of four progress bars, each under its own id and each required by bind.
   */
  @NonNull
  public final ProgressBar prgLoadingBanner;

  @NonNull
  public final ProgressBar prgLoadingInputReferral;

  @NonNull
  public final ProgressBar prgLoadingMyReferralCode;

  @NonNull
  public final ProgressBar prgLoadingReferralLink;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTextInputLayout tilReferralCode;

  @NonNull
  public final TextView tvCopyReferralCode;

  @NonNull
  public final TextView tvCopyReferralLink;

  @NonNull
  public final TextView tvInputReferralSuccess;

  @NonNull
  public final TextView tvMyReferralCode;

  @NonNull
  public final TextView tvReferralLink;

  @NonNull
  public final TextView tvTitleInputReferral;

  @NonNull
  public final TextView tvTitleTop;

  /**
   * Private, so instances come only from bind after all lookups succeeded; the parameter order
   * matches the argument order at the call in bind.
   */
  private FragmentReferFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnConfirm, @NonNull TextInputEditText edtReferralCode,
      @NonNull AppCompatImageView imgBannerTop, @NonNull ConstraintLayout layoutBanner,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutInputReferral,
      @NonNull LinearLayout layoutNote, @NonNull LinearLayout layoutReferCode,
      @NonNull ProgressBar prgLoadingBanner, @NonNull ProgressBar prgLoadingInputReferral,
      @NonNull ProgressBar prgLoadingMyReferralCode, @NonNull ProgressBar prgLoadingReferralLink,
      @NonNull NestedScrollView scrollView, @NonNull CustomTextInputLayout tilReferralCode,
      @NonNull TextView tvCopyReferralCode, @NonNull TextView tvCopyReferralLink,
      @NonNull TextView tvInputReferralSuccess, @NonNull TextView tvMyReferralCode,
      @NonNull TextView tvReferralLink, @NonNull TextView tvTitleInputReferral,
      @NonNull TextView tvTitleTop) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtReferralCode = edtReferralCode;
    this.imgBannerTop = imgBannerTop;
    this.layoutBanner = layoutBanner;
    this.layoutContent = layoutContent;
    this.layoutInputReferral = layoutInputReferral;
    this.layoutNote = layoutNote;
    this.layoutReferCode = layoutReferCode;
    this.prgLoadingBanner = prgLoadingBanner;
    this.prgLoadingInputReferral = prgLoadingInputReferral;
    this.prgLoadingMyReferralCode = prgLoadingMyReferralCode;
    this.prgLoadingReferralLink = prgLoadingReferralLink;
    this.scrollView = scrollView;
    this.tilReferralCode = tilReferralCode;
    this.tvCopyReferralCode = tvCopyReferralCode;
    this.tvCopyReferralLink = tvCopyReferralLink;
    this.tvInputReferralSuccess = tvInputReferralSuccess;
    this.tvMyReferralCode = tvMyReferralCode;
    this.tvReferralLink = tvReferralLink;
    this.tvTitleInputReferral = tvTitleInputReferral;
    this.tvTitleTop = tvTitleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so the whole layout can be attached or
    // returned as one view.
    return rootView;
  }

  @NonNull
  public static FragmentReferFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element are ignored because no
    // container generates layout parameters for them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards; passing parent still gives
    // the root layout parameters of the parent's type.
    View root = inflater.inflate(R.layout.fragment_refer_friends, parent, false);
    // addView is called on parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentReferFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search, so it names the view being looked for at the moment of a
      // break.
      id = R.id.btnConfirm;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing matches.
      ButtonProgressView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtReferralCode;
      TextInputEditText edtReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (edtReferralCode == null) {
        break missingId;
      }

      id = R.id.imgBannerTop;
      AppCompatImageView imgBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerTop == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      ConstraintLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutInputReferral;
      LinearLayout layoutInputReferral = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputReferral == null) {
        break missingId;
      }

      id = R.id.layoutNote;
      LinearLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layoutReferCode;
      LinearLayout layoutReferCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferCode == null) {
        break missingId;
      }

      id = R.id.prgLoadingBanner;
      ProgressBar prgLoadingBanner = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingBanner == null) {
        break missingId;
      }

      id = R.id.prgLoadingInputReferral;
      ProgressBar prgLoadingInputReferral = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingInputReferral == null) {
        break missingId;
      }

      id = R.id.prgLoadingMyReferralCode;
      ProgressBar prgLoadingMyReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingMyReferralCode == null) {
        break missingId;
      }

      id = R.id.prgLoadingReferralLink;
      ProgressBar prgLoadingReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingReferralLink == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilReferralCode;
      CustomTextInputLayout tilReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tilReferralCode == null) {
        break missingId;
      }

      id = R.id.tvCopyReferralCode;
      TextView tvCopyReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyReferralCode == null) {
        break missingId;
      }

      id = R.id.tvCopyReferralLink;
      TextView tvCopyReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyReferralLink == null) {
        break missingId;
      }

      id = R.id.tvInputReferralSuccess;
      TextView tvInputReferralSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvInputReferralSuccess == null) {
        break missingId;
      }

      id = R.id.tvMyReferralCode;
      TextView tvMyReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReferralCode == null) {
        break missingId;
      }

      id = R.id.tvReferralLink;
      TextView tvReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralLink == null) {
        break missingId;
      }

      id = R.id.tvTitleInputReferral;
      TextView tvTitleInputReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInputReferral == null) {
        break missingId;
      }

      id = R.id.tvTitleTop;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      // Reached only when all twenty-one required views were found; the cast of rootView throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentReferFriendsBinding((ConstraintLayout) rootView, btnConfirm, edtReferralCode,
          imgBannerTop, layoutBanner, layoutContent, layoutInputReferral, layoutNote, layoutReferCode,
          prgLoadingBanner, prgLoadingInputReferral, prgLoadingMyReferralCode, prgLoadingReferralLink,
          scrollView, tilReferralCode, tvCopyReferralCode, tvCopyReferralLink, tvInputReferralSuccess,
          tvMyReferralCode, tvReferralLink, tvTitleInputReferral, tvTitleTop);
    }
    // Example: if every view through prgLoadingReferralLink exists but scrollView does not, id
    // still holds R.id.scrollView and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view surfaces as a null failure that carries
    // the id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
