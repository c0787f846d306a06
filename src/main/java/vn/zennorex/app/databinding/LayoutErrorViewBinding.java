/*
 * Binds the views of an error-state card into typed fields, so callers can switch its sections and
 * read its texts, icons and buttons without id lookups. The root is a MaterialCardView, and it
 * appears twice: once through getRoot and once as the cardView field. inflate builds the layout
 * and passes the root to bind. bind checks twenty required children in a fixed order and throws on
 * the first one that is missing. Every guideline, icon, text and ConstraintLayout child is
 * required, so a layout that lacks any one of them cannot be bound at all.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.app_new.ui.views.LayoutProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class LayoutErrorViewBinding implements ViewBinding {
  /**
   * The card root; bind casts rootView to MaterialCardView, so the layout's top element must be
   * one.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnActionDisconnect;

  @NonNull
  public final ButtonProgressView btnActionEmptyLarge;

  /**
   * Not a looked-up child: bind fills it with the root itself, so cardView and getRoot() return
   * the same object, and a change made through either one affects the same card.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * A Guideline is a View, so findChildViewById returns it like any other child; it is still
   * required here even though it draws nothing.
   */
  @NonNull
  public final Guideline guidelineTopDisconnect;

  @NonNull
  public final Guideline guidelineTopEmpty;

  @NonNull
  public final Guideline guidelineTopEmptyLarge;

  @NonNull
  public final Guideline guidelineTopError;

  @NonNull
  public final ImageView imgIconDisconnect;

  @NonNull
  public final ImageView imgIconEmpty;

  @NonNull
  public final ImageView imgIconEmptyLarge;

  @NonNull
  public final ImageView imgIconError;

  @NonNull
  public final ConstraintLayout layoutDisconnect;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutEmptyLarge;

  @NonNull
  public final ConstraintLayout layoutError;

  /**
   * bind only checks that a view with this id exists and passes it on as this type; nothing else
   * is assumed about it.
   */
  @NonNull
  public final LayoutProgressView layoutProgressView;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyLarge;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final GlxTextViewRegular tvRetry;

  /**
   * Private, so instances come only from bind after every required lookup has succeeded; rootView
   * and cardView arrive as the same reference.
   */
  private LayoutErrorViewBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnActionDisconnect, @NonNull ButtonProgressView btnActionEmptyLarge,
      @NonNull MaterialCardView cardView, @NonNull Guideline guidelineTopDisconnect,
      @NonNull Guideline guidelineTopEmpty, @NonNull Guideline guidelineTopEmptyLarge,
      @NonNull Guideline guidelineTopError, @NonNull ImageView imgIconDisconnect,
      @NonNull ImageView imgIconEmpty, @NonNull ImageView imgIconEmptyLarge,
      @NonNull ImageView imgIconError, @NonNull ConstraintLayout layoutDisconnect,
      @NonNull ConstraintLayout layoutEmpty, @NonNull ConstraintLayout layoutEmptyLarge,
      @NonNull ConstraintLayout layoutError, @NonNull LayoutProgressView layoutProgressView,
      @NonNull TextView tvDisconnect, @NonNull TextView tvEmpty, @NonNull TextView tvEmptyLarge,
      @NonNull TextView tvError, @NonNull GlxTextViewRegular tvRetry) {
    this.rootView = rootView;
    this.btnActionDisconnect = btnActionDisconnect;
    this.btnActionEmptyLarge = btnActionEmptyLarge;
    this.cardView = cardView;
    this.guidelineTopDisconnect = guidelineTopDisconnect;
    this.guidelineTopEmpty = guidelineTopEmpty;
    this.guidelineTopEmptyLarge = guidelineTopEmptyLarge;
    this.guidelineTopError = guidelineTopError;
    this.imgIconDisconnect = imgIconDisconnect;
    this.imgIconEmpty = imgIconEmpty;
    this.imgIconEmptyLarge = imgIconEmptyLarge;
    this.imgIconError = imgIconError;
    this.layoutDisconnect = layoutDisconnect;
    this.layoutEmpty = layoutEmpty;
    this.layoutEmptyLarge = layoutEmptyLarge;
    this.layoutError = layoutError;
    this.layoutProgressView = layoutProgressView;
    this.tvDisconnect = tvDisconnect;
    this.tvEmpty = tvEmpty;
    this.tvEmptyLarge = tvEmptyLarge;
    this.tvError = tvError;
    this.tvRetry = tvRetry;
  }

  /**
   * Returns the card, which is also the object held in cardView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; without a parent, the root's layout attributes produce
   * no layout params until the caller adds the view somewhere.
   */
  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag hands attaching to the check below while still letting parent supply layout
    // params.
    View root = inflater.inflate(R.layout.layout_error_view, parent, false);
    // With attachToParent true, a null parent causes a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a layout missing a required child throws even though it
    // is already in the parent.
    return bind(root);
  }

  /**
   * Fails in one of two ways: with a NullPointerException naming the first missing id, or with a
   * ClassCastException if the root is not a MaterialCardView.
   */
  @NonNull
  public static LayoutErrorViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error.
    int id;
    // Lookups run in field order. For example, with both tvEmpty and tvRetry absent, id is left at
    // R.id.tvEmpty and only that name appears in the error.
    missingId: {
      id = R.id.btnActionDisconnect;
      Button btnActionDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDisconnect == null) {
        break missingId;
      }

      id = R.id.btnActionEmptyLarge;
      ButtonProgressView btnActionEmptyLarge = ViewBindings.findChildViewById(rootView, id);
      if (btnActionEmptyLarge == null) {
        break missingId;
      }

      // The card is the root, not a child, so there is no lookup or null check here and id keeps
      // its previous value; a root of another type fails here with a ClassCastException, before
      // the guideline lookups run.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.guidelineTopDisconnect;
      Guideline guidelineTopDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopDisconnect == null) {
        break missingId;
      }

      id = R.id.guidelineTopEmpty;
      Guideline guidelineTopEmpty = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopEmpty == null) {
        break missingId;
      }

      id = R.id.guidelineTopEmptyLarge;
      Guideline guidelineTopEmptyLarge = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopEmptyLarge == null) {
        break missingId;
      }

      id = R.id.guidelineTopError;
      Guideline guidelineTopError = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopError == null) {
        break missingId;
      }

      id = R.id.imgIconDisconnect;
      ImageView imgIconDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (imgIconDisconnect == null) {
        break missingId;
      }

      id = R.id.imgIconEmpty;
      ImageView imgIconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgIconEmpty == null) {
        break missingId;
      }

      id = R.id.imgIconEmptyLarge;
      ImageView imgIconEmptyLarge = ViewBindings.findChildViewById(rootView, id);
      if (imgIconEmptyLarge == null) {
        break missingId;
      }

      id = R.id.imgIconError;
      ImageView imgIconError = ViewBindings.findChildViewById(rootView, id);
      if (imgIconError == null) {
        break missingId;
      }

      id = R.id.layoutDisconnect;
      ConstraintLayout layoutDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisconnect == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutEmptyLarge;
      ConstraintLayout layoutEmptyLarge = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyLarge == null) {
        break missingId;
      }

      id = R.id.layoutError;
      ConstraintLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutProgressView;
      LayoutProgressView layoutProgressView = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressView == null) {
        break missingId;
      }

      id = R.id.tvDisconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyLarge;
      TextView tvEmptyLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLarge == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      GlxTextViewRegular tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // This cast repeats the one made for cardView on the same object, so the stored root and
      // cardView are identical.
      return new LayoutErrorViewBinding((MaterialCardView) rootView, btnActionDisconnect,
          btnActionEmptyLarge, cardView, guidelineTopDisconnect, guidelineTopEmpty,
          guidelineTopEmptyLarge, guidelineTopError, imgIconDisconnect, imgIconEmpty,
          imgIconEmptyLarge, imgIconError, layoutDisconnect, layoutEmpty, layoutEmptyLarge,
          layoutError, layoutProgressView, tvDisconnect, tvEmpty, tvEmptyLarge, tvError, tvRetry);
    }
    // getResourceName turns the numeric id into its package:id/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so no half-filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
