/*
 * Holds typed references to the views of the item_rcv_choose_addon layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind, which finds each required child by id and passes them to the private constructor; bind
 * can also be called on a root inflated elsewhere. The root ConstraintLayout doubles as
 * layoutMain, so both fields point at the same object. A missing child stops construction with an
 * exception naming that child's resource id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ticket.TicketView;

public final class ItemRcvChooseAddonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApplyAddon;

  @NonNull
  public final Guideline guidelineLayout;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutInformation;

  /**
   * Same object as rootView: bind casts the root to fill it rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TicketView ticketView;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTitle;

  private ItemRcvChooseAddonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApplyAddon, @NonNull Guideline guidelineLayout,
      @NonNull ImageView imgIcon, @NonNull LinearLayout layoutInformation,
      @NonNull ConstraintLayout layoutMain, @NonNull TicketView ticketView,
      @NonNull TextView tvQuantity, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApplyAddon = btnApplyAddon;
    this.guidelineLayout = guidelineLayout;
    this.imgIcon = imgIcon;
    this.layoutInformation = layoutInformation;
    this.layoutMain = layoutMain;
    this.ticketView = ticketView;
    this.tvQuantity = tvQuantity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvChooseAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the inflater only uses parent for layout parameters,
   * then adds the root itself when asked; attachToParent true therefore needs a non-null parent,
   * since addView is called on it.
   */
  @NonNull
  public static ItemRcvChooseAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rcv_choose_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvChooseAddonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup so that, on the first null result, the break leaves id
    // naming the missing view. For example, if btnApplyAddon and guidelineLayout are found but
    // imgIcon is not, id still holds R.id.imgIcon and the message below names that resource.
    missingId: {
      id = R.id.btnApplyAddon;
      TextView btnApplyAddon = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyAddon == null) {
        break missingId;
      }

      id = R.id.guidelineLayout;
      Guideline guidelineLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLayout == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layoutInformation;
      LinearLayout layoutInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformation == null) {
        break missingId;
      }

      // Not looked up: the root itself is used, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException rather than the missing-view message.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.ticketView;
      TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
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

      return new ItemRcvChooseAddonBinding((ConstraintLayout) rootView, btnApplyAddon,
          guidelineLayout, imgIcon, layoutInformation, layoutMain, ticketView, tvQuantity, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
