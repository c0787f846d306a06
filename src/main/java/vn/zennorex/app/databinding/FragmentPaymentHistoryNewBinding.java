/*
 * Wraps the view tree of the fragment_payment_history_new layout so callers reach its six child
 * views through typed final fields. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up each child by id, breaks out at the first absent one to throw with
 * its name, and otherwise builds the object. Unlike the LinearLayout-rooted bindings, this one
 * requires a ConstraintLayout root, which getRoot returns.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.LayoutErrorView;
import vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView;

public final class FragmentPaymentHistoryNewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutErrorView layoutErrorView;

  @NonNull
  public final LinearLayout layoutPaymentSupport;

  @NonNull
  public final LayoutRecyclerCustomView layoutRecyclerCustomView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar pgbLoading;

  @NonNull
  public final TextView tvNote;

  /**
   * Private so that only bind creates instances, after confirming that every view passed here is
   * non-null.
   */
  private FragmentPaymentHistoryNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutErrorView layoutErrorView, @NonNull LinearLayout layoutPaymentSupport,
      @NonNull LayoutRecyclerCustomView layoutRecyclerCustomView,
      @NonNull LinearLayout layoutTop, @NonNull ProgressBar pgbLoading, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.layoutErrorView = layoutErrorView;
    this.layoutPaymentSupport = layoutPaymentSupport;
    this.layoutRecyclerCustomView = layoutRecyclerCustomView;
    this.layoutTop = layoutTop;
    this.pgbLoading = pgbLoading;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root lacks container LayoutParams until the caller adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies LayoutParams and the
    // add is done explicitly below. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_payment_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentHistoryNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id on the view that was not found.
    // findChildViewById searches only the root's descendants and returns null on no match.
    missingId: {
      id = R.id.layoutErrorView;
      LayoutErrorView layoutErrorView = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorView == null) {
        break missingId;
      }

      id = R.id.layoutPaymentSupport;
      LinearLayout layoutPaymentSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentSupport == null) {
        break missingId;
      }

      id = R.id.layoutRecyclerCustomView;
      LayoutRecyclerCustomView layoutRecyclerCustomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerCustomView == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.pgbLoading;
      ProgressBar pgbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgbLoading == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPaymentHistoryNewBinding((ConstraintLayout) rootView, layoutErrorView,
          layoutPaymentSupport, layoutRecyclerCustomView, layoutTop, pgbLoading, tvNote);
    }
    // Reached only by a break. For example, if layoutTop were missing, the first three lookups
    // succeed, id holds R.id.layoutTop, and the message ends with its full resource name in
    // package:id/layoutTop form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
