/*
 * Holds typed references to the children of item_count_down_time_view under its ConstraintLayout
 * root: a card, a progress bar, a spacer view, a name label and two TextSwitcherCustomView
 * instances. Both inflate overloads end in bind, which looks up six ids under the root and
 * constructs the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first id not found. The constructor is private, so bind is
 * the only way to create an instance.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.countdown_time.TextSwitcherCustomView;

public final class ItemCountDownTimeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ProgressBar prbLoading;

  @NonNull
  public final View spacingTop;

  @NonNull
  public final TextSwitcherCustomView tvEndChar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextSwitcherCustomView tvStartChar;

  private ItemCountDownTimeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ProgressBar prbLoading,
      @NonNull View spacingTop, @NonNull TextSwitcherCustomView tvEndChar,
      @NonNull TextView tvName, @NonNull TextSwitcherCustomView tvStartChar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.prbLoading = prbLoading;
    this.spacingTop = spacingTop;
    this.tvEndChar = tvEndChar;
    this.tvName = tvName;
    this.tvStartChar = tvStartChar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountDownTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountDownTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout parameters from it; attachToRoot stays
    // false so the returned view is the layout's root, and attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_count_down_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountDownTimeViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it holds exactly the id that failed.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.prbLoading;
      ProgressBar prbLoading = ViewBindings.findChildViewById(rootView, id);
      if (prbLoading == null) {
        break missingId;
      }

      id = R.id.spacingTop;
      View spacingTop = ViewBindings.findChildViewById(rootView, id);
      if (spacingTop == null) {
        break missingId;
      }

      id = R.id.tvEndChar;
      TextSwitcherCustomView tvEndChar = ViewBindings.findChildViewById(rootView, id);
      if (tvEndChar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStartChar;
      TextSwitcherCustomView tvStartChar = ViewBindings.findChildViewById(rootView, id);
      if (tvStartChar == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if bind is handed a root of another type.
      return new ItemCountDownTimeViewBinding((ConstraintLayout) rootView, cardView, prbLoading,
          spacingTop, tvEndChar, tvName, tvStartChar);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
