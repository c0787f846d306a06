/*
 * Binds the promotion code detail dialog layout, R.layout.dialog_promotion_code_detail, to typed
 * fields. These are a toolbar with its title, a ticket view, title and content texts, an
 * information container, a confirm button and three guidelines. inflate builds the view tree and
 * passes its root to bind, which looks up all eleven views by id in field order. The first missing
 * view stops the lookups and raises a NullPointerException with its resource name. Otherwise the
 * private constructor stores them all, so every field is non-null.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.app_new.ui.views.ticket.TicketView;

public final class DialogPromotionCodeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnConfirm;

  /**
   * The guidelines are required here, unlike in the mini game binding. A layout that drops one
   * makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineLayout;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LinearLayout layoutInformation;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TicketView ticketView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup returned a view, so none of these arguments
   * is null.
   */
  private DialogPromotionCodeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnConfirm, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineLayout, @NonNull Guideline guidelineStart,
      @NonNull LinearLayout layoutInformation, @NonNull ConstraintLayout layoutRoot,
      @NonNull TicketView ticketView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLayout = guidelineLayout;
    this.guidelineStart = guidelineStart;
    this.layoutInformation = layoutInformation;
    this.layoutRoot = layoutRoot;
    this.ticketView = ticketView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionCodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned for bind. The parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.dialog_promotion_code_detail, parent, false);
    // Attaches only when asked, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionCodeDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception names the first missing view.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id set to that view.
    missingId: {
      id = R.id.btnConfirm;
      ButtonProgressView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineLayout;
      Guideline guidelineLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLayout == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.layoutInformation;
      LinearLayout layoutInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformation == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.ticketView;
      TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id is toolbar_title while the field is toolbarTitle. This is the only lookup in this
      // file whose id differs from its field name, so renaming either side must keep them paired.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root for getRoot. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogPromotionCodeDetailBinding((ConstraintLayout) rootView, btnConfirm,
          guidelineEnd, guidelineLayout, guidelineStart, layoutInformation, layoutRoot, ticketView,
          toolbar, toolbarTitle, tvContent, tvTitle);
    }
    // getResourceName turns the int id into a readable name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
