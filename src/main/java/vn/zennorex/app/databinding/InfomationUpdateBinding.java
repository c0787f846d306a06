/*
 * Gives typed access to the views of the infomation_update layout on top of the AndroidX data
 * binding base class. The layout holds two cards and two text views named as a black and a white
 * pair, plus an image, a button and a plain view. Every inflate and bind overload reaches the
 * library with the infomation_update layout id. The shorter overloads only add DataBindingUtil's
 * default component before delegating. The library supplies the concrete instance, because this
 * class is abstract.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public abstract class InfomationUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button button2;

  @NonNull
  public final CardView cvUpdateBlack;

  @NonNull
  public final CardView cvUpdateWhite;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final GlxTextViewRegular tvBlack;

  @NonNull
  public final GlxTextViewRegular tvWhilete;

  @NonNull
  public final View view;

  protected InfomationUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button2, CardView cvUpdateBlack, CardView cvUpdateWhite, ImageView imageView15,
      GlxTextViewRegular tvBlack, GlxTextViewRegular tvWhilete, View view) {
    // Stores each child as a final field after the base class records the root and its observable
    // field count, so the references never change for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.cvUpdateBlack = cvUpdateBlack;
    this.cvUpdateWhite = cvUpdateWhite;
    this.imageView15 = imageView15;
    this.tvBlack = tvBlack;
    this.tvWhilete = tvWhilete;
    this.view = view;
  }

  @NonNull
  public static InfomationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, so attaching follows the caller's choice exactly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfomationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only sets the static return type; the library decides the binding from the
    // layout id.
    return ViewDataBinding.<InfomationUpdateBinding>inflateInternal(inflater, R.layout.infomation_update, root, attachToRoot, component);
  }

  @NonNull
  public static InfomationUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfomationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root given, the view is inflated detached, and any parent-dependent layout
    // parameters are not applied.
    return ViewDataBinding.<InfomationUpdateBinding>inflateInternal(inflater, R.layout.infomation_update, null, false, component);
  }

  public static InfomationUpdateBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfomationUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view, and the result is cast to
    // this class.
    return (InfomationUpdateBinding)bind(component, view, R.layout.infomation_update);
  }
}
