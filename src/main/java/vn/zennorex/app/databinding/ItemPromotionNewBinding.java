/*
 * Holds direct references to the views of the item_promotion_new layout so a caller can fill one
 * promotion row without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by ID and either returns a fully populated instance
 * or throws, naming the first ID it could not find. The root is stored twice, as rootView and as
 * layoutMain, because bind passes the same cast ConstraintLayout for both.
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

import vn.zennorex.app.R;

/**
 * View binding for item_promotion_new.
 */
public final class ItemPromotionNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIconAddon;

  @NonNull
  public final LinearLayout layoutInformation;

  /**
   * The same object as rootView: bind hands over the cast root here and never looks this view up
   * by ID.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvExpiredDate;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseNow;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null.
   */
  private ItemPromotionNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIconAddon, @NonNull LinearLayout layoutInformation, @NonNull ConstraintLayout layoutMain, @NonNull TextView tvExpiredDate, @NonNull TextView tvHeader, @NonNull TextView tvQuantity, @NonNull TextView tvTitle, @NonNull TextView tvUseNow) {
    this.rootView = rootView;
    this.imgIconAddon = imgIconAddon;
    this.layoutInformation = layoutInformation;
    this.layoutMain = layoutMain;
    this.tvExpiredDate = tvExpiredDate;
    this.tvHeader = tvHeader;
    this.tvQuantity = tvQuantity;
    this.tvTitle = tvTitle;
    this.tvUseNow = tvUseNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the item root itself rather
    // than the parent; attaching, when asked for, is done by the separate addView below.
    View root = inflater.inflate(R.layout.item_promotion_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID just
    // searched. The code after the block can therefore report exactly which view is absent, and
    // because the lookups run in a fixed order only the first missing one is reported.
    missingId: {
      id = R.id.imgIconAddon;
      ImageView imgIconAddon = ViewBindings.findChildViewById(rootView, id);
      if (imgIconAddon == null) {
        break missingId;
      }

      id = R.id.layoutInformation;
      LinearLayout layoutInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformation == null) {
        break missingId;
      }

      id = R.id.tvExpiredDate;
      TextView tvExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUseNow;
      TextView tvUseNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUseNow == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ItemPromotionNewBinding((ConstraintLayout) rootView, imgIconAddon, layoutInformation, (ConstraintLayout) rootView, tvExpiredDate, tvHeader, tvQuantity, tvTitle, tvUseNow);
    }
    // Turns the numeric ID into its package:type/name form, so an absent tvTitle yields a message
    // ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
