/*
 * Binds a list layout whose RelativeLayout root contains a progress bar for loading more items, a
 * RecyclerView and an OnlyVerticalSwipeRefreshLayout. inflate creates the tree from
 * R.layout.layout_recyclerview_custom and passes it to bind; bind can also be called on a view
 * inflated elsewhere. The three children are looked up in order and all must exist, otherwise the
 * first missing one is reported by name. The resulting object keeps final references, so callers
 * need no further lookups.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.OnlyVerticalSwipeRefreshLayout;

public final class LayoutRecyclerviewCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar prbLoadingMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout swipeRefreshLayout;

  private LayoutRecyclerviewCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar prbLoadingMore, @NonNull RecyclerView recyclerView,
      @NonNull OnlyVerticalSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.prbLoadingMore = prbLoadingMore;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params suited to
    // that parent. Attachment is deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_recyclerview_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewCustomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves the failing id in place for the
    // message below.
    missingId: {
      id = R.id.prbLoadingMore;
      ProgressBar prbLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (prbLoadingMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The lookup returns whatever view carries this id. That view must be an
      // OnlyVerticalSwipeRefreshLayout, or this assignment fails with a ClassCastException.
      OnlyVerticalSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the three children are stored exactly as
      // found.
      return new LayoutRecyclerviewCustomBinding((RelativeLayout) rootView, prbLoadingMore,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
