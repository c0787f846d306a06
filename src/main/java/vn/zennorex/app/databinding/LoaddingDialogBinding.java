/*
 * Gives typed access to the loading dialog layout's progress bar and title text under its
 * RelativeLayout root, built either by inflating the layout or by binding an existing tree.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class LoaddingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final TextView tvTitle;

  private LoaddingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.progressBar4 = progressBar4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaddingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaddingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is added separately when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loadding_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaddingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in order, progress bar first. If both are missing, the exception names
    // only progressBar4, because the first break skips the second lookup.
    missingId: {
      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree with another root type throws a
      // ClassCastException.
      return new LoaddingDialogBinding((RelativeLayout) rootView, progressBar4, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
