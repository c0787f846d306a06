/*
 * Binds item_rcv_header_result_search, whose root is a LinearLayout. inflate creates the tree and
 * bind searches it for layoutEmpty, tvTitleContentSearch and tvTitleEmpty in that order, stopping
 * at the first one absent. The root has no field of its own besides rootView, so callers reach it
 * through getRoot.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class ItemRcvHeaderResultSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found below the root, not the root itself.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView tvTitleContentSearch;

  @NonNull
  public final TextView tvTitleEmpty;

  private ItemRcvHeaderResultSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull TextView tvTitleContentSearch,
      @NonNull TextView tvTitleEmpty) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.tvTitleContentSearch = tvTitleContentSearch;
    this.tvTitleEmpty = tvTitleEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvHeaderResultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvHeaderResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rcv_header_result_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, so the same lookups apply in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static ItemRcvHeaderResultSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in declaration order; if layoutEmpty is present but
    // tvTitleContentSearch is not, id is R.id.tvTitleContentSearch at the break and tvTitleEmpty
    // is never searched.
    missingId: {
      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitleContentSearch;
      TextView tvTitleContentSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContentSearch == null) {
        break missingId;
      }

      id = R.id.tvTitleEmpty;
      TextView tvTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmpty == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout is detected only after
      // all three children are found, and as a ClassCastException.
      return new ItemRcvHeaderResultSearchBinding((LinearLayout) rootView, layoutEmpty,
          tvTitleContentSearch, tvTitleEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
