/*
 * Binds the category-selection screen, whose root is a StatefulLayout, to typed fields for the
 * views its code uses by id. The inflate overloads build the tree from
 * R.layout.fragment_select_category and pass it to bind, which walks the ids in a fixed order.
 * Most lookups are required and abort with a NullPointerException naming the missing id. Five
 * lookups are optional and may leave their field null: imgBack, imgLogoToolbar, ivLogo,
 * layoutToolbar and svH, so code using them must check for null first. The root view fills both
 * rootView and sfLoadding, so they refer to the same object.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.lite.customview.FlowLayout;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.StatefulLayout;

public final class FragmentSelectCategoryBinding implements ViewBinding {
  /**
   * This is the same object as sfLoadding. getRoot returns it typed as StatefulLayout, so callers
   * need no cast.
   */
  @NonNull
  private final StatefulLayout rootView;

  @NonNull
  public final ButtonProgressView btnNext;

  @NonNull
  public final FlowLayout chip;

  @NonNull
  public final Guideline g1;

  @NonNull
  public final Guideline g10;

  @NonNull
  public final Guideline g7;

  @NonNull
  public final Guideline g8;

  @NonNull
  public final Guideline g9;

  @Nullable
  public final ImageView imgBack;

  @Nullable
  public final ImageView imgLogoToolbar;

  @Nullable
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutContent;

  @Nullable
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final StatefulLayout sfLoadding;

  @Nullable
  public final HorizontalScrollView svH;

  @NonNull
  public final GlxTextViewBold tv1;

  @NonNull
  public final GlxTextViewBold tvCoTrang;

  @NonNull
  public final GlxTextViewBold tvGiaDinh;

  @NonNull
  public final GlxTextViewBold tvHai;

  @NonNull
  public final GlxTextViewBold tvHanhDong;

  @NonNull
  public final GlxTextViewBold tvKiemHiep;

  @NonNull
  public final GlxTextViewBold tvKinhDi;

  @NonNull
  public final GlxTextViewBold tvLangMan;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies bind. Callers must cast
   * before using type-specific methods.
   */
  @NonNull
  public final View tvSkip;

  @NonNull
  public final GlxTextViewBold tvTaiLieu;

  @NonNull
  public final GlxTextViewBold tvTamLy;

  @NonNull
  public final GlxTextViewBold tvVietnam;

  @NonNull
  public final GlxTextViewRegular tvdes;

  private FragmentSelectCategoryBinding(@NonNull StatefulLayout rootView,
      @NonNull ButtonProgressView btnNext, @NonNull FlowLayout chip, @NonNull Guideline g1,
      @NonNull Guideline g10, @NonNull Guideline g7, @NonNull Guideline g8, @NonNull Guideline g9,
      @Nullable ImageView imgBack, @Nullable ImageView imgLogoToolbar, @Nullable ImageView ivLogo,
      @NonNull ConstraintLayout layoutContent, @Nullable RelativeLayout layoutToolbar,
      @NonNull StatefulLayout sfLoadding, @Nullable HorizontalScrollView svH,
      @NonNull GlxTextViewBold tv1, @NonNull GlxTextViewBold tvCoTrang,
      @NonNull GlxTextViewBold tvGiaDinh, @NonNull GlxTextViewBold tvHai,
      @NonNull GlxTextViewBold tvHanhDong, @NonNull GlxTextViewBold tvKiemHiep,
      @NonNull GlxTextViewBold tvKinhDi, @NonNull GlxTextViewBold tvLangMan, @NonNull View tvSkip,
      @NonNull GlxTextViewBold tvTaiLieu, @NonNull GlxTextViewBold tvTamLy,
      @NonNull GlxTextViewBold tvVietnam, @NonNull GlxTextViewRegular tvdes) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.chip = chip;
    this.g1 = g1;
    this.g10 = g10;
    this.g7 = g7;
    this.g8 = g8;
    this.g9 = g9;
    this.imgBack = imgBack;
    this.imgLogoToolbar = imgLogoToolbar;
    this.ivLogo = ivLogo;
    this.layoutContent = layoutContent;
    this.layoutToolbar = layoutToolbar;
    this.sfLoadding = sfLoadding;
    this.svH = svH;
    this.tv1 = tv1;
    this.tvCoTrang = tvCoTrang;
    this.tvGiaDinh = tvGiaDinh;
    this.tvHai = tvHai;
    this.tvHanhDong = tvHanhDong;
    this.tvKiemHiep = tvKiemHiep;
    this.tvKinhDi = tvKinhDi;
    this.tvLangMan = tvLangMan;
    this.tvSkip = tvSkip;
    this.tvTaiLieu = tvTaiLieu;
    this.tvTamLy = tvTamLy;
    this.tvVietnam = tvVietnam;
    this.tvdes = tvdes;
  }

  @Override
  @NonNull
  public StatefulLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from its layout_ attributes and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply LayoutParams. Attaching happens
    // separately below, so bind receives the inflated StatefulLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_select_category, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for reporting: the first absent required id, counted from btnNext down to
      // tvdes, is the one named in the exception.
      id = R.id.btnNext;
      ButtonProgressView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chip;
      FlowLayout chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.g1;
      Guideline g1 = ViewBindings.findChildViewById(rootView, id);
      if (g1 == null) {
        break missingId;
      }

      id = R.id.g10;
      Guideline g10 = ViewBindings.findChildViewById(rootView, id);
      if (g10 == null) {
        break missingId;
      }

      id = R.id.g7;
      Guideline g7 = ViewBindings.findChildViewById(rootView, id);
      if (g7 == null) {
        break missingId;
      }

      id = R.id.g8;
      Guideline g8 = ViewBindings.findChildViewById(rootView, id);
      if (g8 == null) {
        break missingId;
      }

      id = R.id.g9;
      Guideline g9 = ViewBindings.findChildViewById(rootView, id);
      if (g9 == null) {
        break missingId;
      }

      // Optional views: not present in every layout variant.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, R.id.imgBack);

      // The optional lookups never assign id and never break. A missing optional view therefore
      // never throws, and a later failure still reports the required id set just before it.
      ImageView imgLogoToolbar = ViewBindings.findChildViewById(rootView, R.id.imgLogoToolbar);

      ImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, R.id.layoutToolbar);

      // findChildViewById searches only beneath the root, so the root is cast rather than looked
      // up. A root of another class throws ClassCastException here.
      StatefulLayout sfLoadding = (StatefulLayout) rootView;

      HorizontalScrollView svH = ViewBindings.findChildViewById(rootView, R.id.svH);

      id = R.id.tv1;
      GlxTextViewBold tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvCoTrang;
      GlxTextViewBold tvCoTrang = ViewBindings.findChildViewById(rootView, id);
      if (tvCoTrang == null) {
        break missingId;
      }

      id = R.id.tvGiaDinh;
      GlxTextViewBold tvGiaDinh = ViewBindings.findChildViewById(rootView, id);
      if (tvGiaDinh == null) {
        break missingId;
      }

      id = R.id.tvHai;
      GlxTextViewBold tvHai = ViewBindings.findChildViewById(rootView, id);
      if (tvHai == null) {
        break missingId;
      }

      id = R.id.tvHanhDong;
      GlxTextViewBold tvHanhDong = ViewBindings.findChildViewById(rootView, id);
      if (tvHanhDong == null) {
        break missingId;
      }

      id = R.id.tvKiemHiep;
      GlxTextViewBold tvKiemHiep = ViewBindings.findChildViewById(rootView, id);
      if (tvKiemHiep == null) {
        break missingId;
      }

      id = R.id.tvKinhDi;
      GlxTextViewBold tvKinhDi = ViewBindings.findChildViewById(rootView, id);
      if (tvKinhDi == null) {
        break missingId;
      }

      id = R.id.tvLangMan;
      GlxTextViewBold tvLangMan = ViewBindings.findChildViewById(rootView, id);
      if (tvLangMan == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      // tvSkip is checked like the other required views even though it is typed as a plain View.
      View tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTaiLieu;
      GlxTextViewBold tvTaiLieu = ViewBindings.findChildViewById(rootView, id);
      if (tvTaiLieu == null) {
        break missingId;
      }

      id = R.id.tvTamLy;
      GlxTextViewBold tvTamLy = ViewBindings.findChildViewById(rootView, id);
      if (tvTamLy == null) {
        break missingId;
      }

      id = R.id.tvVietnam;
      GlxTextViewBold tvVietnam = ViewBindings.findChildViewById(rootView, id);
      if (tvVietnam == null) {
        break missingId;
      }

      id = R.id.tvdes;
      GlxTextViewRegular tvdes = ViewBindings.findChildViewById(rootView, id);
      if (tvdes == null) {
        break missingId;
      }

      // Reached only after every required lookup returned a view; the optional fields may still be
      // null.
      return new FragmentSelectCategoryBinding((StatefulLayout) rootView, btnNext, chip, g1, g10,
          g7, g8, g9, imgBack, imgLogoToolbar, ivLogo, layoutContent, layoutToolbar, sfLoadding,
          svH, tv1, tvCoTrang, tvGiaDinh, tvHai, tvHanhDong, tvKiemHiep, tvKinhDi, tvLangMan, tvSkip,
          tvTaiLieu, tvTamLy, tvVietnam, tvdes);
    }
    // id holds the missing required id, and getResourceName turns it into a package:type/entry
    // name. A missing tvdes, for instance, gives a message ending in :id/tvdes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
