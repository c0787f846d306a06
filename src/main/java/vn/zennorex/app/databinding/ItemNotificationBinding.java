/*
 * Binding for item_notification with ten fields: the ConstraintLayout root, also exposed as
 * layoutMain, plus two Barrier helpers, three image views and three text views. bind walks eight
 * child ids in a fixed order, barrierBottom through tvTitle, and constructs the binding only when
 * all are present. The first absent id ends the walk and is reported in a NullPointerException.
 * The inflate overloads inflate the layout, optionally add it to the parent, and delegate to bind,
 * so a caller receives either a fully populated binding or an exception.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View in the hierarchy, so it is located
   * by id like the visible children.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierEndBanner;

  @NonNull
  public final ShapeableImageView imgBanner;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ShapeableImageView imgRead;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTitle;

  private ItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierEndBanner,
      @NonNull ShapeableImageView imgBanner, @NonNull ImageView imgIcon,
      @NonNull ShapeableImageView imgRead, @NonNull ConstraintLayout layoutMain,
      @NonNull TextView tvContent, @NonNull TextView tvDateTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierEndBanner = barrierEndBanner;
    this.imgBanner = imgBanner;
    this.imgIcon = imgIcon;
    this.imgRead = imgRead;
    this.layoutMain = layoutMain;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true the view is added by addView after
    // inflation, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrierEndBanner;
      Barrier barrierEndBanner = ViewBindings.findChildViewById(rootView, id);
      if (barrierEndBanner == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ShapeableImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgRead;
      ShapeableImageView imgRead = ViewBindings.findChildViewById(rootView, id);
      if (imgRead == null) {
        break missingId;
      }

      // layoutMain is the root cast rather than a looked-up child, so it never produces the
      // missing-id message.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Eight looked-up children plus the root twice fill the ten constructor parameters.
      return new ItemNotificationBinding((ConstraintLayout) rootView, barrierBottom,
          barrierEndBanner, imgBanner, imgIcon, imgRead, layoutMain, tvContent, tvDateTime, tvTitle);
    }
    // For example, if tvContent and tvDateTime are both absent, only tvContent is named, since the
    // walk stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
