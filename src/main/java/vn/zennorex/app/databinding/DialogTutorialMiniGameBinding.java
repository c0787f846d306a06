/*
 * Binds the dialog_tutorial_mini_game layout to three children found by ID and to its root, which
 * is exposed both as layoutMain and through getRoot. The inflate overloads inflate the layout,
 * optionally add it to a parent, and then delegate to bind. bind builds the binding only when
 * every child is present; otherwise it throws with the missing resource name.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import vn.zennorex.app.R;

public final class DialogTutorialMiniGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it by casting the root, not by searching.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutTutorial;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private so that only bind, once every child has been found, creates instances.
   */
  private DialogTutorialMiniGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMain, @NonNull RelativeLayout layoutTutorial,
      @NonNull TextView tvCancel, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.layoutTutorial = layoutTutorial;
    this.tvCancel = tvCancel;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorialMiniGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are ignored and the caller must
    // attach the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialMiniGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so the inflated root is what gets bound
    // and returned.
    View root = inflater.inflate(R.layout.dialog_tutorial_mini_game, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorialMiniGameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked. No break can occur until id has been
      // assigned.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.layoutTutorial;
      // Lookups search the root's descendants, and a view of another class under this ID fails
      // with ClassCastException at this assignment.
      RelativeLayout layoutTutorial = ViewBindings.findChildViewById(rootView, id);
      if (layoutTutorial == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new DialogTutorialMiniGameBinding((ConstraintLayout) rootView, layoutMain, layoutTutorial,
          tvCancel, viewPager2);
    }
    // getResourceName turns the failed ID into package:type/entry form; for example, a missing
    // tvCancel gives a name ending in id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
