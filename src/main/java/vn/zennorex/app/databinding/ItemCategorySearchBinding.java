/*
 * Binds a search category item whose ConstraintLayout root holds a shaped background image and a
 * title text. The inflate overloads inflate item_category_search and call bind on the root. bind
 * resolves the image, reuses the root as layoutMain, and then resolves the title. The first child
 * not found ends the process with a NullPointerException that names it.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;

public final class ItemCategorySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgBackground;

  /**
   * Holds the same object as rootView, because bind assigns the root to this field.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvTitle;

  private ItemCategorySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgBackground, @NonNull ConstraintLayout layoutMain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.layoutMain = layoutMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the inflated item; attaching is left to
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the error path always names the child that was not
      // found.
      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // Cast between the two lookups: a missing imgBackground is reported first, while a wrong
      // root type fails with ClassCastException before tvTitle is checked.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      // If the image was found but the title is missing, id now holds tvTitle's id, so the message
      // names tvTitle.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCategorySearchBinding((ConstraintLayout) rootView, imgBackground, layoutMain,
          tvTitle);
    }
    // Reached only after a break out of the labeled block, meaning that a required child was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
