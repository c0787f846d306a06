/*
 * Wraps the coming-soon snap layout, whose root is a FrameLayout, in an object that exposes six
 * child views as final fields. inflate builds the view tree from the layout resource and hands it
 * to bind. bind finds each child by ID and fails as soon as one is absent. Callers keep the
 * binding and reach the views through its fields, and getRoot returns the tree itself.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.StatefulLayout;
import vn.zennorex.app.lite.customview.multitype.MultiSnapRecyclerView;

public final class ComingsoonLayoutSnapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlMainComingSoon;

  @NonNull
  public final MultiSnapRecyclerView rvTest;

  @NonNull
  public final StatefulLayout sfLoadding;

  @NonNull
  public final GlxTextViewBold tvTitle;

  @NonNull
  public final TextView tvTitleTab;

  private ComingsoonLayoutSnapBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlMainComingSoon, @NonNull MultiSnapRecyclerView rvTest,
      @NonNull StatefulLayout sfLoadding, @NonNull GlxTextViewBold tvTitle,
      @NonNull TextView tvTitleTab) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlMainComingSoon = rlMainComingSoon;
    this.rvTest = rvTest;
    this.sfLoadding = sfLoadding;
    this.tvTitle = tvTitle;
    this.tvTitleTab = tvTitleTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComingsoonLayoutSnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComingsoonLayoutSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters. Attaching is
    // done by hand below, which throws NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.comingsoon_layout_snap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComingsoonLayoutSnapBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view not found. For example, if rvTest is absent, ivBack and
    // rlMainComingSoon pass and id still holds R.id.rvTest.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlMainComingSoon;
      RelativeLayout rlMainComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (rlMainComingSoon == null) {
        break missingId;
      }

      id = R.id.rvTest;
      MultiSnapRecyclerView rvTest = ViewBindings.findChildViewById(rootView, id);
      if (rvTest == null) {
        break missingId;
      }

      id = R.id.sfLoadding;
      StatefulLayout sfLoadding = ViewBindings.findChildViewById(rootView, id);
      if (sfLoadding == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GlxTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleTab;
      TextView tvTitleTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTab == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ComingsoonLayoutSnapBinding((FrameLayout) rootView, ivBack, rlMainComingSoon,
          rvTest, sfLoadding, tvTitle, tvTitleTab);
    }
    // Turns the failing ID into its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
