/*
 * Gives typed access to the message dialog's button, card and text views through the data binding
 * library rather than plain view binding. The class is abstract, and its static inflate and bind
 * methods obtain instances through ViewDataBinding by the layout's resource ID. The overloads
 * without a component argument supply DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one explicitly.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

/**
 * Extends ViewDataBinding, so view lookup and instance creation happen in the library's
 * inflateInternal and bind, not in this class.
 */
public abstract class DialogMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button button2;

  @NonNull
  public final CardView cvUpdateWhite;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final GlxTextViewRegular textView23;

  @NonNull
  public final GlxTextViewBold tv1;

  @NonNull
  public final GlxTextViewRegular tv2;

  @NonNull
  public final GlxTextViewBold tv3;

  @NonNull
  public final GlxTextViewBold tv4;

  @NonNull
  public final GlxTextViewRegular tv5;

  @NonNull
  public final GlxTextViewRegular tv7;

  /**
   * Protected, so instances come from the static factory methods rather than direct construction.
   */
  protected DialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button2, CardView cvUpdateWhite, TextView textView20, GlxTextViewRegular textView23,
      GlxTextViewBold tv1, GlxTextViewRegular tv2, GlxTextViewBold tv3, GlxTextViewBold tv4,
      GlxTextViewRegular tv5, GlxTextViewRegular tv7) {
    // _localFieldCount is passed to the superclass unchanged, and the views are stored only after
    // the superclass is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.cvUpdateWhite = cvUpdateWhite;
    this.textView20 = textView20;
    this.textView23 = textView23;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv7 = tv7;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this and the four-argument overload behave the same apart
    // from that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded to the library along with root, so attaching is handled there
    // rather than by an explicit addView.
    return ViewDataBinding.<DialogMessageBinding>inflateInternal(inflater, R.layout.dialog_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root view is detached.
    return ViewDataBinding.<DialogMessageBinding>inflateInternal(inflater, R.layout.dialog_message, null, false, component);
  }

  public static DialogMessageBinding bind(@NonNull View view) {
    // Uses the default component, like the component-free inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding for the dialog_message layout, and this cast
    // narrows it to DialogMessageBinding.
    return (DialogMessageBinding)bind(component, view, R.layout.dialog_message);
  }
}
