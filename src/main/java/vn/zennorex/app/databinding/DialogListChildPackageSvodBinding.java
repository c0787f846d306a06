/*
 * Binds the dialog_list_child_package_svod layout, a back icon, a title, a regulations text and a
 * RecyclerView inside a content layout, to typed fields. inflate produces the tree and calls bind,
 * which uses the root itself as layoutRoot and looks up five ids in order. bind returns the
 * binding once all are found, and otherwise throws a NullPointerException naming the first id that
 * was absent.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class DialogListChildPackageSvodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Refers to the same view as rootView, since bind obtains it by casting the root.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRegulationsService;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private, so every instance comes from bind with all arguments already checked for null.
   */
  private DialogListChildPackageSvodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvRegulationsService, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
    this.tvRegulationsService = tvRegulationsService;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListChildPackageSvodBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no parent layout params and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListChildPackageSvodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case; the root is attached by addView below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_child_package_svod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListChildPackageSvodBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is saved before its lookup so that, when the block is left early, id names the
      // view that failed.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Skips the id bookkeeping because no lookup happens; if the root is not a ConstraintLayout,
      // ClassCastException is thrown here instead of the missing-view error.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvRegulationsService;
      TextView tvRegulationsService = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulationsService == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Only reached when all five lookups found their views.
      return new DialogListChildPackageSvodBinding((ConstraintLayout) rootView, imgBack, layoutContent,
          layoutRoot, recyclerView, tvRegulationsService, tvTitleName);
    }
    // getResourceName turns the id left by the failed lookup into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
