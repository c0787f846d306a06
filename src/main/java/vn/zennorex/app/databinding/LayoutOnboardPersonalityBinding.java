/*
 * Wraps the inflated onboarding layout so callers reach its root ConstraintLayout and five
 * MaterialButton children through final fields instead of repeated lookups. Callers either inflate
 * through one of the two inflate methods, both of which end in bind, or hand an already inflated
 * view to bind directly. bind resolves the child ids in a fixed order and builds the object only
 * when all five are found. The first missing id stops the search and is reported by its resource
 * name. Once built, the object holds no other state and its fields never change.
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

import com.google.android.material.button.MaterialButton;

import vn.zennorex.app.R;

public final class LayoutOnboardPersonalityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAntiques;

  @NonNull
  public final MaterialButton btnDocument;

  @NonNull
  public final MaterialButton btnFamily;

  @NonNull
  public final MaterialButton btnRomantic;

  @NonNull
  public final MaterialButton btnVietnamMovie;

  private LayoutOnboardPersonalityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAntiques, @NonNull MaterialButton btnDocument,
      @NonNull MaterialButton btnFamily, @NonNull MaterialButton btnRomantic,
      @NonNull MaterialButton btnVietnamMovie) {
    this.rootView = rootView;
    this.btnAntiques = btnAntiques;
    this.btnDocument = btnDocument;
    this.btnFamily = btnFamily;
    this.btnRomantic = btnRomantic;
    this.btnVietnamMovie = btnVietnamMovie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardPersonalityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false inflates the root without parent layout
    // params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardPersonalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done
    // separately below, so inflation itself never attaches. With attachToParent true the parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_onboard_personality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardPersonalityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor while id still holds the id
    // that was not found. For example, if btnFamily is absent, id equals R.id.btnFamily when the
    // block exits.
    missingId: {
      id = R.id.btnAntiques;
      MaterialButton btnAntiques = ViewBindings.findChildViewById(rootView, id);
      if (btnAntiques == null) {
        break missingId;
      }

      id = R.id.btnDocument;
      MaterialButton btnDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnDocument == null) {
        break missingId;
      }

      id = R.id.btnFamily;
      MaterialButton btnFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnFamily == null) {
        break missingId;
      }

      id = R.id.btnRomantic;
      MaterialButton btnRomantic = ViewBindings.findChildViewById(rootView, id);
      if (btnRomantic == null) {
        break missingId;
      }

      id = R.id.btnVietnamMovie;
      MaterialButton btnVietnamMovie = ViewBindings.findChildViewById(rootView, id);
      if (btnVietnamMovie == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a ConstraintLayout, or this
      // cast throws a ClassCastException.
      return new LayoutOnboardPersonalityBinding((ConstraintLayout) rootView, btnAntiques,
          btnDocument, btnFamily, btnRomantic, btnVietnamMovie);
    }
    // The integer id is turned into its resource name, so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
