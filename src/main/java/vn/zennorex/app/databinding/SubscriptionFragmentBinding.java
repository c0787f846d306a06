/*
 * Wraps the inflated subscription_fragment layout so callers get typed references to its buttons,
 * images, containers, list and text views instead of looking each one up by ID. Callers either
 * call inflate(), which inflates the layout and hands the root to bind(), or call bind() directly
 * on a view already inflated from this layout. bind() checks each required view in a fixed order
 * and builds the instance only if all are present; otherwise it throws, naming the first missing
 * ID. The layout root must itself be a StatefulLayout, because it is used both as the root and as
 * the sfLoadding field.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.StatefulLayout;

public final class SubscriptionFragmentBinding implements ViewBinding {
  /**
   * The layout root; when built through bind(), this is the same object as sfLoadding.
   */
  @NonNull
  private final StatefulLayout rootView;

  @NonNull
  public final Button btnClose0;

  @NonNull
  public final Button btnCloseOnboad;

  @NonNull
  public final Button btnRegisterLite;

  @NonNull
  public final CardView cvLite;

  @NonNull
  public final ImageView ivDes;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final ConstraintLayout rlOnboard;

  @NonNull
  public final RelativeLayout rlSubscurion;

  @NonNull
  public final RecyclerView rvSubscription;

  /**
   * Not a child found by ID: bind() assigns the root view itself here, so this and getRoot() refer
   * to the same StatefulLayout.
   */
  @NonNull
  public final StatefulLayout sfLoadding;

  @NonNull
  public final GlxTextViewBold tvBuy;

  @NonNull
  public final GlxTextViewRegular tvDes;

  @NonNull
  public final GlxTextViewRegular tvDes1;

  @NonNull
  public final GlxTextViewRegular tvDes2;

  @NonNull
  public final GlxTextViewRegular tvDes3;

  @NonNull
  public final TextView tvDesLite;

  @NonNull
  public final GlxTextViewRegular tvDesOnboard;

  @NonNull
  public final GlxTextViewRegular tvPolicy;

  @NonNull
  public final GlxTextViewRegular tvPolicyTitle;

  @NonNull
  public final TextView tvPriceLite;

  @NonNull
  public final GlxTextViewRegular tvShowAllSub;

  @NonNull
  public final GlxTextViewBold tvTitle;

  @NonNull
  public final GlxTextViewBold tvTitle1;

  @NonNull
  public final TextView tvTitleLite;

  @NonNull
  public final GlxTextViewRegular txtMatBiecSubription;

  private SubscriptionFragmentBinding(@NonNull StatefulLayout rootView, @NonNull Button btnClose0,
      @NonNull Button btnCloseOnboad, @NonNull Button btnRegisterLite, @NonNull CardView cvLite,
      @NonNull ImageView ivDes, @NonNull ImageView ivLogo, @NonNull RelativeLayout llHeader,
      @NonNull ConstraintLayout rlOnboard, @NonNull RelativeLayout rlSubscurion,
      @NonNull RecyclerView rvSubscription, @NonNull StatefulLayout sfLoadding,
      @NonNull GlxTextViewBold tvBuy, @NonNull GlxTextViewRegular tvDes,
      @NonNull GlxTextViewRegular tvDes1, @NonNull GlxTextViewRegular tvDes2,
      @NonNull GlxTextViewRegular tvDes3, @NonNull TextView tvDesLite,
      @NonNull GlxTextViewRegular tvDesOnboard, @NonNull GlxTextViewRegular tvPolicy,
      @NonNull GlxTextViewRegular tvPolicyTitle, @NonNull TextView tvPriceLite,
      @NonNull GlxTextViewRegular tvShowAllSub, @NonNull GlxTextViewBold tvTitle,
      @NonNull GlxTextViewBold tvTitle1, @NonNull TextView tvTitleLite,
      @NonNull GlxTextViewRegular txtMatBiecSubription) {
    this.rootView = rootView;
    this.btnClose0 = btnClose0;
    this.btnCloseOnboad = btnCloseOnboad;
    this.btnRegisterLite = btnRegisterLite;
    this.cvLite = cvLite;
    this.ivDes = ivDes;
    this.ivLogo = ivLogo;
    this.llHeader = llHeader;
    this.rlOnboard = rlOnboard;
    this.rlSubscurion = rlSubscurion;
    this.rvSubscription = rvSubscription;
    this.sfLoadding = sfLoadding;
    this.tvBuy = tvBuy;
    this.tvDes = tvDes;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvDesLite = tvDesLite;
    this.tvDesOnboard = tvDesOnboard;
    this.tvPolicy = tvPolicy;
    this.tvPolicyTitle = tvPolicyTitle;
    this.tvPriceLite = tvPriceLite;
    this.tvShowAllSub = tvShowAllSub;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitleLite = tvTitleLite;
    this.txtMatBiecSubription = txtMatBiecSubription;
  }

  @Override
  @NonNull
  public StatefulLayout getRoot() {
    // Narrows ViewBinding.getRoot()'s View return type to StatefulLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static SubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // which bind() needs. The parent is still passed so the root's layout params are generated for
    // it.
    View root = inflater.inflate(R.layout.subscription_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a StatefulLayout, and NullPointerException if any
   * required child ID is absent from its view tree.
   */
  @NonNull
  public static SubscriptionFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID being
    // checked, skipping the return. For example, if tvBuy is absent, id equals R.id.tvBuy when
    // control reaches the error message below.
    missingId: {
      id = R.id.btnClose0;
      Button btnClose0 = rootView.findViewById(id);
      if (btnClose0 == null) {
        break missingId;
      }

      id = R.id.btnCloseOnboad;
      Button btnCloseOnboad = rootView.findViewById(id);
      if (btnCloseOnboad == null) {
        break missingId;
      }

      id = R.id.btnRegisterLite;
      Button btnRegisterLite = rootView.findViewById(id);
      if (btnRegisterLite == null) {
        break missingId;
      }

      id = R.id.cvLite;
      CardView cvLite = rootView.findViewById(id);
      if (cvLite == null) {
        break missingId;
      }

      id = R.id.ivDes;
      ImageView ivDes = rootView.findViewById(id);
      if (ivDes == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llHeader;
      RelativeLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rlOnboard;
      ConstraintLayout rlOnboard = rootView.findViewById(id);
      if (rlOnboard == null) {
        break missingId;
      }

      id = R.id.rlSubscurion;
      RelativeLayout rlSubscurion = rootView.findViewById(id);
      if (rlSubscurion == null) {
        break missingId;
      }

      id = R.id.rvSubscription;
      RecyclerView rvSubscription = rootView.findViewById(id);
      if (rvSubscription == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. The cast happens after the rvSubscription
      // check, so a wrong root type surfaces only once the earlier views were found.
      StatefulLayout sfLoadding = (StatefulLayout) rootView;

      id = R.id.tvBuy;
      GlxTextViewBold tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvDes;
      GlxTextViewRegular tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDes1;
      GlxTextViewRegular tvDes1 = rootView.findViewById(id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tvDes2;
      GlxTextViewRegular tvDes2 = rootView.findViewById(id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tvDes3;
      GlxTextViewRegular tvDes3 = rootView.findViewById(id);
      if (tvDes3 == null) {
        break missingId;
      }

      id = R.id.tvDesLite;
      TextView tvDesLite = rootView.findViewById(id);
      if (tvDesLite == null) {
        break missingId;
      }

      id = R.id.tvDesOnboard;
      GlxTextViewRegular tvDesOnboard = rootView.findViewById(id);
      if (tvDesOnboard == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      GlxTextViewRegular tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvPolicyTitle;
      GlxTextViewRegular tvPolicyTitle = rootView.findViewById(id);
      if (tvPolicyTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceLite;
      TextView tvPriceLite = rootView.findViewById(id);
      if (tvPriceLite == null) {
        break missingId;
      }

      id = R.id.tvShowAllSub;
      GlxTextViewRegular tvShowAllSub = rootView.findViewById(id);
      if (tvShowAllSub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GlxTextViewBold tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      GlxTextViewBold tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitleLite;
      TextView tvTitleLite = rootView.findViewById(id);
      if (tvTitleLite == null) {
        break missingId;
      }

      id = R.id.txtMatBiecSubription;
      GlxTextViewRegular txtMatBiecSubription = rootView.findViewById(id);
      if (txtMatBiecSubription == null) {
        break missingId;
      }

      // Reached only when all required lookups succeeded. The root is cast again for the rootView
      // field, so rootView and sfLoadding end up as the same reference.
      return new SubscriptionFragmentBinding((StatefulLayout) rootView, btnClose0, btnCloseOnboad,
          btnRegisterLite, cvLite, ivDes, ivLogo, llHeader, rlOnboard, rlSubscurion, rvSubscription,
          sfLoadding, tvBuy, tvDes, tvDes1, tvDes2, tvDes3, tvDesLite, tvDesOnboard, tvPolicy,
          tvPolicyTitle, tvPriceLite, tvShowAllSub, tvTitle, tvTitle1, tvTitleLite,
          txtMatBiecSubription);
    }
    // getResourceName returns the full "package:type/entry" name of the failing ID, which makes
    // the message point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException stands in for a missing view, so a layout out of step with this class
    // fails at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
