/*
 * Gives typed access to the views of the lite_genre layout: a back image, a bold title, a top bar,
 * a custom recycler layout, a linear container and a stateful loading layout. Every static inflate
 * and bind overload ends in a ViewDataBinding call that carries the fixed lite_genre layout id.
 * Callers therefore get an instance whose final view fields are filled once, in the constructor,
 * and are never reassigned.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.StatefulLayout;

public abstract class LiteGenreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LayoutRecyclerCustomView layoutRecyclerCustomView;

  @NonNull
  public final RelativeLayout rltop;

  @NonNull
  public final StatefulLayout sfLoadding;

  @NonNull
  public final GlxTextViewBold tvtTitle;

  @NonNull
  public final LinearLayout v2;

  /**
   * Only a subclass calls this, passing each view already found in the inflated tree;
   * _localFieldCount goes straight to ViewDataBinding unchanged.
   */
  protected LiteGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LayoutRecyclerCustomView layoutRecyclerCustomView, RelativeLayout rltop,
      StatefulLayout sfLoadding, GlxTextViewBold tvtTitle, LinearLayout v2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutRecyclerCustomView = layoutRecyclerCustomView;
    this.rltop = rltop;
    this.sfLoadding = sfLoadding;
    this.tvtTitle = tvtTitle;
    this.v2 = v2;
  }

  @NonNull
  public static LiteGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component, which stays null unless the app sets
    // one through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiteGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation and construction of the binding both happen inside inflateInternal; with
    // attachToRoot true the new view is added to root, otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<LiteGenreBinding>inflateInternal(inflater, R.layout.lite_genre, root, attachToRoot, component);
  }

  @NonNull
  public static LiteGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view; it goes through the Object-component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiteGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach returns a detached view, so the XML root's layout parameters
    // are not applied until the caller adds it to a parent.
    return ViewDataBinding.<LiteGenreBinding>inflateInternal(inflater, R.layout.lite_genre, null, false, component);
  }

  public static LiteGenreBinding bind(@NonNull View view) {
    // Wraps a view already inflated from lite_genre instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static LiteGenreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library maps lite_genre to a subclass of this type; the view
    // passed in must be the root of that layout.
    return (LiteGenreBinding)bind(component, view, R.layout.lite_genre);
  }
}
