/*
 * Binds the dialog_tutorial_msht layout to six typed child views plus its ConstraintLayout root.
 * Both inflate overloads inflate the layout and hand the root to bind. bind looks up each child by
 * ID in a fixed order and calls the private constructor only when every lookup succeeds. Otherwise
 * it throws an exception naming the first missing resource, so a built binding never holds a null
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

public final class DialogTutorialMshtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnClose;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Found among the root's descendants, so it is a nested layout distinct from the view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every view has been verified; the
   * constructor only stores references.
   */
  private DialogTutorialMshtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnClose, @NonNull ImageView imgContent,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgContent = imgContent;
    this.layoutBottom = layoutBottom;
    this.layoutRoot = layoutRoot;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorialMshtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied and the caller must
    // add the returned view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialMshtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately below, so the
    // returned value is always the inflated root.
    View root = inflater.inflate(R.layout.dialog_tutorial_msht, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorialMshtBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block to the error code after it, with id left at the
    // failed ID.
    missingId: {
      id = R.id.btnClose;
      // The lookup starts at the root's children, and a view of the wrong class under this ID
      // throws ClassCastException here instead of the missing-view error.
      ButtonProgressView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgContent;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      // Searched for below the root, so this layoutRoot is a child layout, not the root cast as in
      // some of the other bindings above.
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, even
      // after all children were found.
      return new DialogTutorialMshtBinding((ConstraintLayout) rootView, btnClose, imgContent,
          layoutBottom, layoutRoot, tvContent, tvTitle);
    }
    // getResourceName yields the package:type/entry form of the ID; for example, a missing
    // tvContent reports a name ending in id/tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
