/*
 * Binding for item_original_widget, whose RippleView root is returned by getRoot and also exposed
 * as rlParent, plus one ShapeableImageView child. bind looks up iv_item under the root and throws
 * a NullPointerException naming it if it is absent. The inflate overloads inflate the layout,
 * optionally add it to the parent, and pass the root to bind.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.RippleView;

public final class ItemOriginalWidgetBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final ShapeableImageView ivItem;

  @NonNull
  public final RippleView rlParent;

  private ItemOriginalWidgetBinding(@NonNull RippleView rootView,
      @NonNull ShapeableImageView ivItem, @NonNull RippleView rlParent) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOriginalWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOriginalWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_original_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOriginalWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_item;
      ShapeableImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // rlParent is the root cast to RippleView, not a child lookup, so a root of another type
      // throws ClassCastException here.
      RippleView rlParent = (RippleView) rootView;

      return new ItemOriginalWidgetBinding((RippleView) rootView, ivItem, rlParent);
    }
    // iv_item is the only id looked up, so this message can only name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
