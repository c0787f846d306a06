/*
 * Ties the views of the dialog_gift_lucky_money layout to typed, non-null fields so callers can
 * reach them without their own id lookups. Both inflate overloads build the view tree and pass it
 * to bind, which looks up nine required children by id and builds the binding only if every lookup
 * succeeds; otherwise it throws, naming the first missing id. The instance then gives access to
 * the views through its final fields and getRoot.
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

public final class DialogGiftLuckyMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnClose;

  @NonNull
  public final ShapeableImageView imgBanner;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Found by an id lookup under rootView rather than by casting rootView, so bind fails when the
   * layout has no view with this id.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only instances come from bind, which has already checked that every argument
   * is non-null.
   */
  private DialogGiftLuckyMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnClose, @NonNull ShapeableImageView imgBanner,
      @NonNull ImageView imgClose, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout llBottomButton,
      @NonNull TextView tvNote, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgBanner = imgBanner;
    this.imgClose = imgClose;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.llBottomButton = llBottomButton;
    this.tvNote = tvNote;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the parent only
    // supplies layout params and the explicit addView below does the attaching; attachToParent
    // true therefore needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_gift_lucky_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftLuckyMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if imgClose and tvNote were both
      // absent, id would still hold R.id.imgClose when the block is left, and only that name is
      // reported.
      id = R.id.btnClose;
      ButtonProgressView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ShapeableImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.llBottomButton;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new DialogGiftLuckyMoneyBinding((ConstraintLayout) rootView, btnClose, imgBanner,
          imgClose, layoutContent, layoutRoot, llBottomButton, tvNote, tvSubTitle, tvTitle);
    }
    // The block is left only through a break, so id here is the one whose lookup returned null,
    // and getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
