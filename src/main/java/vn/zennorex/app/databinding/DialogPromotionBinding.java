/*
 * Binds the promotion dialog layout, R.layout.dialog_promotion, whose root is a NestedScrollView,
 * to typed fields. The fields cover its banner, close icon, checkbox and inner layout. inflate
 * produces the view tree and hands its root to bind. bind requires all four views, throws a
 * NullPointerException naming the first one not found, and otherwise builds the instance.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;

public final class DialogPromotionBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView rather than a ConstraintLayout, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox cbClose;

  @NonNull
  public final ShapeableImageView imgBanner;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutRoot;

  private DialogPromotionBinding(@NonNull NestedScrollView rootView, @NonNull CheckBox cbClose,
      @NonNull ShapeableImageView imgBanner, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout layoutRoot) {
    this.rootView = rootView;
    this.cbClose = cbClose;
    this.imgBanner = imgBanner;
    this.imgClose = imgClose;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind. Attaching
    // happens below only if requested.
    View root = inflater.inflate(R.layout.dialog_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception names the first missing view.
    int id;
    // A null lookup breaks here to the throw with id naming that view. The return is reached only
    // when all four views exist.
    missingId: {
      id = R.id.cbClose;
      CheckBox cbClose = ViewBindings.findChildViewById(rootView, id);
      if (cbClose == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ShapeableImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a NestedScrollView, for example if this
      // is called on a view from a different layout.
      return new DialogPromotionBinding((NestedScrollView) rootView, cbClose, imgBanner, imgClose,
          layoutRoot);
    }
    // Converts the int id into its resource name so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
