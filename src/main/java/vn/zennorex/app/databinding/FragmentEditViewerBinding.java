/*
 * Holds typed references to the views of the fragment_edit_viewer layout, so callers can reach
 * them without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * hands its root to bind, or they call bind directly on a view tree that is already inflated. bind
 * resolves every id under the root. It throws a NullPointerException naming the first required id
 * it cannot find, and stores whatever the lookup returned, possibly null, for fields marked
 * @Nullable. Fields are final, so the references never change after construction, and getRoot
 * returns the LinearLayout that bind was given.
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
import vn.zennorex.app.lite.customview.RippleView;
import vn.zennorex.app.lite.customview.StatefulLayout;

/**
 * Implements ViewBinding so generic code can call getRoot; the only constructor is private, so
 * every instance comes from bind after all its required lookups have succeeded.
 */
public final class FragmentEditViewerBinding implements ViewBinding {
  /**
   * Root of the bound tree: the view passed to bind, cast to LinearLayout, and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnActionFinish;

  @NonNull
  public final ButtonProgressView btnCTA;

  /**
   * Optional: bind looks this up without a null check, so it is null when the tree has no view
   * with this id and must be checked before use. The same holds for circleImageView,
   * circleImageView3, circleImageView4, circleImageView7, clViewer, guidelineCenter, rippleView1
   * to rippleView5 and rpvViewer1.
   */
  @Nullable
  public final ButtonProgressView btnFinish;

  @Nullable
  public final RippleView circleImageView;

  @Nullable
  public final RippleView circleImageView3;

  @Nullable
  public final RippleView circleImageView4;

  @Nullable
  public final RippleView circleImageView7;

  /**
   * Like civViewer2 to civViewer5, cslViewer1 to cslViewer5 and txtViewer1 to txtViewer5, this is
   * required: bind throws before construction if it is absent, so it is never null in a built
   * instance.
   */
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

  @Nullable
  public final ConstraintLayout clViewer;

  @NonNull
  public final ConstraintLayout cslViewer1;

  @NonNull
  public final ConstraintLayout cslViewer2;

  @NonNull
  public final ConstraintLayout cslViewer3;

  @NonNull
  public final ConstraintLayout cslViewer4;

  @NonNull
  public final ConstraintLayout cslViewer5;

  @Nullable
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDisconnect;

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

  @Nullable
  public final RippleView rippleView1;

  @Nullable
  public final RippleView rippleView2;

  @Nullable
  public final RippleView rippleView3;

  @Nullable
  public final RippleView rippleView4;

  @Nullable
  public final RippleView rippleView5;

  @Nullable
  public final RippleView rpvViewer1;

  @NonNull
  public final StatefulLayout sfLoadding;

  @NonNull
  public final GlxTextViewRegular textView32;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final TextView txtViewer1;

  @NonNull
  public final TextView txtViewer2;

  @NonNull
  public final TextView txtViewer3;

  @NonNull
  public final TextView txtViewer4;

  @NonNull
  public final TextView txtViewer5;

