/*
 * Declares the views of the button_horizontal_border layout as typed fields and offers static
 * inflate and bind entry points for it. There are eight views: an ImageView, a ConstraintLayout, a
 * LinearLayout, a CustomProgressBar, a RelativeLayout, a bold text view and two regular text
 * views. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.button_horizontal_border, and binding goes through ViewDataBinding.bind. The methods
 * without a component argument substitute DataBindingUtil.getDefaultComponent().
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

public abstract class ButtonHorizontalBorderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHorizontalMain;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Same CustomProgressBar type used in ButtonHorizontalBinding, so code written against one
   * layout's progressBar3 field can handle the other's.
   */
  @NonNull
  public final CustomProgressBar progressBar3;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final GlxTextViewBold tvHorizontalMain;

  /**
   * tvdes and tvdes1 have the same type, so nothing but the order of constructor arguments keeps
   * them apart.
   */
  @NonNull
  public final GlxTextViewRegular tvdes;

  @NonNull
  public final GlxTextViewRegular tvdes1;

  /**
   * A subclass passes views found in the layout in exactly this order. Since several share a type,
   * a swapped pair would compile and silently bind the wrong views.
   */
  protected ButtonHorizontalBorderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHorizontalMain, ConstraintLayout layoutMain,
      LinearLayout llMain, CustomProgressBar progressBar3, RelativeLayout rlDownload,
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
  public static ButtonHorizontalBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. When attachToRoot is false, root only supplies layout params
    // and the returned layout is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonHorizontalBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attached under root, the binding covers only the views of the inflated layout.
    return ViewDataBinding.<ButtonHorizontalBorderBinding>inflateInternal(inflater, R.layout.button_horizontal_border, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonHorizontalBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonHorizontalBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root gets no layout params from a container and is
    // returned detached.
    return ViewDataBinding.<ButtonHorizontalBorderBinding>inflateInternal(inflater, R.layout.button_horizontal_border, null, false, component);
  }

  public static ButtonHorizontalBorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonHorizontalBorderBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view inflated from button_horizontal_border. The layout id picks the binding, and
    // the result is cast to this type.
    return (ButtonHorizontalBorderBinding)bind(component, view, R.layout.button_horizontal_border);
  }
}
