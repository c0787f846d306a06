/*
 * Holds direct references to the views of the welcome screen layout: the login and skip buttons,
 * the page indicator and its dot row, the pager, the progress bar and the title texts. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up each required
 * child by id and builds the instance through the private constructor. An instance is produced
 * only when all nine children are found; otherwise bind throws before any binding exists. The
 * layout root must be a ConstraintLayout, because bind casts it to one.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.indicator.DotsIndicator;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonProgressView btnLogin;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final GlxTextViewRegular tvSubTitle;

  @NonNull
  public final GlxTextViewBold tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonProgressView btnLogin, @NonNull Button btnSkip,
      @NonNull DotsIndicator dotsIndicator, @NonNull ConstraintLayout layoutBottom,
      @NonNull LinearLayout llDots, @NonNull ProgressBar prgLoading,
      @NonNull GlxTextViewRegular tvSubTitle, @NonNull GlxTextViewBold tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSkip = btnSkip;
    this.dotsIndicator = dotsIndicator;
    this.layoutBottom = layoutBottom;
    this.llDots = llDots;
    this.prgLoading = prgLoading;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated layout root rather than the parent,
    // which is the view bind needs; attaching happens separately below. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so if the labeled block is left early it still holds
    // the id of the child that was not found, and the error message below names that child.
    int id;
    missingId: {
      id = R.id.btnLogin;
      // Lookups run in a fixed order, so with two views missing only the earlier one is reported:
      // for example, btnLogin is named before btnSkip.
      ButtonProgressView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.llDots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      GlxTextViewRegular tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GlxTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, btnLogin, btnSkip,
          dotsIndicator, layoutBottom, llDots, prgLoading, tvSubTitle, tvTitle, viewPager);
    }
    // Converts the numeric id into its resource name, so the message shows a readable id name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