  private FragmentEditViewerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnActionFinish,
      @NonNull ButtonProgressView btnCTA, @Nullable ButtonProgressView btnFinish,
      @Nullable RippleView circleImageView, @Nullable RippleView circleImageView3,
      @Nullable RippleView circleImageView4, @Nullable RippleView circleImageView7,
      @NonNull ImageView civViewer1, @NonNull ImageView civViewer2, @NonNull ImageView civViewer3,
      @NonNull ImageView civViewer4, @NonNull ImageView civViewer5,
      @Nullable ConstraintLayout clViewer, @NonNull ConstraintLayout cslViewer1,
      @NonNull ConstraintLayout cslViewer2, @NonNull ConstraintLayout cslViewer3,
      @NonNull ConstraintLayout cslViewer4, @NonNull ConstraintLayout cslViewer5,
      @Nullable Guideline guidelineCenter, @NonNull ImageView imgBack, @NonNull ImageView imgDisconnect,
      @NonNull ImageView ivDes, @NonNull ImageView ivDes1, @NonNull ConstraintLayout layoutBottom,
      @NonNull LinearLayout layoutButtonAction, @NonNull RelativeLayout layoutToolbar,
      @Nullable RippleView rippleView1, @Nullable RippleView rippleView2,
      @Nullable RippleView rippleView3, @Nullable RippleView rippleView4,
      @Nullable RippleView rippleView5, @Nullable RippleView rpvViewer1,
      @NonNull StatefulLayout sfLoadding, @NonNull GlxTextViewRegular textView32,
      @NonNull TextView tvTitleToolbar, @NonNull TextView txtViewer1, @NonNull TextView txtViewer2,
      @NonNull TextView txtViewer3, @NonNull TextView txtViewer4, @NonNull TextView txtViewer5) {
    this.rootView = rootView;
    this.btnActionFinish = btnActionFinish;
    this.btnCTA = btnCTA;
    this.btnFinish = btnFinish;
    this.circleImageView = circleImageView;
    this.circleImageView3 = circleImageView3;
    this.circleImageView4 = circleImageView4;
    this.circleImageView7 = circleImageView7;
    this.civViewer1 = civViewer1;
    this.civViewer2 = civViewer2;
    this.civViewer3 = civViewer3;
    this.civViewer4 = civViewer4;
    this.civViewer5 = civViewer5;
    this.clViewer = clViewer;
    this.cslViewer1 = cslViewer1;
    this.cslViewer2 = cslViewer2;
    this.cslViewer3 = cslViewer3;
    this.cslViewer4 = cslViewer4;
    this.cslViewer5 = cslViewer5;
    this.guidelineCenter = guidelineCenter;
    this.imgBack = imgBack;
    this.imgDisconnect = imgDisconnect;
    this.ivDes = ivDes;
    this.ivDes1 = ivDes1;
    this.layoutBottom = layoutBottom;
    this.layoutButtonAction = layoutButtonAction;
    this.layoutToolbar = layoutToolbar;
    this.rippleView1 = rippleView1;
    this.rippleView2 = rippleView2;
    this.rippleView3 = rippleView3;
    this.rippleView4 = rippleView4;
    this.rippleView5 = rippleView5;
    this.rpvViewer1 = rpvViewer1;
    this.sfLoadding = sfLoadding;
    this.textView32 = textView32;
    this.tvTitleToolbar = tvTitleToolbar;
    this.txtViewer1 = txtViewer1;
    this.txtViewer2 = txtViewer2;
    this.txtViewer3 = txtViewer3;
    this.txtViewer4 = txtViewer4;
    this.txtViewer5 = txtViewer5;
  }

  /**
   * Returns exactly the view that was passed to bind, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentEditViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_edit_viewer, optionally adds it to parent, and binds the result.
   */
  @NonNull
  public static FragmentEditViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. attach is false so that
    // inflate returns the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_edit_viewer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id under rootView in declaration order. Before each required lookup, the id
   * being checked is stored in id, so when a lookup returns null the break leaves id pointing at
   * the missing view.
   */
  @NonNull
  public static FragmentEditViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every required lookup that returns null breaks out of this block. The block itself ends in a
    // return, so reaching the code after it always means a required view is absent.
    missingId: {
      id = R.id.btnActionFinish;
      TextView btnActionFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnActionFinish == null) {
        break missingId;
      }

      id = R.id.btnCTA;
      ButtonProgressView btnCTA = ViewBindings.findChildViewById(rootView, id);
      if (btnCTA == null) {
        break missingId;
      }

      // Optional lookups skip both the id assignment and the null check. A missing view just
      // leaves the local null, and the stale value in id is harmless because only a required
      // failure reads it.
      ButtonProgressView btnFinish = ViewBindings.findChildViewById(rootView, R.id.btnFinish);

      RippleView circleImageView = ViewBindings.findChildViewById(rootView, R.id.circleImageView);

      RippleView circleImageView3 = ViewBindings.findChildViewById(rootView, R.id.circleImageView3);

      RippleView circleImageView4 = ViewBindings.findChildViewById(rootView, R.id.circleImageView4);

      RippleView circleImageView7 = ViewBindings.findChildViewById(rootView, R.id.circleImageView7);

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

      // Example: if civViewer1 and civViewer2 exist but civViewer3 does not, id is R.id.civViewer3
      // when the break runs and the exception names that resource. The lookups for cslViewer1,
      // txtViewer1 and the other later ids never run.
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

      ConstraintLayout clViewer = ViewBindings.findChildViewById(rootView, R.id.clViewer);

      id = R.id.cslViewer1;
      ConstraintLayout cslViewer1 = ViewBindings.findChildViewById(rootView, id);
      if (cslViewer1 == null) {
        break missingId;
      }

      id = R.id.cslViewer2;
      ConstraintLayout cslViewer2 = ViewBindings.findChildViewById(rootView, id);
      if (cslViewer2 == null) {
        break missingId;
      }

      id = R.id.cslViewer3;
      ConstraintLayout cslViewer3 = ViewBindings.findChildViewById(rootView, id);
      if (cslViewer3 == null) {
        break missingId;
      }

      id = R.id.cslViewer4;
      ConstraintLayout cslViewer4 = ViewBindings.findChildViewById(rootView, id);
      if (cslViewer4 == null) {
        break missingId;
      }

      id = R.id.cslViewer5;
      ConstraintLayout cslViewer5 = ViewBindings.findChildViewById(rootView, id);
      if (cslViewer5 == null) {
        break missingId;
      }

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

      // The resource id is iv_des while the field is ivDes; the error message uses the resource
      // name, so a failure here reports iv_des.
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

      RippleView rippleView1 = ViewBindings.findChildViewById(rootView, R.id.rippleView1);

      RippleView rippleView2 = ViewBindings.findChildViewById(rootView, R.id.rippleView2);

      RippleView rippleView3 = ViewBindings.findChildViewById(rootView, R.id.rippleView3);

      RippleView rippleView4 = ViewBindings.findChildViewById(rootView, R.id.rippleView4);

      RippleView rippleView5 = ViewBindings.findChildViewById(rootView, R.id.rippleView5);

      RippleView rpvViewer1 = ViewBindings.findChildViewById(rootView, R.id.rpvViewer1);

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

      id = R.id.txtViewer1;
      TextView txtViewer1 = ViewBindings.findChildViewById(rootView, id);
      if (txtViewer1 == null) {
        break missingId;
      }

      id = R.id.txtViewer2;
      TextView txtViewer2 = ViewBindings.findChildViewById(rootView, id);
      if (txtViewer2 == null) {
        break missingId;
      }

      id = R.id.txtViewer3;
      TextView txtViewer3 = ViewBindings.findChildViewById(rootView, id);
      if (txtViewer3 == null) {
        break missingId;
      }

      id = R.id.txtViewer4;
      TextView txtViewer4 = ViewBindings.findChildViewById(rootView, id);
      if (txtViewer4 == null) {
        break missingId;
      }

      id = R.id.txtViewer5;
      TextView txtViewer5 = ViewBindings.findChildViewById(rootView, id);
      if (txtViewer5 == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null. The cast also requires the root
      // itself to be a LinearLayout, otherwise it throws ClassCastException here.
      return new FragmentEditViewerBinding((LinearLayout) rootView, btnActionFinish, btnCTA,
          btnFinish, circleImageView, circleImageView3, circleImageView4, circleImageView7,
          civViewer1, civViewer2, civViewer3, civViewer4, civViewer5, clViewer, cslViewer1,
          cslViewer2, cslViewer3, cslViewer4, cslViewer5, guidelineCenter, imgBack, imgDisconnect,
          ivDes, ivDes1, layoutBottom, layoutButtonAction, layoutToolbar, rippleView1, rippleView2,
          rippleView3, rippleView4, rippleView5, rpvViewer1, sfLoadding, textView32, tvTitleToolbar,
          txtViewer1, txtViewer2, txtViewer3, txtViewer4, txtViewer5);
    }
    // id is the last required id assigned before the break, which is the missing one;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
