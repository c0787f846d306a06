/*
 * Wraps fragment_account_not_found, whose root is a LinearLayout, exposing its buttons, logo
 * image, layouts and subtitle text. inflate expands the layout and hands it to bind. bind finds
 * the child views by id in order and takes layoutRoot from the root itself. It then either builds
 * the instance with all of them or throws for the first id it cannot find. All fields are final
 * and set once, in the constructor.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class FragmentAccountNotFoundBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same view in layoutRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ButtonProgressView btnLoginRegister;

  @NonNull
  public final ImageView imgLogoToolbar;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout llInputForm;

  @NonNull
  public final GlxTextViewRegular tvSubTitle;

  /**
   * Only bind calls this, after every view argument has been found.
   */
  private FragmentAccountNotFoundBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ButtonProgressView btnLoginRegister, @NonNull ImageView imgLogoToolbar,
      @NonNull ConstraintLayout layoutMain, @NonNull LinearLayout layoutRoot,
      @NonNull RelativeLayout layoutToolbar, @NonNull LinearLayout llInputForm,
      @NonNull GlxTextViewRegular tvSubTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLoginRegister = btnLoginRegister;
    this.imgLogoToolbar = imgLogoToolbar;
    this.layoutMain = layoutMain;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.llInputForm = llInputForm;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, though the parent still sets the
    // layout params. The addView below attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountNotFoundBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after the block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // Assigning to Button casts the found view, so a view of another class under this id throws
      // ClassCastException instead of the missing-view exception.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLoginRegister;
      ButtonProgressView btnLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginRegister == null) {
        break missingId;
      }

      id = R.id.imgLogoToolbar;
      ImageView imgLogoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoToolbar == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // The root is taken directly because child lookups never match the root's own id. It is not
      // checked for null, and id is not updated.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.llInputForm;
      LinearLayout llInputForm = ViewBindings.findChildViewById(rootView, id);
      if (llInputForm == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      GlxTextViewRegular tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView and layoutRoot are the same object.
      return new FragmentAccountNotFoundBinding((LinearLayout) rootView, btnCancel,
          btnLoginRegister, imgLogoToolbar, layoutMain, layoutRoot, layoutToolbar, llInputForm,
          tvSubTitle);
    }
    // For example, if layoutToolbar is missing, id was last set to R.id.layoutToolbar, so the
    // message names it, even though layoutRoot was taken just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
