/*
 * Wraps the inflated v_widget layout: a LinearLayout root with a ripple container, a RecyclerView
 * and a title TextView. inflate() inflates the layout without attaching it, attaches it only on
 * request, and then delegates to bind(). bind() finds the three children in order and throws,
 * naming the first missing ID.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.RippleView;

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to the
 * views within them.
 */
public final class VWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView rlParent;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind(), once all three children were found.
   */
  private VWidgetBinding(
      @NonNull LinearLayout rootView,
      @NonNull RippleView rlParent,
      @NonNull RecyclerView rvItem,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlParent = rlParent;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VWidgetBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the layout root itself, which bind() requires. Any attachment happens
    // on the next lines, and only then does parent need to be non-null.
    View root = inflater.inflate(R.layout.v_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VWidgetBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order rl_parent, rv_item, tv_title. The first null lookup breaks out with
    // id holding that view's ID, and the remaining ones are skipped.
    missingId: {
      id = R.id.rl_parent;
      RippleView rlParent = rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = rootView.findViewById(id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new VWidgetBinding((LinearLayout) rootView, rlParent, rvItem, tvTitle);
    }
    // Turns the failing ID into its full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
