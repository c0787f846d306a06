/*
 * Gives typed access to the description image and text of the row_litecollection layout. Inflating
 * or binding goes through ViewDataBinding helpers, which create the concrete subclass from the
 * layout id. They pass the found views into the protected constructor, which stores each in its
 * final field.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public abstract class RowLitecollectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDes;

  @NonNull
  public final GlxTextViewRegular tvDes;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and both views are kept for the life
   * of the binding.
   */
  protected RowLitecollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDes, GlxTextViewRegular tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDes = ivDes;
    this.tvDes = tvDes;
  }

  @NonNull
  public static RowLitecollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLitecollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLitecollectionBinding>inflateInternal(inflater, R.layout.row_litecollection, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row has no container layout parameters until it is attached.
   */
  @NonNull
  public static RowLitecollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLitecollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowLitecollectionBinding>inflateInternal(inflater, R.layout.row_litecollection, null, false, component);
  }

  /**
   * Uses the default component. The view must come from row_litecollection, since that layout id
   * is what bind checks against.
   */
  public static RowLitecollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLitecollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowLitecollectionBinding)bind(component, view, R.layout.row_litecollection);
  }
}
