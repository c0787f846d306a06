/*
 * Binds the dialog_trial_offer layout to fifteen typed fields. Fourteen of them are found among
 * the root's descendants, and one is the root itself. Both inflate overloads inflate the layout
 * and then delegate to bind, which checks each child in a fixed order and calls the private
 * constructor only when all are present. A missing child stops binding with an exception naming
 * its resource, so every field of a built binding is non-null. The root must be a
 * ConstraintLayout; getRoot returns it for attaching to a dialog or container.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

public final class DialogTrialOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnCancel;

  @NonNull
  public final ButtonProgressView btnConfirm;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ShapeableImageView imgBanner;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutContent1;

  @NonNull
  public final LinearLayout layoutContent2;

  @NonNull
  public final LinearLayout layoutContent3;

  @NonNull
  public final LinearLayout layoutContent4;

  @NonNull
  public final LinearLayout layoutContent5;

  /**
   * Refers to the same object as rootView; bind assigns it by casting the root rather than by
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget class placed under this ID satisfies the lookup.
   */
  @NonNull
  public final View viewMarginBottom;

  /**
   * Private so that only bind, after verifying every view, can create an instance; the constructor
   * just stores references.
   */
  private DialogTrialOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnCancel, @NonNull ButtonProgressView btnConfirm,
      @NonNull ImageView imgBack, @NonNull ShapeableImageView imgBanner,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutContent1,
      @NonNull LinearLayout layoutContent2, @NonNull LinearLayout layoutContent3,
      @NonNull LinearLayout layoutContent4, @NonNull LinearLayout layoutContent5,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvCancel,
      @NonNull TextView tvSubContent, @NonNull TextView tvTitle, @NonNull View viewMarginBottom) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imgBack = imgBack;
    this.imgBanner = imgBanner;
    this.layoutContent = layoutContent;
    this.layoutContent1 = layoutContent1;
    this.layoutContent2 = layoutContent2;
    this.layoutContent3 = layoutContent3;
    this.layoutContent4 = layoutContent4;
    this.layoutContent5 = layoutContent5;
    this.layoutRoot = layoutRoot;
    this.tvCancel = tvCancel;
    this.tvSubContent = tvSubContent;
    this.tvTitle = tvTitle;
    this.viewMarginBottom = viewMarginBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied, and the caller
   * must add the returned root to a container itself.
   */
  @NonNull
  public static DialogTrialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params; attaching happens in the next step, so
    // this call always returns the inflated root.
    View root = inflater.inflate(R.layout.dialog_trial_offer, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrialOfferBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block to the error code after it, with id left at the
    // ID that failed.
    missingId: {
      id = R.id.btnCancel;
      // Lookups start at the root's children, and the found view is cast by assignment, so a view
      // of another class under this ID throws ClassCastException rather than the missing-view
      // error.
      ButtonProgressView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ButtonProgressView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutContent1;
      LinearLayout layoutContent1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent1 == null) {
        break missingId;
      }

      id = R.id.layoutContent2;
      LinearLayout layoutContent2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent2 == null) {
        break missingId;
      }

      id = R.id.layoutContent3;
      LinearLayout layoutContent3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent3 == null) {
        break missingId;
      }

      id = R.id.layoutContent4;
      LinearLayout layoutContent4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent4 == null) {
        break missingId;
      }

      id = R.id.layoutContent5;
      LinearLayout layoutContent5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent5 == null) {
        break missingId;
      }

      // layoutRoot is the root cast to ConstraintLayout, not a searched child, so it is identical
      // to getRoot(). This step can only fail with ClassCastException. Because id is not changed
      // here, a later missing child still reports its own ID.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSubContent;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewMarginBottom;
      View viewMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewMarginBottom == null) {
        break missingId;
      }

      // The root is cast a second time here; since layoutRoot came from the same cast, both
      // constructor arguments are the same view.
      return new DialogTrialOfferBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, imgBack,
          imgBanner, layoutContent, layoutContent1, layoutContent2, layoutContent3, layoutContent4,
          layoutContent5, layoutRoot, tvCancel, tvSubContent, tvTitle, viewMarginBottom);
    }
    // getResourceName converts the failed numeric ID into its package:type/entry form; for
    // example, a missing tvTitle yields a name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
