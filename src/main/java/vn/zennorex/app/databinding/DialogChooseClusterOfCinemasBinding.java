/*
 * Wraps the dialog for choosing a cinema cluster, rooted in a ConstraintLayout, as an object with
 * eight named child views. These are three cluster buttons, cancel and confirm progress buttons,
 * an inner layout, a bottom button row and a loading bar. inflate builds the tree from the layout
 * resource and passes it to bind. bind looks up each child by ID in a fixed order and throws,
 * naming the first one it cannot find. The resulting fields are final, so a binding always refers
 * to the tree it was bound to, and getRoot returns the outer ConstraintLayout.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.app_new.ui.views.ClusterOfCinemasButtonView;

public final class DialogChooseClusterOfCinemasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClusterOfCinemasButtonView btnCGVCinema;

  @NonNull
  public final ButtonProgressView btnCancel;

  @NonNull
  public final ButtonProgressView btnConfirm;

  @NonNull
  public final ClusterOfCinemasButtonView btnGalaxyCinema;

  @NonNull
  public final ClusterOfCinemasButtonView btnLotteCinema;

  /**
   * This is a child found by ID under the root, separate from rootView, even though both are
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final ProgressBar pgbLoading;

  private DialogChooseClusterOfCinemasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClusterOfCinemasButtonView btnCGVCinema, @NonNull ButtonProgressView btnCancel,
      @NonNull ButtonProgressView btnConfirm, @NonNull ClusterOfCinemasButtonView btnGalaxyCinema,
      @NonNull ClusterOfCinemasButtonView btnLotteCinema, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout llBottomButton, @NonNull ProgressBar pgbLoading) {
    this.rootView = rootView;
    this.btnCGVCinema = btnCGVCinema;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnGalaxyCinema = btnGalaxyCinema;
    this.btnLotteCinema = btnLotteCinema;
    this.layoutRoot = layoutRoot;
    this.llBottomButton = llBottomButton;
    this.pgbLoading = pgbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseClusterOfCinemasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseClusterOfCinemasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout parameters. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_choose_cluster_of_cinemas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseClusterOfCinemasBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every search means a break leaves it on the failing view. If pgbLoading
    // alone is absent, seven lookups pass and id ends as R.id.pgbLoading.
    missingId: {
      id = R.id.btnCGVCinema;
      ClusterOfCinemasButtonView btnCGVCinema = ViewBindings.findChildViewById(rootView, id);
      if (btnCGVCinema == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ButtonProgressView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ButtonProgressView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnGalaxyCinema;
      ClusterOfCinemasButtonView btnGalaxyCinema = ViewBindings.findChildViewById(rootView, id);
      if (btnGalaxyCinema == null) {
        break missingId;
      }

      id = R.id.btnLotteCinema;
      ClusterOfCinemasButtonView btnLotteCinema = ViewBindings.findChildViewById(rootView, id);
      if (btnLotteCinema == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.llBottomButton;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.pgbLoading;
      ProgressBar pgbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgbLoading == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new DialogChooseClusterOfCinemasBinding((ConstraintLayout) rootView, btnCGVCinema,
          btnCancel, btnConfirm, btnGalaxyCinema, btnLotteCinema, layoutRoot, llBottomButton,
          pgbLoading);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
