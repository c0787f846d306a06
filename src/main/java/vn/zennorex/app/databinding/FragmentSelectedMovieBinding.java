/*
 * Binds the two-tab selected-movie screen, whose root is a LinearLayout, to typed final fields.
 * The inflate overloads create the tree from R.layout.fragment_selected_movie and pass it to bind.
 * bind requires every listed id and throws a NullPointerException naming the first one it cannot
 * find. Once an instance exists, every field is non-null, and layoutRoot is the root view itself.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import vn.zennorex.app.R;

public final class FragmentSelectedMovieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutTabTitle;

  @NonNull
  public final TextView tvTitleTab1;

  @NonNull
  public final TextView tvTitleTab2;

  @NonNull
  public final View viewLineTab1;

  @NonNull
  public final View viewLineTab2;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewTop;

  private FragmentSelectedMovieBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutRoot, @NonNull ConstraintLayout layoutTabTitle,
      @NonNull TextView tvTitleTab1, @NonNull TextView tvTitleTab2, @NonNull View viewLineTab1,
      @NonNull View viewLineTab2, @NonNull ViewPager2 viewPager, @NonNull View viewTop) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutRoot = layoutRoot;
    this.layoutTabTitle = layoutTabTitle;
    this.tvTitleTab1 = tvTitleTab1;
    this.tvTitleTab2 = tvTitleTab2;
    this.viewLineTab1 = viewLineTab1;
    this.viewLineTab2 = viewLineTab2;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectedMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the inflated root rather than the
    // parent. A given parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_selected_movie, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedMovieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // findChildViewById does not match the root, so layoutRoot is the root cast directly. A root
      // of another class throws ClassCastException here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutTabTitle;
      ConstraintLayout layoutTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleTab1;
      TextView tvTitleTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTab1 == null) {
        break missingId;
      }

      id = R.id.tvTitleTab2;
      TextView tvTitleTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTab2 == null) {
        break missingId;
      }

      // viewLineTab1 and viewLineTab2 are plain Views, so any view class with these ids satisfies
      // the lookup.
      id = R.id.viewLineTab1;
      View viewLineTab1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTab1 == null) {
        break missingId;
      }

      id = R.id.viewLineTab2;
      View viewLineTab2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTab2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new FragmentSelectedMovieBinding((LinearLayout) rootView, imgBack, layoutRoot,
          layoutTabTitle, tvTitleTab1, tvTitleTab2, viewLineTab1, viewLineTab2, viewPager, viewTop);
    }
    // A missing viewPager, for example, is reported with a name ending in :id/viewPager. If the
    // resources do not know the id, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
