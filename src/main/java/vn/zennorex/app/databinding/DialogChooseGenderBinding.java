/*
 * Wraps the gender choice dialog layout, rooted in a LinearLayout, as an object with four buttons,
 * and exposes the root itself as layoutRoot. inflate builds the tree and hands it to bind, which
 * finds each button by ID and throws, naming the first one missing.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class DialogChooseGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnFemale;

  @NonNull
  public final Button btnMale;

  @NonNull
  public final Button btnOther;

  /**
   * Holds the same object as rootView, since bind takes it from the root instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  private DialogChooseGenderBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnFemale, @NonNull Button btnMale, @NonNull Button btnOther,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnOther = btnOther;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout parameters without adding the
    // view. The addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseGenderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that breaking out names the missing button. For instance,
    // with btnMale absent, id stays R.id.btnMale.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFemale;
      Button btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btnMale;
      Button btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btnOther;
      Button btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      // layoutRoot is the root itself, so it needs no lookup and cannot be missing. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new DialogChooseGenderBinding((LinearLayout) rootView, btnCancel, btnFemale, btnMale,
          btnOther, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
