/*
 * Binds an actor list item whose root ConstraintLayout holds a name text and a top background
 * view. The inflate overloads inflate item_actor and pass its root to bind. bind looks up the two
 * children by id and builds the instance through the private constructor. A missing child stops
 * construction with a NullPointerException that names the missing id.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class ItemActorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View viewBgTop;

  private ItemActorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMain, @NonNull AppCompatTextView tvName,
      @NonNull View viewBgTop) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.tvName = tvName;
    this.viewBgTop = viewBgTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so root is the item view itself; attaching, if
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before the missing-view check runs.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;
      id = R.id.tvName;
      // The lookup searches rootView's descendants for this id and returns null if none matches,
      // which triggers the error path below.
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewBgTop;
      // Reached only when tvName was found; id now holds viewBgTop's id, so a failure here is
      // reported against viewBgTop.
      View viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      return new ItemActorBinding((ConstraintLayout) rootView, layoutMain, tvName, viewBgTop);
    }
    // Turns the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
