/*
 * Gives typed access to the views of the sign_in_up_activity layout: a background image, a content
 * container, a fragment container, and the root ConstraintLayout itself, exposed as rootView. The
 * concrete subclass fills these fields from the inflated tree. Callers get an instance from the
 * static inflate and bind methods: inflating returns a new tree, while binding wraps one already
 * inflated from this layout.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import vn.zennorex.app.R;

public abstract class SignInUpActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FragmentContainerView navHostSignNew;

  /**
   * Holds the layout's root view itself, the same object getRoot() returns, not a child of it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  protected SignInUpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgBackground, LinearLayout layoutContent,
      FragmentContainerView navHostSignNew, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackground = imgBackground;
    this.layoutContent = layoutContent;
    this.navHostSignNew = navHostSignNew;
    this.rootView = rootView;
  }

  @NonNull
  public static SignInUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignInUpActivityBinding>inflateInternal(inflater, R.layout.sign_in_up_activity, root, attachToRoot, component);
  }

  /**
   * The result has no parent, so the caller must attach getRoot(), for example as an activity's
   * content view.
   */
  @NonNull
  public static SignInUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SignInUpActivityBinding>inflateInternal(inflater, R.layout.sign_in_up_activity, null, false, component);
  }

  public static SignInUpActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here decides which layout the view must have been inflated from.
   */
  @Deprecated
  public static SignInUpActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignInUpActivityBinding)bind(component, view, R.layout.sign_in_up_activity);
  }
}
