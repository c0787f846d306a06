/*
 * Holds typed references to the seven id-bearing views of the dialog_tvod layout, but never looks
 * them up itself; it creates instances through the data-binding library. The inflate overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one, and
 * those hand R.layout.dialog_tvod to inflateInternal. bind works the same way, using the base
 * class's bind with the layout id. The library picks the concrete instance from that layout id,
 * and that subclass passes the view references to the protected constructor.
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
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public abstract class DialogTvodBinding extends ViewDataBinding {
  @NonNull
  public final GlxTextViewBold textView38;

  @NonNull
  public final GlxTextViewRegular textView44;

  @NonNull
  public final GlxTextViewRegular textView48;

  @NonNull
  public final TextView txtDontShow;

  @NonNull
  public final TextView txtKnew;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * The views arrive already resolved and non-null. _localFieldCount is the number of observable
   * fields the subclass tracks, and it goes straight to ViewDataBinding.
   */
  protected DialogTvodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlxTextViewBold textView38, GlxTextViewRegular textView44, GlxTextViewRegular textView48,
      TextView txtDontShow, TextView txtKnew, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView38 = textView38;
    this.textView44 = textView44;
    this.textView48 = textView48;
    this.txtDontShow = txtDontShow;
    this.txtKnew = txtKnew;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static DialogTvodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogTvodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated top view even when attachToRoot
    // is false. attachToRoot decides whether the view is also added to root.
    return ViewDataBinding.<DialogTvodBinding>inflateInternal(inflater, R.layout.dialog_tvod, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTvodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogTvodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTvodBinding>inflateInternal(inflater, R.layout.dialog_tvod, null, false, component);
  }

  public static DialogTvodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogTvodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the top of an inflated dialog_tvod layout, because the
    // library maps that layout id to the binding class it returns.
    return (DialogTvodBinding)bind(component, view, R.layout.dialog_tvod);
  }
}
