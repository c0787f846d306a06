/*
 * Binding for item_list_mini_game, whose ConstraintLayout root is both getRoot and layoutMain; it
 * also holds a banner image and a notification-label card. bind finds imgBanner and then
 * viewLabelNotification under the root, and throws a NullPointerException naming the first one
 * that is absent. The inflate overloads inflate the layout without attaching and then add it to
 * the parent themselves when asked.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;

public final class ItemListMiniGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgBanner;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final MaterialCardView viewLabelNotification;

  private ItemListMiniGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgBanner, @NonNull ConstraintLayout layoutMain,
      @NonNull MaterialCardView viewLabelNotification) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.layoutMain = layoutMain;
    this.viewLabelNotification = viewLabelNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMiniGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMiniGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_mini_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMiniGameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: imgBanner is checked
      // before viewLabelNotification.
      id = R.id.imgBanner;
      ShapeableImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // layoutMain is the root itself rather than a child, so no id lookup or missing-id report
      // applies; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.viewLabelNotification;
      MaterialCardView viewLabelNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelNotification == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutMain.
      return new ItemListMiniGameBinding((ConstraintLayout) rootView, imgBanner, layoutMain,
          viewLabelNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
