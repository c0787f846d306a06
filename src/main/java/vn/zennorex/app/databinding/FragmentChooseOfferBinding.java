/*
 * Binds the views of the fragment_choose_offer layout to typed final fields so callers can reach
 * them without looking up ids again. An instance comes from inflate, which inflates the layout
 * resource and hands its root to bind, or from calling bind directly on a root that was inflated
 * elsewhere. bind looks up each required id in a fixed order and passes every view it finds to the
 * private constructor. If any required view is absent, it throws with that view's resource name
 * instead. The promotion type picker is exposed as a nested binding rather than as a raw view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView;

/**
 * Holds nothing but the view references captured at bind time, and every field is final. A layout
 * that is inflated again therefore needs a fresh binding.
 */
public final class FragmentChooseOfferBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnApplyOffer;

  @NonNull
  public final TextInputEditText edtPromoCode;

  @NonNull
  public final Guideline guidelineTopEmpty;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIconEmpty;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final RelativeLayout layoutPromotionType;

  @NonNull
  public final LayoutRecyclerCustomView layoutRecyclerCustomView;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ProgressBar prbLoading;

  /**
   * Nested binding for an included layout. It is built by applying that binding's own bind to the
   * view found under promotionTypeView, so callers reach its children through this object rather
   * than by id.
   */
  @NonNull
  public final LayoutPromotionTypePickerBinding promotionTypeView;

  @NonNull
  public final TextInputLayout tilPromotionCode;

  @NonNull
  public final TextView tvErrorPromotionCode;

  @NonNull
  public final TextView tvTitleMyPromotion;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found and is non-null.
   */
  private FragmentChooseOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnApplyOffer, @NonNull TextInputEditText edtPromoCode,
      @NonNull Guideline guidelineTopEmpty, @NonNull ImageView imgBack,
      @NonNull ImageView imgIconEmpty, @NonNull ConstraintLayout layoutEmpty,
      @NonNull RelativeLayout layoutPromotionType,
      @NonNull LayoutRecyclerCustomView layoutRecyclerCustomView,
      @NonNull RelativeLayout layoutToolbar, @NonNull ProgressBar prbLoading,
      @NonNull LayoutPromotionTypePickerBinding promotionTypeView,
      @NonNull TextInputLayout tilPromotionCode, @NonNull TextView tvErrorPromotionCode,
      @NonNull TextView tvTitleMyPromotion, @NonNull TextView tvTitleToolbar,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnApplyOffer = btnApplyOffer;
    this.edtPromoCode = edtPromoCode;
    this.guidelineTopEmpty = guidelineTopEmpty;
    this.imgBack = imgBack;
    this.imgIconEmpty = imgIconEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutPromotionType = layoutPromotionType;
    this.layoutRecyclerCustomView = layoutRecyclerCustomView;
    this.layoutToolbar = layoutToolbar;
    this.prbLoading = prbLoading;
    this.promotionTypeView = promotionTypeView;
    this.tilPromotionCode = tilPromotionCode;
    this.tvErrorPromotionCode = tvErrorPromotionCode;
    this.tvTitleMyPromotion = tvTitleMyPromotion;
    this.tvTitleToolbar = tvTitleToolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Without a container, the root's layout parameters must be supplied by
   * the caller when it adds the view somewhere.
   */
  @NonNull
  public static FragmentChooseOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater returns the layout root
    // itself rather than the parent. Passing parent still lets the root's layout attributes be
    // resolved against it.
    View root = inflater.inflate(R.layout.fragment_choose_offer, parent, false);
    // Precondition: attachToParent set to true requires a non-null parent, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing required view throws while the root is
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches the layout. findChildViewById searches the root's
   * descendants and returns null when an id is absent.
   */
  @NonNull
  public static FragmentChooseOfferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block sends every failed lookup to one shared error path. For example, if both
    // imgBack and viewLine are absent, the search stops at imgBack and the exception names
    // imgBack, never viewLine.
    missingId: {
      id = R.id.btnApplyOffer;
      ButtonProgressView btnApplyOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyOffer == null) {
        break missingId;
      }

      id = R.id.edtPromoCode;
      TextInputEditText edtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.guidelineTopEmpty;
      Guideline guidelineTopEmpty = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopEmpty == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgIconEmpty;
      ImageView imgIconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgIconEmpty == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutPromotionType;
      RelativeLayout layoutPromotionType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotionType == null) {
        break missingId;
      }

      id = R.id.layoutRecyclerCustomView;
      LayoutRecyclerCustomView layoutRecyclerCustomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerCustomView == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.prbLoading;
      ProgressBar prbLoading = ViewBindings.findChildViewById(rootView, id);
      if (prbLoading == null) {
        break missingId;
      }

      id = R.id.promotionTypeView;
      View promotionTypeView = ViewBindings.findChildViewById(rootView, id);
      if (promotionTypeView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found. If a later required view is
      // missing, this object is dropped when the exception is thrown, and any failure inside the
      // nested bind propagates from this line.
      LayoutPromotionTypePickerBinding binding_promotionTypeView = LayoutPromotionTypePickerBinding.bind(promotionTypeView);

      id = R.id.tilPromotionCode;
      TextInputLayout tilPromotionCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPromotionCode == null) {
        break missingId;
      }

      id = R.id.tvErrorPromotionCode;
      TextView tvErrorPromotionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPromotionCode == null) {
        break missingId;
      }

      id = R.id.tvTitleMyPromotion;
      TextView tvTitleMyPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMyPromotion == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast ties this binding to a layout whose root
      // is a ConstraintLayout and throws ClassCastException for any other root type.
      return new FragmentChooseOfferBinding((ConstraintLayout) rootView, btnApplyOffer,
          edtPromoCode, guidelineTopEmpty, imgBack, imgIconEmpty, layoutEmpty, layoutPromotionType,
          layoutRecyclerCustomView, layoutToolbar, prbLoading, binding_promotionTypeView,
          tilPromotionCode, tvErrorPromotionCode, tvTitleMyPromotion, tvTitleToolbar, viewLine);
    }
    // getResourceName turns the numeric id into its package-qualified name so the message is
    // readable. The error surfaces as a NullPointerException, so callers that handle missing views
    // must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
