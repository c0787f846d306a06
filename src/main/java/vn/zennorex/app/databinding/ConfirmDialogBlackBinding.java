/*
 * Wraps the black confirm dialog layout, rooted in a ConstraintLayout, as an object holding its
 * six named child views. inflate builds the tree from the layout resource and passes it to bind.
 * bind locates each child by ID in a fixed order and stops at the first one missing. The fields
 * are final and set once, so a binding stays tied to the tree it was built from.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class ConfirmDialogBlackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final GlxTextViewRegular tvDes;

  @NonNull
  public final GlxTextViewBold tvTitle;

  @NonNull
  public final View vcenter;

  private ConfirmDialogBlackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull CardView cardView, @NonNull GlxTextViewRegular tvDes,
      @NonNull GlxTextViewBold tvTitle, @NonNull View vcenter) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardView = cardView;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.vcenter = vcenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only provides layout parameters. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.confirm_dialog_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBlackBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block means a lookup returned null. Because id is assigned
    // before each search, it then holds that view's ID, for example R.id.cardView when both
    // buttons were found but the card was not.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvDes;
      GlxTextViewRegular tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GlxTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vcenter;
      View vcenter = ViewBindings.findChildViewById(rootView, id);
      if (vcenter == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ConfirmDialogBlackBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          cardView, tvDes, tvTitle, vcenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
