/*
 * Holds typed references to the views of the mini game dialog layout so callers read fields
 * instead of repeating id lookups. Callers either use an inflate overload, which inflates
 * R.layout.dialog_mini_game and passes the root to bind, or call bind on a root already inflated
 * from that layout. bind resolves every view once and fails with a NullPointerException naming the
 * first required view it cannot find. Otherwise it hands all references to the private
 * constructor, so a returned instance never holds null in a @NonNull field, and getRoot returns
 * the same root each time.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.app_new.ui.views.LayoutErrorView;

public final class DialogMiniGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierContent;

  @NonNull
  public final ButtonProgressView btnCheckIn;

  @NonNull
  public final MaterialButton btnShareFacebook;

  @NonNull
  public final FloatingActionButton btnTutorial;

  /**
   * May be null: bind looks this up without a check, so a layout that leaves it out still binds.
   */
  @Nullable
  public final Guideline guidelineEnd;

  @Nullable
  public final Guideline guidelineStart;

  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final ImageView imgBackgroundTitle;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * May be null for the same reason as the guidelines: its lookup has no null check.
   */
  @Nullable
  public final ConstraintLayout layoutContentToolbar;

  @NonNull
  public final LayoutErrorView layoutErrorView;

  /**
   * Not found by id. bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ProgressBar prbLoading;

  @NonNull
  public final ProgressBar prbLoadingCheckIn;

  @NonNull
  public final RecyclerView rcvMiniGame;

  @NonNull
  public final TextView tvLockSharing;

  private DialogMiniGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContent, @NonNull ButtonProgressView btnCheckIn,
      @NonNull MaterialButton btnShareFacebook, @NonNull FloatingActionButton btnTutorial,
      @Nullable Guideline guidelineEnd, @Nullable Guideline guidelineStart,
      @NonNull ShapeableImageView imgBackground, @NonNull ImageView imgBackgroundTitle,
      @NonNull ImageView imgClose, @NonNull ConstraintLayout layoutContent,
      @Nullable ConstraintLayout layoutContentToolbar, @NonNull LayoutErrorView layoutErrorView,
      @NonNull ConstraintLayout layoutMain, @NonNull ConstraintLayout layoutRoot,
      @NonNull ProgressBar prbLoading, @NonNull ProgressBar prbLoadingCheckIn,
      @NonNull RecyclerView rcvMiniGame, @NonNull TextView tvLockSharing) {
    this.rootView = rootView;
    this.barrierContent = barrierContent;
    this.btnCheckIn = btnCheckIn;
    this.btnShareFacebook = btnShareFacebook;
    this.btnTutorial = btnTutorial;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgBackground = imgBackground;
    this.imgBackgroundTitle = imgBackgroundTitle;
    this.imgClose = imgClose;
    this.layoutContent = layoutContent;
    this.layoutContentToolbar = layoutContentToolbar;
    this.layoutErrorView = layoutErrorView;
    this.layoutMain = layoutMain;
    this.layoutRoot = layoutRoot;
    this.prbLoading = prbLoading;
    this.prbLoadingCheckIn = prbLoadingCheckIn;
    this.rcvMiniGame = rcvMiniGame;
    this.tvLockSharing = tvLockSharing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiniGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiniGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view stays the layout's own root, which bind
    // casts. With true, the parent would be returned instead. The parent, when given, still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_mini_game, parent, false);
    if (attachToParent) {
      // Attaching happens here only when the caller asks for it. With attachToParent true, parent
      // must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiniGameBinding bind(@NonNull View rootView) {
    // Each required lookup sets id first so the exception names the first missing view.
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the return and falls through
    // to the throw below, with id still holding the missing view's id.
    missingId: {
      id = R.id.barrierContent;
      Barrier barrierContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierContent == null) {
        break missingId;
      }

      id = R.id.btnCheckIn;
      ButtonProgressView btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btnShareFacebook;
      MaterialButton btnShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnShareFacebook == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      FloatingActionButton btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      // Optional views skip the id variable and the null check, so a missing guideline leaves its
      // field null instead of failing the bind.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);

      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guidelineStart);

      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgBackgroundTitle;
      ImageView imgBackgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      ConstraintLayout layoutContentToolbar = ViewBindings.findChildViewById(rootView,
          R.id.layoutContentToolbar);

      id = R.id.layoutErrorView;
      LayoutErrorView layoutErrorView = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException here if the root is not a ConstraintLayout, before the
      // remaining lookups run.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.prbLoading;
      ProgressBar prbLoading = ViewBindings.findChildViewById(rootView, id);
      if (prbLoading == null) {
        break missingId;
      }

      id = R.id.prbLoadingCheckIn;
      ProgressBar prbLoadingCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (prbLoadingCheckIn == null) {
        break missingId;
      }

      id = R.id.rcvMiniGame;
      RecyclerView rcvMiniGame = ViewBindings.findChildViewById(rootView, id);
      if (rcvMiniGame == null) {
        break missingId;
      }

      id = R.id.tvLockSharing;
      TextView tvLockSharing = ViewBindings.findChildViewById(rootView, id);
      if (tvLockSharing == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so layoutMain and rootView end up
      // as one object.
      return new DialogMiniGameBinding((ConstraintLayout) rootView, barrierContent, btnCheckIn,
          btnShareFacebook, btnTutorial, guidelineEnd, guidelineStart, imgBackground,
          imgBackgroundTitle, imgClose, layoutContent, layoutContentToolbar, layoutErrorView,
          layoutMain, layoutRoot, prbLoading, prbLoadingCheckIn, rcvMiniGame, tvLockSharing);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view
    // rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
