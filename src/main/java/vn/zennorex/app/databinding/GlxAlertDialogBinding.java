/*
 * Exposes typed fields for the alert dialog layout on top of the AndroidX data binding base class:
 * a button, a card, an image and a text view. The inflate overloads with a component argument pass
 * the glx_alert_dialog layout id to ViewDataBinding.inflateInternal. The overloads without one
 * substitute DataBindingUtil's default component. The two bind overloads work the same way through
 * ViewDataBinding.bind. Instances come from those library calls, since the class is abstract.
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

public abstract class GlxAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button button2;

  @NonNull
  public final CardView cvUpdateWhite;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final GlxTextViewRegular textView23;

  protected GlxAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button2, CardView cvUpdateWhite, ImageView imageView15, GlxTextViewRegular textView23) {
    // The base class receives the binding component, the root and the count of observable fields
    // it should watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.cvUpdateWhite = cvUpdateWhite;
    this.imageView15 = imageView15;
    this.textView23 = textView23;
  }

  @NonNull
  public static GlxAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlxAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the root is attached to the given parent depends only on attachToRoot, which is
    // forwarded unchanged.
    return ViewDataBinding.<GlxAlertDialogBinding>inflateInternal(inflater, R.layout.glx_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static GlxAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlxAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the dialog view is returned unattached and the caller
    // decides where it is placed.
    return ViewDataBinding.<GlxAlertDialogBinding>inflateInternal(inflater, R.layout.glx_alert_dialog, null, false, component);
  }

  public static GlxAlertDialogBinding bind(@NonNull View view) {
    // Used for a view that is already inflated; the default component is filled in just as in the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlxAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library find the binding class for glx_alert_dialog, and the returned
    // binding is cast to this type.
    return (GlxAlertDialogBinding)bind(component, view, R.layout.glx_alert_dialog);
  }
}
