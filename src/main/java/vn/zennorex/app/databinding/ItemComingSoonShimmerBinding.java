/*
 * Binds the item_coming_soon_shimmer layout, a ConstraintLayout with four views that must exist
 * and five that may be missing. bind checks view1 to view4 in order and throws for the first one
 * absent. The optional TextViews and ShapeableImageViews are looked up afterwards and stored as
 * found, possibly null.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;

/**
 * A view binding for the item_coming_soon_shimmer layout. It creates fields for the views based on IDs.
 */
public final class ItemComingSoonShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * view1 and view4 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  @NonNull
  public final View view4;

  /**
   * This field and the four below it are null when the inflated layout lacks the view, so callers
   * must check them before use.
   */
  @Nullable
  public final TextView view5;

  @Nullable
  public final TextView view6;

  @Nullable
  public final TextView view7;

  @Nullable
  public final ShapeableImageView viewBanner;

  @Nullable
  public final ShapeableImageView viewImage;

  private ItemComingSoonShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull View view1,
      @NonNull TextView view2, @NonNull TextView view3, @NonNull View view4,
      @Nullable TextView view5, @Nullable TextView view6, @Nullable TextView view7,
      @Nullable ShapeableImageView viewBanner, @Nullable ShapeableImageView viewImage) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.viewBanner = viewBanner;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComingSoonShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComingSoonShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attaching, when requested, happens
    // on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coming_soon_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComingSoonShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each required lookup is what lets the error path name the exact view
      // that was missing.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      TextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // These views are optional in the layout
      TextView view5 = ViewBindings.findChildViewById(rootView, R.id.view5);

      // These lookups never update id and never break out, so an absent view here is never the one
      // named in the exception.
      TextView view6 = ViewBindings.findChildViewById(rootView, R.id.view6);

      TextView view7 = ViewBindings.findChildViewById(rootView, R.id.view7);

      ShapeableImageView viewBanner = ViewBindings.findChildViewById(rootView, R.id.viewBanner);

      ShapeableImageView viewImage = ViewBindings.findChildViewById(rootView, R.id.viewImage);

      // Reaching this line means view1 to view4 were all found; the root cast still demands a
      // ConstraintLayout.
      return new ItemComingSoonShimmerBinding((ConstraintLayout) rootView, view1, view2, view3,
          view4, view5, view6, view7, viewBanner, viewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
