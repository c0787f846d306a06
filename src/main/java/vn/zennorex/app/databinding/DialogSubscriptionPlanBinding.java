/*
 * Binds the dialog_subscription_plan layout to typed fields, so callers reach its views without
 * looking them up themselves. Callers either inflate the layout through an inflate overload or
 * pass an already inflated root to bind. Both paths end in bind, which looks up fifteen children
 * by ID before calling the private constructor. As a result, a binding is never built with a null
 * field: a missing child aborts with an exception that names its resource. The root must be a
 * ConstraintLayout, which getRoot hands back for placing into a dialog or container.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

public final class DialogSubscriptionPlanBinding implements ViewBinding {
  /**
   * Private and final, and readable only through getRoot, so the root a binding was built from
   * cannot be swapped out later.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnContinue;

  @NonNull
  public final CheckBox cbTrial;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so one call shows or hides them all together.
   */
  @NonNull
  public final Group groupTrial;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRegulationsService;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSubTitleTrial;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final TextView tvTitleTrial;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; it only stores the references and does no lookups of its own.
   */
  private DialogSubscriptionPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnContinue, @NonNull CheckBox cbTrial, @NonNull Group groupTrial,
      @NonNull ImageView imgBack, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutMain,
      @NonNull RelativeLayout layoutToolbar, @NonNull ProgressBar prgLoading,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvRegulationsService,
      @NonNull TextView tvRetry, @NonNull TextView tvSubTitleTrial, @NonNull TextView tvTitleToolbar,
      @NonNull TextView tvTitleTrial) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbTrial = cbTrial;
    this.groupTrial = groupTrial;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.layoutBottom = layoutBottom;
    this.layoutMain = layoutMain;
    this.layoutToolbar = layoutToolbar;
    this.prgLoading = prgLoading;
    this.recyclerView = recyclerView;
    this.tvRegulationsService = tvRegulationsService;
    this.tvRetry = tvRetry;
    this.tvSubTitleTrial = tvSubTitleTrial;
    this.tvTitleToolbar = tvTitleToolbar;
    this.tvTitleTrial = tvTitleTrial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done below rather than here, so the value returned is always the inflated root
    // and never the parent.
    View root = inflater.inflate(R.layout.dialog_subscription_plan, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // after the block. At that point id still holds the ID of the lookup that failed.
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // by assignment, so a view of the wrong class under this ID fails with a ClassCastException
      // rather than the missing-view error.
      ButtonProgressView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbTrial;
      CheckBox cbTrial = ViewBindings.findChildViewById(rootView, id);
      if (cbTrial == null) {
        break missingId;
      }

      id = R.id.groupTrial;
      Group groupTrial = ViewBindings.findChildViewById(rootView, id);
      if (groupTrial == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvRegulationsService;
      TextView tvRegulationsService = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulationsService == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvSubTitleTrial;
      TextView tvSubTitleTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleTrial == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitleTrial;
      TextView tvTitleTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTrial == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException, even after every child has been found.
      return new DialogSubscriptionPlanBinding((ConstraintLayout) rootView, btnContinue, cbTrial,
          groupTrial, imgBack, imgClose, layoutBottom, layoutMain, layoutToolbar, prgLoading,
          recyclerView, tvRegulationsService, tvRetry, tvSubTitleTrial, tvTitleToolbar,
          tvTitleTrial);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // For example, a missing tvRetry produces a name ending in id/tvRetry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so callers that catch that type will also
    // catch a layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
