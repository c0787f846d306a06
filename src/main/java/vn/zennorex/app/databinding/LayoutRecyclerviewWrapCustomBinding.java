/*
 * Provides typed references to a wrapping list layout made of a ConstraintLayout root, a load-more
 * ProgressBar and a RecyclerView. Both inflate overloads end in bind. bind checks prbLoadingMore
 * first and recyclerView second, and builds the binding only when both are present. A missing
 * child aborts with a NullPointerException whose message carries that child's resource name.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class LayoutRecyclerviewWrapCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar prbLoadingMore;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutRecyclerviewWrapCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar prbLoadingMore, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.prbLoadingMore = prbLoadingMore;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewWrapCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment yields a detached root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewWrapCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflation and done by addView, so the returned root is attached
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recyclerview_wrap_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewWrapCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prbLoadingMore;
      ProgressBar prbLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (prbLoadingMore == null) {
        break missingId;
      }

      // Reached only after the progress bar was found. If the RecyclerView is absent, id now holds
      // R.id.recyclerView for the error.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutRecyclerviewWrapCustomBinding((ConstraintLayout) rootView, prbLoadingMore,
          recyclerView);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
