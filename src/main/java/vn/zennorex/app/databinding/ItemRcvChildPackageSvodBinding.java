/*
 * Binds the item_rcv_child_package_svod layout, a ConstraintLayout root holding a MaterialCardView
 * and five text views for label, length, price, old price and discount. The inflate overloads
 * inflate the layout detached and then call bind. bind resolves each child in order and either
 * builds the instance or throws with the name of the first missing ID. The root is also exposed as
 * layoutMain.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import vn.zennorex.app.R;

/**
 * View binding for item_rcv_child_package_svod.
 */
public final class ItemRcvChildPackageSvodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by ID like the text views, so the card is a descendant of the root rather than the
   * root itself.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemRcvChildPackageSvodBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardView, @NonNull ConstraintLayout layoutMain, @NonNull TextView tvDiscount, @NonNull TextView tvLabel, @NonNull TextView tvLength, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutMain = layoutMain;
    this.tvDiscount = tvDiscount;
    this.tvLabel = tvLabel;
    this.tvLength = tvLength;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvChildPackageSvodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvChildPackageSvodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rcv_child_package_svod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvChildPackageSvodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is checked first, so a layout missing both the card and a text view reports the
      // card's ID.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and passed twice, as rootView and as layoutMain; the
      // card and text views follow in the order the constructor expects.
      return new ItemRcvChildPackageSvodBinding((ConstraintLayout) rootView, cardView, (ConstraintLayout) rootView, tvDiscount, tvLabel, tvLength, tvOldPrice, tvPrice);
    }
    // Converts the last searched ID into its resource name so the exception identifies which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
