/*
 * Binds the views of the dialog_list_mini_game layout to typed fields. An inflate overload
 * inflates the layout and calls bind, which resolves seven required children by id and then builds
 * the instance. If any child is absent, bind throws and names it. The root is cast to
 * ConstraintLayout and returned by getRoot. The layoutRoot field is a separate ConstraintLayout
 * found among the root's descendants.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView;

public final class DialogListMiniGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LayoutRecyclerCustomView layoutRecyclerCustomView;

  /**
   * Found by id beneath the root, so unlike getRoot() it is a descendant and never the root view
   * itself.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ProgressBar prbLoading;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the resource id toolbar_title; the field name is that id in camel case.
   */
  @NonNull
  public final TextView toolbarTitle;

  private DialogListMiniGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull LayoutRecyclerCustomView layoutRecyclerCustomView,
      @NonNull ConstraintLayout layoutRoot, @NonNull ConstraintLayout layoutTop,
      @NonNull ProgressBar prbLoading, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutRecyclerCustomView = layoutRecyclerCustomView;
    this.layoutRoot = layoutRoot;
    this.layoutTop = layoutTop;
    this.prbLoading = prbLoading;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListMiniGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListMiniGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater, because that would return the parent instead of
    // the layout's own root.
    View root = inflater.inflate(R.layout.dialog_list_mini_game, parent, false);
    // With attachToParent true, the parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListMiniGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before each search, a break leaves it naming the first missing view; a
    // later view is never reported while an earlier one is missing.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutRecyclerCustomView;
      LayoutRecyclerCustomView layoutRecyclerCustomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerCustomView == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      // findChildViewById skips the root itself, so a root carrying R.id.layoutRoot would not
      // satisfy this lookup.
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.prbLoading;
      ProgressBar prbLoading = ViewBindings.findChildViewById(rootView, id);
      if (prbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the inflated root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here, after all seven lookups passed.
      return new DialogListMiniGameBinding((ConstraintLayout) rootView, imgBack,
          layoutRecyclerCustomView, layoutRoot, layoutTop, prbLoading, toolbar, toolbarTitle);
    }
    // Converts the numeric id into its full resource name, so a missing toolbar_title gives a
    // message ending in ":id/toolbar_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
