/*
 * Wraps the views of the fragment_promotion layout as typed fields, so callers do not repeat id
 * lookups. Each inflate overload ends in bind. bind finds the views by id in a fixed order and
 * fails with the name of the first required id that is absent; otherwise it builds one instance
 * whose fields never change. The view found under promotionTypeView is passed to
 * LayoutPromotionTypePickerBinding.bind, so its contents are reached through a child binding, and
 * getRoot returns the top-level ConstraintLayout.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.app_new.ui.views.CustomTextInputLayout;
import vn.zennorex.app.app_new.ui.views.LayoutErrorView;
import vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView;

public final class FragmentPromotionBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnContinue;

  @NonNull
  public final TextInputEditText edtPromoCode;

  /**
   * The one view bind does not require: its lookup has no null check, so this may be null and must
   * be tested before use.
   */
  @Nullable
  public final ConstraintLayout layoutApplyOffer;

  @NonNull
  public final LayoutErrorView layoutErrorView;

  @NonNull
  public final ConstraintLayout layoutPromotionType;

  @NonNull
  public final LayoutRecyclerCustomView layoutRecyclerCustomView;

  @NonNull
  public final ProgressBar prbReloadListPromotion;

  /**
   * Holds a child binding built from the view found under promotionTypeView, not the plain view
   * itself.
   */
  @NonNull
  public final LayoutPromotionTypePickerBinding promotionTypeView;

  @NonNull
  public final CustomTextInputLayout tilPromotionCode;

  @NonNull
  public final TextView tvErrorPromotionCode;

  @NonNull
  public final TextView tvTitleMyPromotion;

  @NonNull
  public final View viewLine;

  private FragmentPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnContinue, @NonNull TextInputEditText edtPromoCode,
      @Nullable ConstraintLayout layoutApplyOffer, @NonNull LayoutErrorView layoutErrorView,
      @NonNull ConstraintLayout layoutPromotionType,
      @NonNull LayoutRecyclerCustomView layoutRecyclerCustomView,
      @NonNull ProgressBar prbReloadListPromotion,
      @NonNull LayoutPromotionTypePickerBinding promotionTypeView,
      @NonNull CustomTextInputLayout tilPromotionCode, @NonNull TextView tvErrorPromotionCode,
      @NonNull TextView tvTitleMyPromotion, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtPromoCode = edtPromoCode;
    this.layoutApplyOffer = layoutApplyOffer;
    this.layoutErrorView = layoutErrorView;
    this.layoutPromotionType = layoutPromotionType;
    this.layoutRecyclerCustomView = layoutRecyclerCustomView;
    this.prbReloadListPromotion = prbReloadListPromotion;
    this.promotionTypeView = promotionTypeView;
    this.tilPromotionCode = tilPromotionCode;
    this.tvErrorPromotionCode = tvErrorPromotionCode;
    this.tvTitleMyPromotion = tvTitleMyPromotion;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element get no container to turn them
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the parent generate layout parameters, while
    // attaching is left to the step below; parent must be non-null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing matches.
      ButtonProgressView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtPromoCode;
      TextInputEditText edtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.layoutApplyOffer;
      // Optional lookup: a miss continues with null, and the next assignment simply overwrites id.
      ConstraintLayout layoutApplyOffer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layoutErrorView;
      LayoutErrorView layoutErrorView = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorView == null) {
        break missingId;
      }

      id = R.id.layoutPromotionType;
      ConstraintLayout layoutPromotionType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotionType == null) {
        break missingId;
      }

      id = R.id.layoutRecyclerCustomView;
      LayoutRecyclerCustomView layoutRecyclerCustomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerCustomView == null) {
        break missingId;
      }

      id = R.id.prbReloadListPromotion;
      ProgressBar prbReloadListPromotion = ViewBindings.findChildViewById(rootView, id);
      if (prbReloadListPromotion == null) {
        break missingId;
      }

      id = R.id.promotionTypeView;
      View promotionTypeView = ViewBindings.findChildViewById(rootView, id);
      if (promotionTypeView == null) {
        break missingId;
      }
      // Binds the found view as the root of the nested picker binding.
      LayoutPromotionTypePickerBinding binding_promotionTypeView = LayoutPromotionTypePickerBinding.bind(promotionTypeView);

      id = R.id.tilPromotionCode;
      CustomTextInputLayout tilPromotionCode = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after every required lookup succeeded.
      return new FragmentPromotionBinding((ConstraintLayout) rootView, btnContinue, edtPromoCode,
          layoutApplyOffer, layoutErrorView, layoutPromotionType, layoutRecyclerCustomView,
          prbReloadListPromotion, binding_promotionTypeView, tilPromotionCode, tvErrorPromotionCode,
          tvTitleMyPromotion, viewLine);
    }
    // id holds the last id assigned before the break, for example R.id.edtPromoCode when
    // btnContinue was found but edtPromoCode was not, and getResourceName gives its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
