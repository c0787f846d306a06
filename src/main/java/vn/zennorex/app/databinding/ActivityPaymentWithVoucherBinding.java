/*
 * Gives typed access to the payment-with-voucher screen's views through view binding. inflate
 * loads activity_payment_with_voucher and passes the root to bind. bind finds the two required
 * children and throws, naming the first missing ID, if either is absent. The root is not searched
 * for by ID, so getRoot and the rootView field return one and the same ConstraintLayout.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

@SuppressWarnings("unused")
public final class ActivityPaymentWithVoucherBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in rootView as well.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FragmentContainerView navHostPaymentWithVoucher;

  private ActivityPaymentWithVoucherBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutContent,
      @NonNull FragmentContainerView navHostPaymentWithVoucher) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.navHostPaymentWithVoucher = navHostPaymentWithVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPaymentWithVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentWithVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself, so bind gets the layout root.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_with_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentWithVoucherBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so after a break it names the missing view. layoutContent
    // is checked first, so it is the one reported if both views are missing.
    int id;
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.nav_host_payment_with_voucher;
      FragmentContainerView navHostPaymentWithVoucher = ViewBindings.findChildViewById(rootView, id);
      if (navHostPaymentWithVoucher == null) {
        break missingId;
      }

      // The layout's root view is itself the "rootView" view
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      // The same view fills both the getRoot field and rootView. The cast above throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPaymentWithVoucherBinding(rootView2, rootView2,
          layoutContent, navHostPaymentWithVoucher);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
