/*
 * Holds the root ConstraintLayout of the promotion-type picker layout and its single ImageView,
 * which is found once at bind time. Both inflate methods funnel into bind. bind fails with a
 * NullPointerException naming the id if the image is missing.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class LayoutPromotionTypePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPromotionType;

  private LayoutPromotionTypePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPromotionType) {
    this.rootView = rootView;
    this.imgPromotionType = imgPromotionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromotionTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is inflated standalone and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromotionTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attachment happens only through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_promotion_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromotionTypePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgPromotionType;
      ImageView imgPromotionType = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotionType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutPromotionTypePickerBinding((ConstraintLayout) rootView, imgPromotionType);
    }
    // imgPromotionType is the only lookup that can break out of the block, so this message always
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
