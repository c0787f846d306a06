/*
 * Gives typed access to the views of the payment-with-voucher confirmation layout, so callers can
 * use each child without casting or looking it up by id again. Control runs one way: either
 * inflate overload inflates R.layout.fragment_payment_with_voucher_confirm and passes the new root
 * to bind. bind looks up every required child by its id and stops at the first one it cannot find.
 * Only when all lookups succeed does bind call the private constructor, which stores the
 * references in final fields. The instance then holds these references without changing them, and
 * getRoot returns the same root that was passed in.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

/**
 * Instances come only from bind, directly or through an inflate overload, so a binding never
 * exists with an unset field. The public fields are final and are assigned once, so code that
 * reads them always gets the views found at bind time, even if the hierarchy changes later.
 */
public final class FragmentPaymentWithVoucherConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the root cannot be reassigned from outside; it is
   * the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two Barrier fields are ConstraintLayout helpers found by id like any other child, so they
   * must be present in the layout or bind fails.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTitle;

  /**
   * Declared with the app's own ButtonProgressView type, so the view at this id must be an
   * instance of that class for bind to succeed.
   */
  @NonNull
  public final ButtonProgressView btnPayment;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as ShapeableImageView rather than ImageView, so a plain ImageView at this id would not
   * satisfy the lookup.
   */
  @NonNull
  public final ShapeableImageView imgBanner;

  @NonNull
  public final ImageView imgIconApplyOffer;

  @NonNull
  public final ImageView imgIconArrow;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutChooseOffer;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutToolbar;

  /**
   * The layout has two ProgressBar fields, prgLoading and prgLoadingAddon, and bind looks them up
   * separately by their own ids.
   */
  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final ProgressBar prgLoadingAddon;

  /**
   * Held as NestedScrollView, so callers can use that class's scrolling methods without casting.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddonName;

  @NonNull
  public final TextView tvContentConfirmPayment;

  @NonNull
  public final TextView tvContentConfirmPaymentTrial;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteSubsOffer;

  @NonNull
  public final TextView tvNoteTrial;

  @NonNull
  public final TextView tvNumberOffer;

  @NonNull
  public final TextView tvTitleApplyOffer;

  /**
   * Most text fields come as tvTitle/tvValue pairs with the same suffix, for example
   * tvTitleDuration and tvValueDuration. tvTitleToolbar and tvTitleApplyOffer have no tvValue
   * partner.
   */
  @NonNull
  public final TextView tvTitleDuration;

  @NonNull
  public final TextView tvTitleEffectiveDate;

  @NonNull
  public final TextView tvTitleExpirationDate;

  @NonNull
  public final TextView tvTitleExtensionDate;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitlePackageName;

  @NonNull
  public final TextView tvTitlePhone;

  @NonNull
  public final TextView tvTitlePromotion;

  @NonNull
  public final TextView tvTitleResolution;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final TextView tvTitleTotal;

  @NonNull
  public final TextView tvTitleTotalBottom;

  @NonNull
  public final TextView tvTitleTrialDuration;

  @NonNull
  public final TextView tvTitleUnitPrice;

  @NonNull
  public final TextView tvTitleUnitPriceAfterTrial;

  @NonNull
  public final TextView tvValueDuration;

  @NonNull
  public final TextView tvValueEffectiveDate;

  @NonNull
  public final TextView tvValueExpirationDate;

  @NonNull
  public final TextView tvValueExtensionDate;

  @NonNull
  public final TextView tvValueName;

  @NonNull
  public final TextView tvValuePackageName;

  @NonNull
  public final TextView tvValuePhone;

  @NonNull
  public final TextView tvValuePromotion;

  @NonNull
  public final TextView tvValueResolution;

  @NonNull
  public final TextView tvValueTotal;

  @NonNull
  public final TextView tvValueTotalBottom;

  @NonNull
  public final TextView tvValueTrialDuration;

  @NonNull
  public final TextView tvValueUnitPrice;

  @NonNull
  public final TextView tvValueUnitPriceAfterTrial;

  /**
   * viewLine and viewTopNote are typed as plain View, so the lookup accepts a view of any class at
   * these ids. Only a missing id can make bind fail here.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTopNote;

  private FragmentPaymentWithVoucherConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierTitle,
      @NonNull ButtonProgressView btnPayment, @NonNull ImageView imgBack,
      @NonNull ShapeableImageView imgBanner, @NonNull ImageView imgIconApplyOffer,
      @NonNull ImageView imgIconArrow, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutChooseOffer, @NonNull ConstraintLayout layoutContent,
      @NonNull RelativeLayout layoutToolbar, @NonNull ProgressBar prgLoading,
      @NonNull ProgressBar prgLoadingAddon, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAddonName, @NonNull TextView tvContentConfirmPayment,
      @NonNull TextView tvContentConfirmPaymentTrial, @NonNull TextView tvNote,
      @NonNull TextView tvNoteSubsOffer, @NonNull TextView tvNoteTrial,
      @NonNull TextView tvNumberOffer, @NonNull TextView tvTitleApplyOffer,
      @NonNull TextView tvTitleDuration, @NonNull TextView tvTitleEffectiveDate,
      @NonNull TextView tvTitleExpirationDate, @NonNull TextView tvTitleExtensionDate,
      @NonNull TextView tvTitleName, @NonNull TextView tvTitlePackageName,
      @NonNull TextView tvTitlePhone, @NonNull TextView tvTitlePromotion,
      @NonNull TextView tvTitleResolution, @NonNull TextView tvTitleToolbar,
      @NonNull TextView tvTitleTotal, @NonNull TextView tvTitleTotalBottom,
      @NonNull TextView tvTitleTrialDuration, @NonNull TextView tvTitleUnitPrice,
      @NonNull TextView tvTitleUnitPriceAfterTrial, @NonNull TextView tvValueDuration,
      @NonNull TextView tvValueEffectiveDate, @NonNull TextView tvValueExpirationDate,
      @NonNull TextView tvValueExtensionDate, @NonNull TextView tvValueName,
      @NonNull TextView tvValuePackageName, @NonNull TextView tvValuePhone,
      @NonNull TextView tvValuePromotion, @NonNull TextView tvValueResolution,
      @NonNull TextView tvValueTotal, @NonNull TextView tvValueTotalBottom,
      @NonNull TextView tvValueTrialDuration, @NonNull TextView tvValueUnitPrice,
      @NonNull TextView tvValueUnitPriceAfterTrial, @NonNull View viewLine,
      @NonNull View viewTopNote) {
    // Only assignment happens here: no view is created, inflated or changed, so building the
    // binding has no effect on the hierarchy.
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierTitle = barrierTitle;
    this.btnPayment = btnPayment;
    this.imgBack = imgBack;
    this.imgBanner = imgBanner;
    this.imgIconApplyOffer = imgIconApplyOffer;
    this.imgIconArrow = imgIconArrow;
    this.layoutBottom = layoutBottom;
    this.layoutChooseOffer = layoutChooseOffer;
    this.layoutContent = layoutContent;
    this.layoutToolbar = layoutToolbar;
    this.prgLoading = prgLoading;
    this.prgLoadingAddon = prgLoadingAddon;
    this.scrollView = scrollView;
    this.tvAddonName = tvAddonName;
    this.tvContentConfirmPayment = tvContentConfirmPayment;
    this.tvContentConfirmPaymentTrial = tvContentConfirmPaymentTrial;
    this.tvNote = tvNote;
    this.tvNoteSubsOffer = tvNoteSubsOffer;
    this.tvNoteTrial = tvNoteTrial;
    this.tvNumberOffer = tvNumberOffer;
    this.tvTitleApplyOffer = tvTitleApplyOffer;
    this.tvTitleDuration = tvTitleDuration;
    this.tvTitleEffectiveDate = tvTitleEffectiveDate;
    this.tvTitleExpirationDate = tvTitleExpirationDate;
    this.tvTitleExtensionDate = tvTitleExtensionDate;
    this.tvTitleName = tvTitleName;
    this.tvTitlePackageName = tvTitlePackageName;
    this.tvTitlePhone = tvTitlePhone;
    this.tvTitlePromotion = tvTitlePromotion;
    this.tvTitleResolution = tvTitleResolution;
    this.tvTitleToolbar = tvTitleToolbar;
    this.tvTitleTotal = tvTitleTotal;
    this.tvTitleTotalBottom = tvTitleTotalBottom;
    this.tvTitleTrialDuration = tvTitleTrialDuration;
    this.tvTitleUnitPrice = tvTitleUnitPrice;
    this.tvTitleUnitPriceAfterTrial = tvTitleUnitPriceAfterTrial;
    this.tvValueDuration = tvValueDuration;
    this.tvValueEffectiveDate = tvValueEffectiveDate;
    this.tvValueExpirationDate = tvValueExpirationDate;
    this.tvValueExtensionDate = tvValueExtensionDate;
    this.tvValueName = tvValueName;
    this.tvValuePackageName = tvValuePackageName;
    this.tvValuePhone = tvValuePhone;
    this.tvValuePromotion = tvValuePromotion;
    this.tvValueResolution = tvValueResolution;
    this.tvValueTotal = tvValueTotal;
    this.tvValueTotalBottom = tvValueTotalBottom;
    this.tvValueTrialDuration = tvValueTrialDuration;
    this.tvValueUnitPrice = tvValueUnitPrice;
    this.tvValueUnitPriceAfterTrial = tvValueUnitPriceAfterTrial;
    this.viewLine = viewLine;
    this.viewTopNote = viewTopNote;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, which the covariant override
   * allows. Callers can then use ConstraintLayout methods on the result without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The inflater then has no parent from which to build
   * LayoutParams, so layout_* attributes on the layout's root element are not applied until the
   * view is added somewhere.
   */
  @NonNull
  public static FragmentPaymentWithVoucherConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build LayoutParams for the root. The view is
   * added to that parent only when attachToParent is true. If attachToParent is true, parent must
   * be non-null.
   */
  @NonNull
  public static FragmentPaymentWithVoucherConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, so it returns the inflated root
    // rather than the parent. Passing true would make inflate return the parent, and bind would
    // then search, and later cast, the wrong view.
    View root = inflater.inflate(R.layout.fragment_payment_with_voucher_confirm, parent, false);
    // Attaching is done here, outside the inflater, so the object handed to bind is always the
    // layout's own root. This step dereferences parent, so a null parent combined with true fails
    // at this line.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // while the inflated root is already attached to the parent.
    return bind(root);
  }

  /**
   * Also works on a hierarchy inflated elsewhere, as long as it contains every required id and its
   * root is a ConstraintLayout. Lookups go in declaration order, and the first missing id ends the
   * method with an exception, so a partly filled binding is never returned.
   */
  @NonNull
  public static FragmentPaymentWithVoucherConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup: each break jumps past the return
    // to the error path after the block. When that happens, id still holds the id that was just
    // tried.
    missingId: {
      // The order of lookups decides which id is reported. For example, if both imgBack and tvNote
      // are absent, the message names imgBack, because imgBack is checked earlier and the method
      // stops there.
      id = R.id.barrierBottom;
      // findChildViewById is generic, and Java casts its result when it is assigned to this local
      // variable. A view that exists at the id but has an incompatible class therefore throws
      // ClassCastException on this line, instead of taking the null branch.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrierTitle;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.id.btnPayment;
      // Any layout variant that defines this id must place a ButtonProgressView there, or the
      // implicit cast on assignment fails.
      ButtonProgressView btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ShapeableImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgIconApplyOffer;
      ImageView imgIconApplyOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgIconApplyOffer == null) {
        break missingId;
      }

      id = R.id.imgIconArrow;
      ImageView imgIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgIconArrow == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutChooseOffer;
      ConstraintLayout layoutChooseOffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseOffer == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.prgLoadingAddon;
      ProgressBar prgLoadingAddon = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingAddon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // A view with this id that is not a NestedScrollView throws ClassCastException here, before
      // any later lookup runs.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddonName;
      TextView tvAddonName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddonName == null) {
        break missingId;
      }

      id = R.id.tvContentConfirmPayment;
      TextView tvContentConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvContentConfirmPayment == null) {
        break missingId;
      }

      id = R.id.tvContentConfirmPaymentTrial;
      TextView tvContentConfirmPaymentTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvContentConfirmPaymentTrial == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNoteSubsOffer;
      TextView tvNoteSubsOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteSubsOffer == null) {
        break missingId;
      }

      id = R.id.tvNoteTrial;
      TextView tvNoteTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTrial == null) {
        break missingId;
      }

      id = R.id.tvNumberOffer;
      TextView tvNumberOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOffer == null) {
        break missingId;
      }

      id = R.id.tvTitleApplyOffer;
      TextView tvTitleApplyOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleApplyOffer == null) {
        break missingId;
      }

      id = R.id.tvTitleDuration;
      TextView tvTitleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDuration == null) {
        break missingId;
      }

      id = R.id.tvTitleEffectiveDate;
      TextView tvTitleEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tvTitleExpirationDate;
      TextView tvTitleExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvTitleExtensionDate;
      TextView tvTitleExtensionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExtensionDate == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvTitlePackageName;
      TextView tvTitlePackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePackageName == null) {
        break missingId;
      }

      id = R.id.tvTitlePhone;
      TextView tvTitlePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhone == null) {
        break missingId;
      }

      id = R.id.tvTitlePromotion;
      TextView tvTitlePromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePromotion == null) {
        break missingId;
      }

      id = R.id.tvTitleResolution;
      TextView tvTitleResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleResolution == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitleTotal;
      TextView tvTitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      id = R.id.tvTitleTotalBottom;
      TextView tvTitleTotalBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotalBottom == null) {
        break missingId;
      }

      id = R.id.tvTitleTrialDuration;
      TextView tvTitleTrialDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTrialDuration == null) {
        break missingId;
      }

      id = R.id.tvTitleUnitPrice;
      TextView tvTitleUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnitPrice == null) {
        break missingId;
      }

      id = R.id.tvTitleUnitPriceAfterTrial;
      TextView tvTitleUnitPriceAfterTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnitPriceAfterTrial == null) {
        break missingId;
      }

      id = R.id.tvValueDuration;
      TextView tvValueDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDuration == null) {
        break missingId;
      }

      id = R.id.tvValueEffectiveDate;
      TextView tvValueEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValueEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tvValueExpirationDate;
      TextView tvValueExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValueExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvValueExtensionDate;
      TextView tvValueExtensionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValueExtensionDate == null) {
        break missingId;
      }

      id = R.id.tvValueName;
      TextView tvValueName = ViewBindings.findChildViewById(rootView, id);
      if (tvValueName == null) {
        break missingId;
      }

      id = R.id.tvValuePackageName;
      TextView tvValuePackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePackageName == null) {
        break missingId;
      }

      id = R.id.tvValuePhone;
      TextView tvValuePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePhone == null) {
        break missingId;
      }

      id = R.id.tvValuePromotion;
      TextView tvValuePromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePromotion == null) {
        break missingId;
      }

      id = R.id.tvValueResolution;
      TextView tvValueResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvValueResolution == null) {
        break missingId;
      }

      id = R.id.tvValueTotal;
      TextView tvValueTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTotal == null) {
        break missingId;
      }

      id = R.id.tvValueTotalBottom;
      TextView tvValueTotalBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTotalBottom == null) {
        break missingId;
      }

      id = R.id.tvValueTrialDuration;
      TextView tvValueTrialDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTrialDuration == null) {
        break missingId;
      }

      id = R.id.tvValueUnitPrice;
      TextView tvValueUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUnitPrice == null) {
        break missingId;
      }

      id = R.id.tvValueUnitPriceAfterTrial;
      TextView tvValueUnitPriceAfterTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUnitPriceAfterTrial == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Because the target type is View, this lookup can only fail by returning null, never by a
      // class mismatch.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewTopNote;
      // This is the last lookup. Reaching the line after its check means every required view was
      // found and is non-null.
      View viewTopNote = ViewBindings.findChildViewById(rootView, id);
      if (viewTopNote == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A root of any other
      // class passes every lookup and then throws ClassCastException at this point rather than the
      // missing-view error.
      return new FragmentPaymentWithVoucherConfirmBinding((ConstraintLayout) rootView,
          barrierBottom, barrierTitle, btnPayment, imgBack, imgBanner, imgIconApplyOffer,
          imgIconArrow, layoutBottom, layoutChooseOffer, layoutContent, layoutToolbar, prgLoading,
          prgLoadingAddon, scrollView, tvAddonName, tvContentConfirmPayment,
          tvContentConfirmPaymentTrial, tvNote, tvNoteSubsOffer, tvNoteTrial, tvNumberOffer,
          tvTitleApplyOffer, tvTitleDuration, tvTitleEffectiveDate, tvTitleExpirationDate,
          tvTitleExtensionDate, tvTitleName, tvTitlePackageName, tvTitlePhone, tvTitlePromotion,
          tvTitleResolution, tvTitleToolbar, tvTitleTotal, tvTitleTotalBottom,
          tvTitleTrialDuration, tvTitleUnitPrice, tvTitleUnitPriceAfterTrial, tvValueDuration,
          tvValueEffectiveDate, tvValueExpirationDate, tvValueExtensionDate, tvValueName,
          tvValuePackageName, tvValuePhone, tvValuePromotion, tvValueResolution, tvValueTotal,
          tvValueTotalBottom, tvValueTrialDuration, tvValueUnitPrice, tvValueUnitPriceAfterTrial,
          viewLine, viewTopNote);
    }
    // The error path is reached only through a break, so id holds a real R.id value.
    // getResourceName turns that int into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers are not forced to catch it.
    // Because bind stops here, no binding object is created for a hierarchy that lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
