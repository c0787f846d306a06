/*
 * Gives typed access to the views of the item_tutorial_mini_game layout. Either inflate overload
 * builds the tree from the layout resource and passes its root to bind. bind looks up the tutorial
 * image and wraps it with the root in a holder whose fields are all final. The root also serves as
 * layoutMain, so getRoot and layoutMain return the same ConstraintLayout.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class ItemTutorialMiniGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTutorial;

  @NonNull
  public final ConstraintLayout layoutMain;

  private ItemTutorialMiniGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTutorial, @NonNull ConstraintLayout layoutMain) {
    this.rootView = rootView;
    this.imgTutorial = imgTutorial;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialMiniGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialMiniGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out layout params for the root; attaching
    // happens in the next step, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tutorial_mini_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialMiniGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgTutorial;
      ImageView imgTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgTutorial == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the view carrying layoutMain's id, the root
      // itself, is taken by casting; a root of another type throws ClassCastException here.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      return new ItemTutorialMiniGameBinding((ConstraintLayout) rootView, imgTutorial, layoutMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
