/*
 * Binds the dialog_tutorial_lobby layout to four typed child views plus its ConstraintLayout root.
 * The inflate overloads inflate the layout, optionally add it to a parent, and then delegate to
 * bind. bind finds the children in order and builds the binding only when all are present;
 * otherwise it throws with the missing resource name.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.LayoutProgressView;

public final class DialogTutorialLobbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LayoutProgressView layoutLoadingAutoActive;

  /**
   * A ConstraintLayout found among the root's descendants, so it is a different view from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private so that instances come only from bind, after each view has been found.
   */
  private DialogTutorialLobbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull LayoutProgressView layoutLoadingAutoActive,
      @NonNull ConstraintLayout layoutRoot, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutLoadingAutoActive = layoutLoadingAutoActive;
    this.layoutRoot = layoutRoot;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorialLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied and the caller must
    // attach the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the value returned is always the inflated root and
    // never the parent.
    View root = inflater.inflate(R.layout.dialog_tutorial_lobby, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorialLobbyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks to the error code after this block, with id holding the ID that
    // failed.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutLoadingAutoActive;
      LayoutProgressView layoutLoadingAutoActive = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingAutoActive == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      // Found by searching below the root, so this nested layout is separate from getRoot() even
      // though the name suggests the root.
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogTutorialLobbyBinding((ConstraintLayout) rootView, btnConfirm,
          layoutLoadingAutoActive, layoutRoot, viewPager2);
    }
    // getResourceName gives the package:type/entry form of the ID; for example, a missing
    // viewPager2 reports a name ending in id/viewPager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
