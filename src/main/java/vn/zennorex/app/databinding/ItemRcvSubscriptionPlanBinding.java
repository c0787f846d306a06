/*
 * Binds the item_rcv_subscription_plan layout: a ConstraintLayout root containing a card, two info
 * containers, an inner layoutMain, four text views and a center line view. inflate builds the tree
 * and hands it to bind. bind looks up nine views in a fixed order, treats the root itself as
 * layoutRoot, and stops at the first absent id. rootView and layoutRoot are the same object, while
 * layoutMain is a separate ConstraintLayout found by id.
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

public final class ItemRcvSubscriptionPlanBinding implements ViewBinding {
  /**
   * The same object as layoutRoot; getRoot returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout layoutInfoEnd;

  @NonNull
  public final ConstraintLayout layoutInfoStart;

  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * An alias of the root, set from a cast of the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTrialInfo;

  /**
   * Plain View type: bind accepts any view that carries this id.
   */
  @NonNull
  public final View viewLineCenter;

  private ItemRcvSubscriptionPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull LinearLayout layoutInfoEnd,
      @NonNull ConstraintLayout layoutInfoStart, @NonNull ConstraintLayout layoutMain,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvLabel,
      @NonNull TextView tvPackageName, @NonNull TextView tvPrice, @NonNull TextView tvTrialInfo,
      @NonNull View viewLineCenter) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutInfoEnd = layoutInfoEnd;
    this.layoutInfoStart = layoutInfoStart;
    this.layoutMain = layoutMain;
    this.layoutRoot = layoutRoot;
    this.tvLabel = tvLabel;
    this.tvPackageName = tvPackageName;
    this.tvPrice = tvPrice;
    this.tvTrialInfo = tvTrialInfo;
    this.viewLineCenter = viewLineCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. The root is attached
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rcv_subscription_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvSubscriptionPlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // For typed lookups like this one, a view with the id but a different class throws
      // ClassCastException at the assignment instead of taking the missing-view path.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layoutInfoEnd;
      LinearLayout layoutInfoEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoEnd == null) {
        break missingId;
      }

      id = R.id.layoutInfoStart;
      ConstraintLayout layoutInfoStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoStart == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // The root cast sits between layoutMain and tvLabel, so a non-ConstraintLayout root throws
      // ClassCastException before any text view is checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTrialInfo;
      TextView tvTrialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialInfo == null) {
        break missingId;
      }

      id = R.id.viewLineCenter;
      View viewLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCenter == null) {
        break missingId;
      }

      // Arguments follow constructor order, with the root passed twice: once cast as rootView and
      // once as layoutRoot.
      return new ItemRcvSubscriptionPlanBinding((ConstraintLayout) rootView, cardView,
          layoutInfoEnd, layoutInfoStart, layoutMain, layoutRoot, tvLabel, tvPackageName, tvPrice,
          tvTrialInfo, viewLineCenter);
    }
    // If tvPrice is the first absent view, id is R.id.tvPrice here and the message ends in
    // id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
