/*
 * Binds the item_search_actor layout, giving typed access to its ConstraintLayout root and the
 * AppCompatImageView found under it. The inflate overloads build the tree and delegate to bind,
 * which throws with the resource name when the image view is absent.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class ItemSearchActorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPhoto;

  @NonNull
  public final ConstraintLayout layoutMain;

  private ItemSearchActorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPhoto, @NonNull ConstraintLayout layoutMain) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchActorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // The image view is the only child searched for, so it is the only view whose absence can
      // raise the exception below.
      id = R.id.imgPhoto;
      AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // layoutMain is not looked up: it is the root itself, so layoutMain and getRoot() return the
      // same object, and rootView must be a ConstraintLayout or the cast throws.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      return new ItemSearchActorBinding((ConstraintLayout) rootView, imgPhoto, layoutMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
