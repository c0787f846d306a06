/*
 * Wraps the item_rcv_promotion_type layout. inflate builds the view tree and hands its root to
 * bind. bind looks up the two images and the text view under that root, casts the root to
 * LinearLayout, and stores everything in final fields. The root appears twice: privately as
 * rootView for getRoot, and publicly as layoutMain. Both refer to the same object.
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

import vn.zennorex.app.R;

public final class ItemRcvPromotionTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvName;

  private ItemRcvPromotionTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChecked, @NonNull ImageView imgIcon, @NonNull LinearLayout layoutMain,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.imgIcon = imgIcon;
    this.layoutMain = layoutMain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvPromotionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvPromotionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit that
    // parent, without adding the view to it.
    View root = inflater.inflate(R.layout.item_rcv_promotion_type, parent, false);
    // Attaching is done by hand, so attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvPromotionTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.imgChecked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before tvName is looked up.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRcvPromotionTypeBinding((LinearLayout) rootView, imgChecked, imgIcon,
          layoutMain, tvName);
    }
    // getResourceName gives the full resource name, so the message ends in id/imgIcon when imgIcon
    // was the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
