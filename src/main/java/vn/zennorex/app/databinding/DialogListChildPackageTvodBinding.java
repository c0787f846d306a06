/*
 * Binds the views of the dialog_list_child_package_tvod layout to typed fields, so callers don't
 * repeat id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds nine required children by id, creates the binding through the private constructor,
 * and throws as soon as one child is absent. The root must be a ConstraintLayout, and the same
 * object is exposed both by getRoot and by the layoutRoot field.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import vn.zennorex.app.R;

public final class DialogListChildPackageTvodBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; in this layout it is the very object also stored in
   * layoutRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutCurTVOD;

  /**
   * Not found by id: bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ProgressBar prbLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup returned non-null.
   */
  private DialogListChildPackageTvodBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutCurTVOD,
      @NonNull ConstraintLayout layoutRoot, @NonNull ProgressBar prbLoading,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMovieName, @NonNull TextView tvPrice,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgBack = imgBack;
    this.layoutContent = layoutContent;
    this.layoutCurTVOD = layoutCurTVOD;
    this.layoutRoot = layoutRoot;
    this.prbLoading = prbLoading;
    this.recyclerView = recyclerView;
    this.tvMovieName = tvMovieName;
    this.tvPrice = tvPrice;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListChildPackageTvodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not added to
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListChildPackageTvodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is left
    // to addView below, because attaching here would return the parent rather than the inflated
    // root that bind needs.
    View root = inflater.inflate(R.layout.dialog_list_child_package_tvod, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListChildPackageTvodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so breaking out of this block leaves id holding
    // the first view that was not found, checked in the order written below.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches the root's children, not the root itself, and the result is
      // cast to the declared type on assignment, so a view of another class under this id throws
      // ClassCastException.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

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

      id = R.id.layoutCurTVOD;
      LinearLayout layoutCurTVOD = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurTVOD == null) {
        break missingId;
      }

      // A cast rather than a lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the later lookups run.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.prbLoading;
      ProgressBar prbLoading = ViewBindings.findChildViewById(rootView, id);
      if (prbLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMovieName;
      TextView tvMovieName = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new DialogListChildPackageTvodBinding((ConstraintLayout) rootView, cardView, imgBack,
          layoutContent, layoutCurTVOD, layoutRoot, prbLoading, recyclerView, tvMovieName, tvPrice,
          tvTitleName);
    }
    // getResourceName turns the int id into its full package:type/entry name; for example, if
    // tvPrice is missing, the message ends in ":id/tvPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
