/*
 * Binds the views of the fragment_choose_viewer layout, whose root is a LinearLayout, to typed
 * final fields. inflate inflates the resource and passes its root to bind, which can also be
 * called on a root inflated elsewhere. bind walks the ids in a fixed order, and a missing required
 * view aborts it with a NullPointerException naming the first absent id. btnEditViewer, clViewer,
 * guidelineCenter and layoutViewer1 to layoutViewer5 are stored even when their lookup returns
 * null, so code using this binding must null-check those fields. Every other field is guaranteed
 * non-null.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.StatefulLayout;

/**
 * All fields are final and set once in the constructor, so the binding reflects only the hierarchy
 * it was bound to.
 */
public final class FragmentChooseViewerBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the supplied view to LinearLayout, so a root of any other
   * type throws ClassCastException after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnActionEditViewer;

  @NonNull
  public final ButtonProgressView btnCTA;

  /**
   * May be null, because bind stores whatever the lookup returned without a check. Listeners or
   * state changes on this button need a null guard.
   */
  @Nullable
  public final ButtonProgressView btnEditViewer;

  @NonNull
  public final ImageView civViewer1;

  @NonNull
  public final ImageView civViewer2;

  @NonNull
  public final ImageView civViewer3;

  @NonNull
  public final ImageView civViewer4;

  @NonNull
  public final ImageView civViewer5;

  /**
   * Nullable in the same way as btnEditViewer: bind stores it unchecked.
   */
  @Nullable
  public final ConstraintLayout clViewer;

  /**
   * Nullable. Its position or constraints should be read only after a null check.
   */
  @Nullable
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDisconnect;

  /**
   * Field names follow the camel-cased layout ids, so ivDes and ivDes1 come from iv_des and
   * iv_des_1. Renaming those ids changes these field names.
   */
  @NonNull
  public final ImageView ivDes;

  @NonNull
  public final ImageView ivDes1;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutButtonAction;

  @NonNull
  public final RelativeLayout layoutToolbar;

  /**
   * First of five optional containers. Each of layoutViewer1 to layoutViewer5 is nullable on its
   * own, so one can be present while another is absent.
   */
  @Nullable
  public final LinearLayout layoutViewer1;

  @Nullable
  public final LinearLayout layoutViewer2;

  @Nullable
  public final LinearLayout layoutViewer3;

  @Nullable
  public final LinearLayout layoutViewer4;

  @Nullable
  public final LinearLayout layoutViewer5;

  @NonNull
  public final StatefulLayout sfLoadding;

  @NonNull
  public final GlxTextViewRegular textView32;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Required, like the other txtViewer slots and the civViewer images, even though the
   * layoutViewer containers are optional. The slot views can therefore be bound while those
   * containers are null.
   */
  @NonNull
  public final GlxTextViewRegular txtViewer1;

  @NonNull
  public final GlxTextViewRegular txtViewer2;

  @NonNull
  public final GlxTextViewRegular txtViewer3;

  @NonNull
  public final GlxTextViewRegular txtViewer4;

  @NonNull
  public final GlxTextViewRegular txtViewer5;

  private FragmentChooseViewerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnActionEditViewer, @NonNull ButtonProgressView btnCTA,
      @Nullable ButtonProgressView btnEditViewer, @NonNull ImageView civViewer1,
      @NonNull ImageView civViewer2, @NonNull ImageView civViewer3, @NonNull ImageView civViewer4,
      @NonNull ImageView civViewer5, @Nullable ConstraintLayout clViewer,
      @Nullable Guideline guidelineCenter, @NonNull ImageView imgBack, @NonNull ImageView imgDisconnect,
      @NonNull ImageView ivDes, @NonNull ImageView ivDes1, @NonNull ConstraintLayout layoutBottom,
      @NonNull LinearLayout layoutButtonAction, @NonNull RelativeLayout layoutToolbar,
      @Nullable LinearLayout layoutViewer1, @Nullable LinearLayout layoutViewer2,
      @Nullable LinearLayout layoutViewer3, @Nullable LinearLayout layoutViewer4,
      @Nullable LinearLayout layoutViewer5, @NonNull StatefulLayout sfLoadding,
      @NonNull GlxTextViewRegular textView32, @NonNull TextView tvTitleToolbar,
      @NonNull GlxTextViewRegular txtViewer1, @NonNull GlxTextViewRegular txtViewer2,
      @NonNull GlxTextViewRegular txtViewer3, @NonNull GlxTextViewRegular txtViewer4,
      @NonNull GlxTextViewRegular txtViewer5) {
    this.rootView = rootView;
    this.btnActionEditViewer = btnActionEditViewer;
    this.btnCTA = btnCTA;
    this.btnEditViewer = btnEditViewer;
    this.civViewer1 = civViewer1;
    this.civViewer2 = civViewer2;
    this.civViewer3 = civViewer3;
    this.civViewer4 = civViewer4;
    this.civViewer5 = civViewer5;
    this.clViewer = clViewer;
    this.guidelineCenter = guidelineCenter;
    this.imgBack = imgBack;
    this.imgDisconnect = imgDisconnect;
    this.ivDes = ivDes;
    this.ivDes1 = ivDes1;
    this.layoutBottom = layoutBottom;
    this.layoutButtonAction = layoutButtonAction;
    this.layoutToolbar = layoutToolbar;
    this.layoutViewer1 = layoutViewer1;
    this.layoutViewer2 = layoutViewer2;
    this.layoutViewer3 = layoutViewer3;
    this.layoutViewer4 = layoutViewer4;
    this.layoutViewer5 = layoutViewer5;
    this.sfLoadding = sfLoadding;
    this.textView32 = textView32;
    this.tvTitleToolbar = tvTitleToolbar;
    this.txtViewer1 = txtViewer1;
    this.txtViewer2 = txtViewer2;
    this.txtViewer3 = txtViewer3;
    this.txtViewer4 = txtViewer4;
    this.txtViewer5 = txtViewer5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters must be supplied by whoever later
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater regardless of attachToParent, so the returned view is the
    // layout root, not the parent. The parent is still used to resolve the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.fragment_choose_viewer, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing required view throws while the root already
    // sits inside the parent.
    return bind(root);
  }

  /**
   * Accepts any root whose hierarchy matches this layout. findChildViewById searches the
   * descendants and returns null when an id is absent.
   */
  @NonNull
  public static FragmentChooseViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing;
    // views not present in every layout variant are looked up without a check.
    int id;
    // Lookups run in the order below, so with btnCTA and txtViewer5 both missing, the exception
    // names btnCTA. Unchecked lookups pass their ids inline instead of assigning id, so id always
    // holds a required id when the block is left.
    missingId: {
      id = R.id.btnActionEditViewer;
      TextView btnActionEditViewer = ViewBindings.findChildViewById(rootView, id);
      if (btnActionEditViewer == null) {
        break missingId;
      }

      id = R.id.btnCTA;
      ButtonProgressView btnCTA = ViewBindings.findChildViewById(rootView, id);
      if (btnCTA == null) {
        break missingId;
      }

      // A null result here is kept and later passed to the constructor instead of ending the
      // block.
      ButtonProgressView btnEditViewer = ViewBindings.findChildViewById(rootView, R.id.btnEditViewer);

      id = R.id.civViewer1;
      ImageView civViewer1 = ViewBindings.findChildViewById(rootView, id);
      if (civViewer1 == null) {
        break missingId;
      }

      id = R.id.civViewer2;
      ImageView civViewer2 = ViewBindings.findChildViewById(rootView, id);
      if (civViewer2 == null) {
        break missingId;
      }

      id = R.id.civViewer3;
      ImageView civViewer3 = ViewBindings.findChildViewById(rootView, id);
      if (civViewer3 == null) {
        break missingId;
      }

      id = R.id.civViewer4;
      ImageView civViewer4 = ViewBindings.findChildViewById(rootView, id);
      if (civViewer4 == null) {
        break missingId;
      }

      id = R.id.civViewer5;
      ImageView civViewer5 = ViewBindings.findChildViewById(rootView, id);
      if (civViewer5 == null) {
        break missingId;
      }

      // clViewer, and guidelineCenter after it, follow the same unchecked pattern. Their absence
      // never triggers the missing-view error.
      ConstraintLayout clViewer = ViewBindings.findChildViewById(rootView, R.id.clViewer);

      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, R.id.guidelineCenter);

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDisconnect;
      ImageView imgDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (imgDisconnect == null) {
        break missingId;
      }

      // The layout id iv_des maps to the field ivDes. A missing view reports the resource name
      // built from iv_des, not the field name.
      id = R.id.iv_des;
      ImageView ivDes = ViewBindings.findChildViewById(rootView, id);
      if (ivDes == null) {
        break missingId;
      }

      id = R.id.iv_des_1;
      ImageView ivDes1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDes1 == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutButtonAction;
      LinearLayout layoutButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonAction == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // All five container lookups are unchecked, so any subset of layoutViewer1 to layoutViewer5
      // can be null in the returned binding.
      LinearLayout layoutViewer1 = ViewBindings.findChildViewById(rootView, R.id.layoutViewer1);

      LinearLayout layoutViewer2 = ViewBindings.findChildViewById(rootView, R.id.layoutViewer2);

      LinearLayout layoutViewer3 = ViewBindings.findChildViewById(rootView, R.id.layoutViewer3);

      LinearLayout layoutViewer4 = ViewBindings.findChildViewById(rootView, R.id.layoutViewer4);

      LinearLayout layoutViewer5 = ViewBindings.findChildViewById(rootView, R.id.layoutViewer5);

      // Required view. Its absence aborts binding even though the nullable containers above may
      // already have been found.
      id = R.id.sfLoadding;
      StatefulLayout sfLoadding = ViewBindings.findChildViewById(rootView, id);
      if (sfLoadding == null) {
        break missingId;
      }

      id = R.id.textView32;
      GlxTextViewRegular textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // Unlike their containers, the five text slots are required. A missing txtViewer stops
      // binding even when every optional layout was found.
      id = R.id.txtViewer1;
      GlxTextViewRegular txtViewer1 = ViewBindings.findChildViewById(rootView, id);
      if (txtViewer1 == null) {
        break missingId;
      }

      id = R.id.txtViewer2;
      GlxTextViewRegular txtViewer2 = ViewBindings.findChildViewById(rootView, id);
      if (txtViewer2 == null) {
        break missingId;
      }

      id = R.id.txtViewer3;
      GlxTextViewRegular txtViewer3 = ViewBindings.findChildViewById(rootView, id);
      if (txtViewer3 == null) {
        break missingId;
      }

      id = R.id.txtViewer4;
      GlxTextViewRegular txtViewer4 = ViewBindings.findChildViewById(rootView, id);
      if (txtViewer4 == null) {
        break missingId;
      }

      id = R.id.txtViewer5;
      GlxTextViewRegular txtViewer5 = ViewBindings.findChildViewById(rootView, id);
      if (txtViewer5 == null) {
        break missingId;
      }

      // Reached only after every required lookup succeeded. The LinearLayout cast is the last
      // point where binding can fail.
      return new FragmentChooseViewerBinding((LinearLayout) rootView, btnActionEditViewer, btnCTA,
          btnEditViewer, civViewer1, civViewer2, civViewer3, civViewer4, civViewer5, clViewer,
          guidelineCenter, imgBack, imgDisconnect, ivDes, ivDes1, layoutBottom, layoutButtonAction,
          layoutToolbar, layoutViewer1, layoutViewer2, layoutViewer3, layoutViewer4, layoutViewer5,
          sfLoadding, textView32, tvTitleToolbar, txtViewer1, txtViewer2, txtViewer3, txtViewer4,
          txtViewer5);
    }
    // Resolves the failing required id into its package-qualified resource name for the message.
    // Only ids from the checked lookups can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
