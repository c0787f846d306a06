/*
 * Holds typed references to the eight views of the button_horizontal layout, among them an
 * ImageView, a CustomProgressBar, one bold text view and two regular ones. It also supplies static
 * ways to create or attach the binding. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.button_horizontal, and each bind overload reaches
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.CustomProgressBar;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public abstract class ButtonHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHorizontalMain;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Typed as the app's CustomProgressBar. The button_horizontal_light layout holds a
   * CustomProgressBarLight in the field with this name.
   */
  @NonNull
  public final CustomProgressBar progressBar3;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final GlxTextViewBold tvHorizontalMain;

  /**
   * tvdes and tvdes1 share a type, so only the constructor's argument order decides which found
   * view ends up in which field.
   */
  @NonNull
  public final GlxTextViewRegular tvdes;

  @NonNull
  public final GlxTextViewRegular tvdes1;

  /**
   * Keep this parameter order in step with whatever subclass passes the found views. Several
   * parameters share a type, so swapping two of them would still compile but bind the wrong views.
   */
  protected ButtonHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHorizontalMain, ConstraintLayout layoutMain, LinearLayout llMain,
      CustomProgressBar progressBar3, RelativeLayout rlDownload, GlxTextViewBold tvHorizontalMain,
      GlxTextViewRegular tvdes, GlxTextViewRegular tvdes1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHorizontalMain = ivHorizontalMain;
    this.layoutMain = layoutMain;
    this.llMain = llMain;
    this.progressBar3 = progressBar3;
    this.rlDownload = rlDownload;
    this.tvHorizontalMain = tvHorizontalMain;
    this.tvdes = tvdes;
    this.tvdes1 = tvdes1;
  }

  @NonNull
  public static ButtonHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root is used only for layout
    // params and the inflated layout is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding returned describes the inflated layout itself, even when it has been added under
    // root.
    return ViewDataBinding.<ButtonHorizontalBinding>inflateInternal(inflater, R.layout.button_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the layout's root takes no layout params and stays detached.
    return ViewDataBinding.<ButtonHorizontalBinding>inflateInternal(inflater, R.layout.button_horizontal, null, false, component);
  }

  public static ButtonHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from button_horizontal. The layout id tells ViewDataBinding which binding
    // to build, and the result is cast to this type.
    return (ButtonHorizontalBinding)bind(component, view, R.layout.button_horizontal);
  }
}
