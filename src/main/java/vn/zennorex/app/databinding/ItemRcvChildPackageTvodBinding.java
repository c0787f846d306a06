/*
 * Binds the item_rcv_child_package_tvod layout, a ConstraintLayout root holding a
 * MaterialCardView, two LinearLayout sections and four text views for label, name, price and
 * regulations text. The inflate overloads inflate the layout detached, attach it to the parent
 * only when asked, and then call bind. bind looks up the seven children in a fixed order and
 * throws at the first missing one. The root is reused as layoutMain.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import vn.zennorex.app.R;

/**
 * View binding for item_rcv_child_package_tvod.
 */
public final class ItemRcvChildPackageTvodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutFooter;

  /**
   * The same object as rootView: bind passes the cast root and never looks it up by ID.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRegulationsService;

  private ItemRcvChildPackageTvodBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardView, @NonNull LinearLayout layoutDescription, @NonNull LinearLayout layoutFooter, @NonNull ConstraintLayout layoutMain, @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvRegulationsService) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutDescription = layoutDescription;
    this.layoutFooter = layoutFooter;
    this.layoutMain = layoutMain;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRegulationsService = tvRegulationsService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvChildPackageTvodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvChildPackageTvodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply, while false keeps the inflated item as the
    // return value instead of the parent.
    View root = inflater.inflate(R.layout.item_rcv_child_package_tvod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvChildPackageTvodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks is cardView, layoutDescription, layoutFooter, tvLabel, tvName, tvPrice,
      // tvRegulationsService. The exception names the earliest one absent, and later ones are not
      // examined.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRegulationsService;
      TextView tvRegulationsService = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulationsService == null) {
        break missingId;
      }

      // Constructor order: root, card, the two LinearLayouts, the root again as layoutMain, then
      // the four text views.
      return new ItemRcvChildPackageTvodBinding((ConstraintLayout) rootView, cardView, layoutDescription, layoutFooter, (ConstraintLayout) rootView, tvLabel, tvName, tvPrice, tvRegulationsService);
    }
    // id holds the value of the failed lookup; getResourceName makes it readable in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
