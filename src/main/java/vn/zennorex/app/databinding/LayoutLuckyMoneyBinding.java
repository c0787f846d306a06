/*
 * Binds the views of the lucky-money layout into typed fields: six children must exist and two may
 * be absent. inflate creates the layout and passes its root to bind. bind looks up each required
 * child in order and throws on the first missing id, while it fetches the two optional children
 * without any check, so they may be null. The root ConstraintLayout is exposed both through
 * getRoot and as layoutMain.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

public final class LayoutLuckyMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnOpenLuckyMoney;

  @NonNull
  public final MaterialButton btnShareFacebook;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Null when the bound layout has no view with this id, so callers must check it before each use.
   */
  @Nullable
  public final Guideline guidelineTopBolder;

  /**
   * Typed as a plain View, so any view class under this id is accepted; it is null when no such
   * view exists.
   */
  @Nullable
  public final View imgBolderLuckyMoney;

  @NonNull
  public final ImageView imgLuckyMoney;

  /**
   * The same object as the root; bind fills it from rootView instead of doing a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvMessageButton;

  @NonNull
  public final TextView tvSubContent;

  private LayoutLuckyMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnOpenLuckyMoney, @NonNull MaterialButton btnShareFacebook,
      @NonNull Guideline guidelineTop, @Nullable Guideline guidelineTopBolder,
      @Nullable View imgBolderLuckyMoney, @NonNull ImageView imgLuckyMoney,
      @NonNull ConstraintLayout layoutMain, @NonNull TextView tvMessageButton,
      @NonNull TextView tvSubContent) {
    this.rootView = rootView;
    this.btnOpenLuckyMoney = btnOpenLuckyMoney;
    this.btnShareFacebook = btnShareFacebook;
    this.guidelineTop = guidelineTop;
    this.guidelineTopBolder = guidelineTopBolder;
    this.imgBolderLuckyMoney = imgBolderLuckyMoney;
    this.imgLuckyMoney = imgLuckyMoney;
    this.layoutMain = layoutMain;
    this.tvMessageButton = tvMessageButton;
    this.tvSubContent = tvSubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the check below, and a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_lucky_money, parent, false);
    // With attachToParent true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckyMoneyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error.
    int id;
    // Lookups run in field order. For example, with btnShareFacebook and tvSubContent both absent,
    // id is left at R.id.btnShareFacebook, and that is the only name reported.
    missingId: {
      id = R.id.btnOpenLuckyMoney;
      ButtonProgressView btnOpenLuckyMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLuckyMoney == null) {
        break missingId;
      }

      id = R.id.btnShareFacebook;
      MaterialButton btnShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnShareFacebook == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // Optional views: not present in every layout variant
      Guideline guidelineTopBolder = ViewBindings.findChildViewById(rootView, R.id.guidelineTopBolder);

      // These two lookups pass their ids directly without storing them in id, so a null result
      // never breaks out of the block and never changes which id a later failure reports.
      View imgBolderLuckyMoney = ViewBindings.findChildViewById(rootView, R.id.imgBolderLuckyMoney);

      id = R.id.imgLuckyMoney;
      ImageView imgLuckyMoney = ViewBindings.findChildViewById(rootView, id);
      if (imgLuckyMoney == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view; a root that is not a ConstraintLayout
      // fails here with a ClassCastException, before the last two required lookups run.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.tvMessageButton;
      TextView tvMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageButton == null) {
        break missingId;
      }

      id = R.id.tvSubContent;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      // The second cast targets the same object as layoutMain, so getRoot() and layoutMain refer
      // to one view.
      return new LayoutLuckyMoneyBinding((ConstraintLayout) rootView, btnOpenLuckyMoney,
          btnShareFacebook, guidelineTop, guidelineTopBolder, imgBolderLuckyMoney, imgLuckyMoney,
          layoutMain, tvMessageButton, tvSubContent);
    }
    // getResourceName gives the package:id/entry form of the last required id tried, for example
    // one ending in id/tvSubContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
