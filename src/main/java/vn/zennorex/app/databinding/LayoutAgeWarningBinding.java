/*
 * Binds the layout_age_warning layout: three text views and a separator view inside a
 * ConstraintLayout root. Each inflate overload passes the inflated root to bind. bind looks up the
 * four children in declaration order and either builds the final-field holder or throws a
 * NullPointerException naming the first absent id. getRoot returns the same root on every call.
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

import vn.zennorex.app.R;

public final class LayoutAgeWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgeWarning;

  @NonNull
  public final TextView tvContentWarning;

  @NonNull
  public final TextView tvNoteWarning;

  @NonNull
  public final View viewLineWarning;

  private LayoutAgeWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAgeWarning, @NonNull TextView tvContentWarning,
      @NonNull TextView tvNoteWarning, @NonNull View viewLineWarning) {
    this.rootView = rootView;
    this.tvAgeWarning = tvAgeWarning;
    this.tvContentWarning = tvContentWarning;
    this.tvNoteWarning = tvNoteWarning;
    this.viewLineWarning = viewLineWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgeWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off lets the parent's layout params apply to the root; addView
    // follows only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_age_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgeWarningBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvAgeWarning;
      TextView tvAgeWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeWarning == null) {
        break missingId;
      }

      id = R.id.tvContentWarning;
      TextView tvContentWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvContentWarning == null) {
        break missingId;
      }

      id = R.id.tvNoteWarning;
      TextView tvNoteWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteWarning == null) {
        break missingId;
      }

      // viewLineWarning is typed only as View, so any view class carrying this id passes; just its
      // absence stops the bind.
      id = R.id.viewLineWarning;
      View viewLineWarning = ViewBindings.findChildViewById(rootView, id);
      if (viewLineWarning == null) {
        break missingId;
      }

      // Only the root's type is checked here, by a cast to ConstraintLayout, which throws
      // ClassCastException for any other root.
      return new LayoutAgeWarningBinding((ConstraintLayout) rootView, tvAgeWarning, tvContentWarning,
          tvNoteWarning, viewLineWarning);
    }
    // The name comes from the root's Resources, so it matches the resources the layout was
    // inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
