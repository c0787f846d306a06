/*
 * Abstract binding for the genre row, which exposes a single TextView. Every inflate and bind
 * factory resolves R.layout.row_genre through ViewDataBinding. The overloads without a component
 * fill in DataBindingUtil's default component and delegate to the deprecated ones.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public abstract class RowGenreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * The single view arrives from the subclass's mapped slots; _localFieldCount sets how many
   * observable fields the base class tracks.
   */
  protected RowGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RowGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; when attachToRoot is true, the row is also added to root.
    return ViewDataBinding.<RowGenreBinding>inflateInternal(inflater, R.layout.row_genre, root, attachToRoot, component);
  }

  @NonNull
  public static RowGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowGenreBinding>inflateInternal(inflater, R.layout.row_genre, null, false, component);
  }

  public static RowGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowGenreBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated row_genre, since the result is cast to this type.
    return (RowGenreBinding)bind(component, view, R.layout.row_genre);
  }
}
