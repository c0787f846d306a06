/*
 * Gives typed access to the ten views of the lite_search layout. These are a search bar, two
 * RecyclerViews (search results and a recommendation list with its title and container), a
 * MotionLayout, an empty-state text, a title text, a stateful loading layout and the outer
 * relative layout. Every static inflate and bind overload ends in a ViewDataBinding call with the
 * fixed lite_search layout id. The constructor assigns each final view field once.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.MaterialSearchView;
import vn.zennorex.app.lite.customview.StatefulLayout;

public abstract class LiteSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRecDocs;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView rcvRecDocs;

  @NonNull
  public final RelativeLayout rlMainSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final MaterialSearchView searchBar;

  @NonNull
  public final StatefulLayout sfLoadding;

  @NonNull
  public final GlxTextViewRegular tvEmpty;

  @NonNull
  public final GlxTextViewRegular tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleRecDocs;

  /**
   * Only a subclass calls this, with all ten views already resolved; rcvRecDocs and rvSearch share
   * the RecyclerView type, as tvEmpty and tvTitle share GlxTextViewRegular. A caller that swaps
   * two arguments of the same type still compiles but binds the wrong view.
   */
  protected LiteSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRecDocs, MotionLayout motionLayout, RecyclerView rcvRecDocs,
      RelativeLayout rlMainSearch, RecyclerView rvSearch, MaterialSearchView searchBar,
      StatefulLayout sfLoadding, GlxTextViewRegular tvEmpty, GlxTextViewRegular tvTitle,
      AppCompatTextView tvTitleRecDocs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRecDocs = layoutRecDocs;
    this.motionLayout = motionLayout;
    this.rcvRecDocs = rcvRecDocs;
    this.rlMainSearch = rlMainSearch;
    this.rvSearch = rvSearch;
    this.searchBar = searchBar;
    this.sfLoadding = sfLoadding;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.tvTitleRecDocs = tvTitleRecDocs;
  }

  @NonNull
  public static LiteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates lite_search and builds the binding in one step; attachToRoot true
    // adds the view to root, false uses root only for layout parameters.
    return ViewDataBinding.<LiteSearchBinding>inflateInternal(inflater, R.layout.lite_search, root, attachToRoot, component);
  }

  @NonNull
  public static LiteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent; it goes through the Object-component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means a detached view whose XML root layout parameters are not applied until it is
    // placed in a parent.
    return ViewDataBinding.<LiteSearchBinding>inflateInternal(inflater, R.layout.lite_search, null, false, component);
  }

  public static LiteSearchBinding bind(@NonNull View view) {
    // Binds to a view already inflated from lite_search rather than inflating another.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static LiteSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if lite_search maps to a subclass of this type, and the view must be the
    // layout's root.
    return (LiteSearchBinding)bind(component, view, R.layout.lite_search);
  }
}
