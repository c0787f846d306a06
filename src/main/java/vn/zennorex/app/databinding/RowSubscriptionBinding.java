/*
 * Holds the views of the row_subscription layout: a CardView root plus a logo image and six text
 * views of the GlxTextViewRegular and GlxTextViewBold types. inflate builds the tree and calls
 * bind. bind resolves the children by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class RowSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView, since bind casts the root for both.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final GlxTextViewRegular tvDespromotion;

  @NonNull
  public final GlxTextViewBold tvHightLight;

  @NonNull
  public final GlxTextViewRegular tvPlayable;

  @NonNull
  public final GlxTextViewRegular tvPriceStart;

  @NonNull
  public final GlxTextViewBold tvPromotion;

  @NonNull
  public final GlxTextViewBold tvTitle;

  private RowSubscriptionBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull ImageView ivLogo, @NonNull GlxTextViewRegular tvDespromotion,
      @NonNull GlxTextViewBold tvHightLight, @NonNull GlxTextViewRegular tvPlayable,
      @NonNull GlxTextViewRegular tvPriceStart, @NonNull GlxTextViewBold tvPromotion,
      @NonNull GlxTextViewBold tvTitle) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivLogo = ivLogo;
    this.tvDespromotion = tvDespromotion;
    this.tvHightLight = tvHightLight;
    this.tvPlayable = tvPlayable;
    this.tvPriceStart = tvPriceStart;
    this.tvPromotion = tvPromotion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params;
    // the view is then added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than the missing-id error.
      CardView cvMain = (CardView) rootView;

      // id is set before each search so that, on a break, it holds the id that failed; for example
      // a layout without tvPlayable passes the first three lookups and reports R.id.tvPlayable's
      // resource name.
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvDespromotion;
      GlxTextViewRegular tvDespromotion = rootView.findViewById(id);
      if (tvDespromotion == null) {
        break missingId;
      }

      id = R.id.tvHightLight;
      GlxTextViewBold tvHightLight = rootView.findViewById(id);
      if (tvHightLight == null) {
        break missingId;
      }

      id = R.id.tvPlayable;
      GlxTextViewRegular tvPlayable = rootView.findViewById(id);
      if (tvPlayable == null) {
        break missingId;
      }

      id = R.id.tvPriceStart;
      GlxTextViewRegular tvPriceStart = rootView.findViewById(id);
      if (tvPriceStart == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      GlxTextViewBold tvPromotion = rootView.findViewById(id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GlxTextViewBold tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowSubscriptionBinding((CardView) rootView, cvMain, ivLogo, tvDespromotion,
          tvHightLight, tvPlayable, tvPriceStart, tvPromotion, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
