/*
 * Binds the custom toast layout, whose LinearLayout root contains a MaterialCardView, a start
 * icon, a message TextView and a ShapeableImageView background. bind looks up the card, icon,
 * message and background in that order. It treats layoutMain as the root itself, so getRoot and
 * layoutMain return the same object. Either inflate path ends in bind, and any absent child stops
 * construction with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;

public final class LayoutToastCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imgIconStart;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ShapeableImageView viewBackground;

  private LayoutToastCustomViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imgIconStart,
      @NonNull LinearLayout layoutMain, @NonNull TextView tvMessage,
      @NonNull ShapeableImageView viewBackground) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgIconStart = imgIconStart;
    this.layoutMain = layoutMain;
    this.tvMessage = tvMessage;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the toast view is built standalone and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The root is added to it solely by
    // the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toast_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastCustomViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order (card, icon, message, background), and each one sets id first so a
      // break reports the right view.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgIconStart;
      ImageView imgIconStart = ViewBindings.findChildViewById(rootView, id);
      if (imgIconStart == null) {
        break missingId;
      }

      // No lookup is done for layoutMain, because it is the root cast to LinearLayout. This step
      // cannot trigger the missing-id path.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      ShapeableImageView viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The rootView and layoutMain arguments are the same object, so changes made through either
      // field affect one view.
      return new LayoutToastCustomViewBinding((LinearLayout) rootView, cardView, imgIconStart,
          layoutMain, tvMessage, viewBackground);
    }
    // id holds the last id assigned before the failed lookup. For example, if tvMessage is absent,
    // the message names R.id.tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
