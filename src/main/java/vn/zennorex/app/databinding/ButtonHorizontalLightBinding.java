/*
 * Provides typed fields for the eight views of the button_horizontal_light layout and static
 * methods that inflate or bind it. It mirrors the other horizontal button bindings, except that
 * its progress bar is a CustomProgressBarLight. Every inflate call ends in
 * ViewDataBinding.inflateInternal with R.layout.button_horizontal_light, and every bind ends in
 * ViewDataBinding.bind. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import vn.zennorex.app.lite.customview.CustomProgressBarLight;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public abstract class ButtonHorizontalLightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHorizontalMain;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout llMain;

  /**
   * A CustomProgressBarLight rather than the CustomProgressBar used in the other horizontal
   * layouts. Code that takes this field cannot take theirs without a common supertype.
   */
  @NonNull
  public final CustomProgressBarLight progressBar3;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final GlxTextViewBold tvHorizontalMain;

  /**
   * tvdes and tvdes1 are the same type, so the order of constructor arguments alone decides which
   * view lands in which field.
   */
  @NonNull
  public final GlxTextViewRegular tvdes;

  @NonNull
  public final GlxTextViewRegular tvdes1;

  /**
   * Subclasses must pass the found views in this order. Several parameters share a type, so a swap
   * would compile and still bind the wrong views.
   */
  protected ButtonHorizontalLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHorizontalMain, ConstraintLayout layoutMain, LinearLayout llMain,
      CustomProgressBarLight progressBar3, RelativeLayout rlDownload,
      GlxTextViewBold tvHorizontalMain, GlxTextViewRegular tvdes, GlxTextViewRegular tvdes1) {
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
  public static ButtonHorizontalLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on. With attachToRoot false, root only lends layout params and
    // the layout is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonHorizontalLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result describes the inflated layout, whether or not it has been added under root.
    return ViewDataBinding.<ButtonHorizontalLightBinding>inflateInternal(inflater, R.layout.button_horizontal_light, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonHorizontalLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonHorizontalLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root receives no layout params from a container and is returned
    // detached.
    return ViewDataBinding.<ButtonHorizontalLightBinding>inflateInternal(inflater, R.layout.button_horizontal_light, null, false, component);
  }

  public static ButtonHorizontalLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonHorizontalLightBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from button_horizontal_light. The layout id selects the binding, and
    // the result is cast to this type.
    return (ButtonHorizontalLightBinding)bind(component, view, R.layout.button_horizontal_light);
  }
}
