/*
 * Gives typed access to the image and the plain TextView title of the row_trailer layout. The
 * inflate overloads create the row from that layout, and bind wraps an existing tree. All of them
 * end in ViewDataBinding helpers that build the concrete subclass and hand the views to the
 * protected constructor.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public abstract class RowTrailerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDes;

  @NonNull
  public final TextView tvTitle;

  protected RowTrailerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDes = ivDes;
    this.tvTitle = tvTitle;
  }

  /**
   * Passes the default component, which is null unless one was registered, to the four-argument
   * overload.
   */
  @NonNull
  public static RowTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTrailerBinding>inflateInternal(inflater, R.layout.row_trailer, root, attachToRoot, component);
  }

  @NonNull
  public static RowTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is created detached, and the caller must add
    // it to a container.
    return ViewDataBinding.<RowTrailerBinding>inflateInternal(inflater, R.layout.row_trailer, null, false, component);
  }

  public static RowTrailerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTrailerBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowTrailerBinding)bind(component, view, R.layout.row_trailer);
  }
}
