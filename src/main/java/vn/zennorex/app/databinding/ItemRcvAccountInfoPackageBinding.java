/*
 * Binds the item_rcv_account_info_package layout, whose only looked-up child is the tvName text
 * view. The inflate overloads build the tree and call bind, which returns an instance or throws
 * with the name of the missing ID. layoutMain and rootView are the same root object.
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

import vn.zennorex.app.R;

/**
 * View binding for item_rcv_account_info_package.
 */
public final class ItemRcvAccountInfoPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvName;

  private ItemRcvAccountInfoPackageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutMain, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvAccountInfoPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvAccountInfoPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the item root; attaching happens
    // separately afterwards.
    View root = inflater.inflate(R.layout.item_rcv_account_info_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvAccountInfoPackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvName is the only required child, so it is the only ID that can appear in the exception.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast once and passed for both rootView and layoutMain.
      return new ItemRcvAccountInfoPackageBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvName);
    }
    // Resolves the failing numeric ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
