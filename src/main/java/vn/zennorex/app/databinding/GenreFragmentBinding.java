/*
 * Exposes typed fields for the genre layout, a close image and a genre list, on top of the
 * AndroidX data binding base class. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the genre_fragment layout id. The non-deprecated
 * overloads only fill in DataBindingUtil's default component. Because the class is abstract,
 * callers obtain instances from those library calls rather than by constructing one.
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
import androidx.recyclerview.widget.RecyclerView;

import vn.zennorex.app.R;

public abstract class GenreFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final RecyclerView rvGenre;

  protected GenreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseDialog, RecyclerView rvGenre) {
    // _localFieldCount tells the base class how many observable local fields it must track for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseDialog = ivCloseDialog;
    this.rvGenre = rvGenre;
  }

  @NonNull
  public static GenreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library selects the concrete binding by layout id; the type argument only fixes the
    // static return type.
    return ViewDataBinding.<GenreFragmentBinding>inflateInternal(inflater, R.layout.genre_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GenreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree that the caller adds to a
    // container later.
    return ViewDataBinding.<GenreFragmentBinding>inflateInternal(inflater, R.layout.genre_fragment, null, false, component);
  }

  public static GenreFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Supplies the genre_fragment layout id so the library can find the matching binding for view;
    // the result is then cast to this type.
    return (GenreFragmentBinding)bind(component, view, R.layout.genre_fragment);
  }
}
