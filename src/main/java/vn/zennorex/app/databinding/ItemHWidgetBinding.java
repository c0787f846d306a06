/*
 * Binding for item_h_widget, whose root is a RippleView that is returned by getRoot and also
 * exposed as rlParent. bind looks up two children under that root, a ShapeableImageView and a bold
 * label, and throws a NullPointerException naming the first id not found. The inflate overloads
 * inflate the layout and pass its root to bind.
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
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.RippleView;

public final class ItemHWidgetBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final ShapeableImageView ivItem;

  @NonNull
  public final RippleView rlParent;

  @NonNull
  public final GlxTextViewBold tvLabelRenal;

  private ItemHWidgetBinding(@NonNull RippleView rootView, @NonNull ShapeableImageView ivItem,
      @NonNull RippleView rlParent, @NonNull GlxTextViewBold tvLabelRenal) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.rlParent = rlParent;
    this.tvLabelRenal = tvLabelRenal;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; with attachToParent true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_h_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_item;
      ShapeableImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // rlParent is not searched for: it is the root itself, so a root of another type fails here
      // with ClassCastException rather than the missing-view error.
      RippleView rlParent = (RippleView) rootView;

      id = R.id.tvLabelRenal;
      GlxTextViewBold tvLabelRenal = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRenal == null) {
        break missingId;
      }

      // rootView and rlParent are the same object, passed twice.
      return new ItemHWidgetBinding((RippleView) rootView, ivItem, rlParent, tvLabelRenal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
