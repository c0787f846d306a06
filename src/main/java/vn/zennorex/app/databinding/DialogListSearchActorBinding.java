/*
 * Binds the views of the dialog_list_search_actor layout to typed fields. Here the root is a
 * LinearLayout, and layoutRoot is a ConstraintLayout found inside it by id, not the root itself.
 * bind checks six required children in a fixed order and throws at the first one missing.
 * Otherwise it passes them with the cast root to the private constructor, and the instance then
 * exposes them as final fields.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView;

public final class DialogListSearchActorBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the other fields' containers; getRoot() returns this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LayoutRecyclerCustomView layoutRecyclerCustomView;

  /**
   * A descendant ConstraintLayout, located by id; it is never the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Named pgbLoading; it is bound from R.id.pgbLoading.
   */
  @NonNull
  public final ProgressBar pgbLoading;

  @NonNull
  public final AppCompatTextView tvContentSearch;

  private DialogListSearchActorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgClose,
      @NonNull LayoutRecyclerCustomView layoutRecyclerCustomView,
      @NonNull ConstraintLayout layoutRoot, @NonNull ConstraintLayout layoutTop,
      @NonNull ProgressBar pgbLoading, @NonNull AppCompatTextView tvContentSearch) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.layoutRecyclerCustomView = layoutRecyclerCustomView;
    this.layoutRoot = layoutRoot;
    this.layoutTop = layoutTop;
    this.pgbLoading = pgbLoading;
    this.tvContentSearch = tvContentSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListSearchActorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListSearchActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root, which bind
    // requires.
    View root = inflater.inflate(R.layout.dialog_list_search_actor, parent, false);
    // Needs a non-null parent when the flag is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListSearchActorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is overwritten before each search, so after a break it names exactly the
    // first absent view.
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutRecyclerCustomView;
      LayoutRecyclerCustomView layoutRecyclerCustomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerCustomView == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      // Searched among the root's children only, so the layoutRoot id must sit on a descendant of
      // the LinearLayout.
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.pgbLoading;
      ProgressBar pgbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgbLoading == null) {
        break missingId;
      }

      id = R.id.tvContentSearch;
      AppCompatTextView tvContentSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSearch == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout; any other class throws
      // ClassCastException here.
      return new DialogListSearchActorBinding((LinearLayout) rootView, imgClose,
          layoutRecyclerCustomView, layoutRoot, layoutTop, pgbLoading, tvContentSearch);
    }
    // A missing imgClose, for example, produces a message ending in ":id/imgClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
