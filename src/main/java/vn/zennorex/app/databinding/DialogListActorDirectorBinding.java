/*
 * Binds the dialog_list_actor_director layout, which holds a close icon, a film-name label, a top
 * background view and two RecyclerViews inside a NestedScrollView, to typed fields. inflate builds
 * the tree and calls bind, which checks eight ids in turn and treats the root itself as
 * layoutRoot. Any missing id stops binding with a NullPointerException naming it; otherwise the
 * caller gets one binding whose fields and getRoot refer to the inflated views.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class DialogListActorDirectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Always the same object as rootView, since bind takes it from the root by a cast instead of an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutScrollView;

  @NonNull
  public final RecyclerView rcvListActor;

  @NonNull
  public final RecyclerView rcvListCategory;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvFilmName;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewBgTop;

  /**
   * Private; bind is the only caller and passes rootView twice, as the root and as layoutRoot.
   */
  private DialogListActorDirectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout layoutScrollView,
      @NonNull RecyclerView rcvListActor, @NonNull RecyclerView rcvListCategory,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvFilmName,
      @NonNull View viewBgTop) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.layoutScrollView = layoutScrollView;
    this.rcvListActor = rcvListActor;
    this.rcvListCategory = rcvListCategory;
    this.scrollView = scrollView;
    this.tvFilmName = tvFilmName;
    this.viewBgTop = viewBgTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListActorDirectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the inflated root has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListActorDirectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root by hand;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_actor_director, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListActorDirectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null; for a layout missing both scrollView and viewBgTop, id is
      // R.id.scrollView when the block exits.
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Not a lookup, so id is not updated and this step can never be the one reported as missing;
      // a root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // ids are checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layoutScrollView;
      LinearLayout layoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollView == null) {
        break missingId;
      }

      id = R.id.rcvListActor;
      RecyclerView rcvListActor = ViewBindings.findChildViewById(rootView, id);
      if (rcvListActor == null) {
        break missingId;
      }

      id = R.id.rcvListCategory;
      RecyclerView rcvListCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvListCategory == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvFilmName;
      AppCompatTextView tvFilmName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmName == null) {
        break missingId;
      }

      id = R.id.viewBgTop;
      View viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views.
      return new DialogListActorDirectorBinding((ConstraintLayout) rootView, imgClose, layoutContent,
          layoutRoot, layoutScrollView, rcvListActor, rcvListCategory, scrollView, tvFilmName,
          viewBgTop);
    }
    // id still holds the failed lookup's id, which getResourceName converts to a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
