/*
 * Binds the views of the dialog_list_promotion_type layout to typed fields. bind looks up six
 * required children by id. It takes layoutRoot directly from the root view cast to
 * ConstraintLayout, so getRoot() and layoutRoot refer to one object. Both inflate overloads end in
 * bind, which either returns a fully populated binding or throws NullPointerException naming the
 * first missing view.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;

public final class DialogListPromotionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Same object as the private root; it is set by casting, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; instances come only from bind, after every required child has been found.
   */
  private DialogListPromotionTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgBackground, @NonNull AppCompatImageView imgClose,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutRoot,
      @NonNull ConstraintLayout layoutTop, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgClose = imgClose;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListPromotionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; attaching is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListPromotionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, because with true it would return the parent
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_list_promotion_type, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListPromotionTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so on break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.imgBackground;
      // The found view is cast to ShapeableImageView on assignment; a different view class under
      // imgBackground throws ClassCastException rather than breaking out.
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Taken from the root by cast; a root of any other class throws ClassCastException at this
      // point.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new DialogListPromotionTypeBinding((ConstraintLayout) rootView, imgBackground, imgClose,
          layoutContent, layoutRoot, layoutTop, recyclerView, tvTitle);
    }
    // For example, a missing tvTitle yields "Missing required view with ID: " followed by a name
    // ending in ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
