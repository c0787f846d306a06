/*
 * Binds the item_rcv_account_issue layout, whose root is a LinearLayout holding one required
 * CheckBox. The inflate overloads inflate the layout and call bind, which throws if the checkBox
 * ID is absent. Unlike the ConstraintLayout items, this binding has no layoutMain alias of the
 * root.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

/**
 * View binding for item_rcv_account_issue.
 */
public final class ItemRcvAccountIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  private ItemRcvAccountIssueBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvAccountIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvAccountIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the root is returned even when a parent is given; addView attaches it
    // only on request.
    View root = inflater.inflate(R.layout.item_rcv_account_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvAccountIssueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the bound view's root is of
      // another type.
      return new ItemRcvAccountIssueBinding((LinearLayout) rootView, checkBox);
    }
    // Only checkBox is looked up, so a failure here always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
