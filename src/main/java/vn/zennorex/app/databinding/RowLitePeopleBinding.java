/*
 * Gives typed access to the two image views and the one text view of the row_lite_people layout.
 * The inflate methods create the row from that layout, and bind attaches to a tree already
 * inflated from it. Both rely on ViewDataBinding helpers to build the concrete subclass, which
 * passes the found views to the protected constructor.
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

public abstract class RowLitePeopleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivActor;

  @NonNull
  public final ImageView ivDes;

  @NonNull
  public final GlxTextViewRegular tvActor;

  protected RowLitePeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivActor, ImageView ivDes, GlxTextViewRegular tvActor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActor = ivActor;
    this.ivDes = ivDes;
    this.tvActor = tvActor;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters. With true, the new row is added
   * to root, and the returned binding still refers to the row itself.
   */
  @NonNull
  public static RowLitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLitePeopleBinding>inflateInternal(inflater, R.layout.row_lite_people, root, attachToRoot, component);
  }

  @NonNull
  public static RowLitePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowLitePeopleBinding>inflateInternal(inflater, R.layout.row_lite_people, null, false, component);
  }

  public static RowLitePeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to the data binding library and may be null.
   */
  @Deprecated
  public static RowLitePeopleBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowLitePeopleBinding)bind(component, view, R.layout.row_lite_people);
  }
}
