/*
 * Binds floating_campaign, whose root is a CardView, and gives typed access to its two constraint
 * layouts, its close image, its text and a plain view. bind finds the child views by id in a fixed
 * order and takes the card directly from the root. It builds the instance only when every lookup
 * succeeds; otherwise it throws, naming the first missing id.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class FloatingCampaignBinding implements ViewBinding {
  /**
   * The same object as cvMatBiec, since both are set from the root passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout ctlCustomToast;

  @NonNull
  public final ConstraintLayout ctlFloating;

  @NonNull
  public final CardView cvMatBiec;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView txtMatBiec;

  @NonNull
  public final View view4;

  private FloatingCampaignBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout ctlCustomToast, @NonNull ConstraintLayout ctlFloating,
      @NonNull CardView cvMatBiec, @NonNull ImageView imvClose, @NonNull TextView txtMatBiec,
      @NonNull View view4) {
    this.rootView = rootView;
    this.ctlCustomToast = ctlCustomToast;
    this.ctlFloating = ctlFloating;
    this.cvMatBiec = cvMatBiec;
    this.imvClose = imvClose;
    this.txtMatBiec = txtMatBiec;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.floating_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingCampaignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctlCustomToast;
      ConstraintLayout ctlCustomToast = ViewBindings.findChildViewById(rootView, id);
      if (ctlCustomToast == null) {
        break missingId;
      }

      id = R.id.ctlFloating;
      ConstraintLayout ctlFloating = ViewBindings.findChildViewById(rootView, id);
      if (ctlFloating == null) {
        break missingId;
      }

      // The card is the root itself, and findChildViewById searches only below the root, so the
      // card is cast instead of looked up. id is not changed here, so the card never appears in a
      // missing-view message.
      CardView cvMatBiec = (CardView) rootView;

      id = R.id.imvClose;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.txtMatBiec;
      TextView txtMatBiec = ViewBindings.findChildViewById(rootView, id);
      if (txtMatBiec == null) {
        break missingId;
      }

      id = R.id.view4;
      // Declared as a plain View, so any view class that carries this id is accepted.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new FloatingCampaignBinding((CardView) rootView, ctlCustomToast, ctlFloating,
          cvMatBiec, imvClose, txtMatBiec, view4);
    }
    // For example, with both constraint layouts present but imvClose missing, id holds
    // R.id.imvClose here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
