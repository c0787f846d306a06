/*
 * Binds the category_detail_search_view layout with plain view binding: it resolves each required
 * child once and keeps the results in final fields, with no observable data or rebinding. Both
 * inflate paths go through bind, which looks the children up one by one and fails fast with a
 * NullPointerException naming the first missing id. The root must be a LinearLayout; it is
 * returned by getRoot and also exposed as layoutMain.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView;

public final class CategoryDetailSearchViewBinding implements ViewBinding {
  /**
   * The layout's root; the same object is also stored in layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CoordinatorLayout layoutContentMain;

  @NonNull
  public final ConstraintLayout layoutContentRibbon;

  /**
   * Not found by id: bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LayoutRecyclerCustomView layoutRecyclerCustomView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar prbContentRibbon;

  @NonNull
  public final RecyclerView rcvContentRibbon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleContentCategorySearch;

  @NonNull
  public final TextView tvTitleContentRibbon;

  @NonNull
  public final View viewBottomRibbon;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewTopRibbon;

  /**
   * Private, so instances come only from bind after every required view has been found; each
   * argument is stored as given.
   */
  private CategoryDetailSearchViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView imgBack, @NonNull CoordinatorLayout layoutContentMain,
      @NonNull ConstraintLayout layoutContentRibbon, @NonNull LinearLayout layoutMain,
      @NonNull LayoutRecyclerCustomView layoutRecyclerCustomView,
      @NonNull LinearLayout layoutTop, @NonNull ProgressBar prbContentRibbon,
      @NonNull RecyclerView rcvContentRibbon, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleContentCategorySearch, @NonNull TextView tvTitleContentRibbon,
      @NonNull View viewBottomRibbon, @NonNull View viewTop, @NonNull View viewTopRibbon) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imgBack = imgBack;
    this.layoutContentMain = layoutContentMain;
    this.layoutContentRibbon = layoutContentRibbon;
    this.layoutMain = layoutMain;
    this.layoutRecyclerCustomView = layoutRecyclerCustomView;
    this.layoutTop = layoutTop;
    this.prbContentRibbon = prbContentRibbon;
    this.rcvContentRibbon = rcvContentRibbon;
    this.tvTitle = tvTitle;
    this.tvTitleContentCategorySearch = tvTitleContentCategorySearch;
    this.tvTitleContentRibbon = tvTitleContentRibbon;
    this.viewBottomRibbon = viewBottomRibbon;
    this.viewTop = viewTop;
    this.viewTopRibbon = viewTopRibbon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDetailSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryDetailSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root rather than the parent,
    // while the parent still supplies layout parameters; attaching, if asked, happens on the next
    // step.
    View root = inflater.inflate(R.layout.category_detail_search_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order and returns a binding only when all are present;
   * rootView must be a LinearLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static CategoryDetailSearchViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view, skipping the
    // constructor call. For example, if tvTitle is absent, the first nine lookups succeed, id
    // equals R.id.tvTitle, and the error names that resource.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutContentMain;
      CoordinatorLayout layoutContentMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentMain == null) {
        break missingId;
      }

      id = R.id.layoutContentRibbon;
      ConstraintLayout layoutContentRibbon = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentRibbon == null) {
        break missingId;
      }

      // No lookup is needed because this is the root; id keeps the previous value, so a failure
      // here is a ClassCastException, not the missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layoutRecyclerCustomView;
      LayoutRecyclerCustomView layoutRecyclerCustomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerCustomView == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.prbContentRibbon;
      ProgressBar prbContentRibbon = ViewBindings.findChildViewById(rootView, id);
      if (prbContentRibbon == null) {
        break missingId;
      }

      id = R.id.rcvContentRibbon;
      RecyclerView rcvContentRibbon = ViewBindings.findChildViewById(rootView, id);
      if (rcvContentRibbon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleContentCategorySearch;
      TextView tvTitleContentCategorySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContentCategorySearch == null) {
        break missingId;
      }

      id = R.id.tvTitleContentRibbon;
      TextView tvTitleContentRibbon = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContentRibbon == null) {
        break missingId;
      }

      id = R.id.viewBottomRibbon;
      View viewBottomRibbon = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomRibbon == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.viewTopRibbon;
      View viewTopRibbon = ViewBindings.findChildViewById(rootView, id);
      if (viewTopRibbon == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView is cast again for the private
      // rootView field.
      return new CategoryDetailSearchViewBinding((LinearLayout) rootView, appBarLayout,
          collapsingToolbarLayout, imgBack, layoutContentMain, layoutContentRibbon, layoutMain,
          layoutRecyclerCustomView, layoutTop, prbContentRibbon, rcvContentRibbon, tvTitle,
          tvTitleContentCategorySearch, tvTitleContentRibbon, viewBottomRibbon, viewTop,
          viewTopRibbon);
    }
    // Turns the numeric id into its full resource name for the message; this runs only after a
    // break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view fails at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
