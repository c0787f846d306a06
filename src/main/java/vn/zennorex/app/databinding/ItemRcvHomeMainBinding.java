/*
 * Binds item_rcv_home_main, whose only exposed view, viewParent, is the root LinearLayout itself,
 * so bind needs no child lookups and cannot fail on a missing id.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.zennorex.app.R;

public final class ItemRcvHomeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewParent;

  private ItemRcvHomeMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewParent) {
    this.rootView = rootView;
    this.viewParent = viewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rcv_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvHomeMainBinding bind(@NonNull View rootView) {
    // With no lookups there is no id to report, so a null root is rejected directly with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewParent and rootView end up as the same object; a root of another type fails this cast
    // with ClassCastException.
    LinearLayout viewParent = (LinearLayout) rootView;

    return new ItemRcvHomeMainBinding((LinearLayout) rootView, viewParent);
  }
}
