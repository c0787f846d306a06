/*
 * Wraps the fragment_sign_in view tree so callers reach its button, password field and two text
 * views through final fields instead of repeated lookups. Callers either inflate the layout or
 * pass an existing root to bind. Inflation always happens detached, then attaches by hand. Both
 * paths end in bind, which looks up each required child and throws as soon as one is absent.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

/**
 * View binding for fragment_sign_in.
 */
public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final EditText edtPasswords;

  @NonNull
  public final TextView txtForgetPasswords;

  @NonNull
  public final TextView txtWrongPassword;

  private FragmentSignInBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSignIn, @NonNull EditText edtPasswords, @NonNull TextView txtForgetPasswords, @NonNull TextView txtWrongPassword) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.edtPasswords = edtPasswords;
    this.txtForgetPasswords = txtForgetPasswords;
    this.txtWrongPassword = txtWrongPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is the layout's own view rather than the parent.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found. The ids are checked in a fixed order, and only the first missing one is reported.
    missingId: {
      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.edtPasswords;
      EditText edtPasswords = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswords == null) {
        break missingId;
      }

      id = R.id.txtForgetPasswords;
      TextView txtForgetPasswords = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetPasswords == null) {
        break missingId;
      }

      id = R.id.txtWrongPassword;
      TextView txtWrongPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongPassword == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSignInBinding((ConstraintLayout) rootView, btnSignIn, edtPasswords, txtForgetPasswords, txtWrongPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
