/*
 * Binds the dialog_list_child_movie_pass layout, a back icon, a title label and a RecyclerView
 * inside a content layout, to typed fields. inflate creates the tree and calls bind, which takes
 * the root as layoutRoot and looks up four ids in order, returning a binding only when each is
 * found and otherwise throwing with the first missing id's name.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class DialogListChildMoviePassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Same object as rootView and getRoot(), set by a cast in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView rcvChildMoviePass;

  @NonNull
  public final TextView tvTitleNameMoviePass;

  private DialogListChildMoviePassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView rcvChildMoviePass,
      @NonNull TextView tvTitleNameMoviePass) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.rcvChildMoviePass = rcvChildMoviePass;
    this.tvTitleNameMoviePass = tvTitleNameMoviePass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListChildMoviePassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListChildMoviePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; addView attaches the root afterwards when requested,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_child_movie_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListChildMoviePassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing, since the
      // block exits at the first null.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // No id is recorded for this step, so it can't be reported as missing; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.rcvChildMoviePass;
      RecyclerView rcvChildMoviePass = ViewBindings.findChildViewById(rootView, id);
      if (rcvChildMoviePass == null) {
        break missingId;
      }

      id = R.id.tvTitleNameMoviePass;
      TextView tvTitleNameMoviePass = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNameMoviePass == null) {
        break missingId;
      }

      return new DialogListChildMoviePassBinding((ConstraintLayout) rootView, imgBack, layoutContent,
          layoutRoot, rcvChildMoviePass, tvTitleNameMoviePass);
    }
    // Reached only by break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
