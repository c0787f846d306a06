/*
 * Declares typed fields for the five text views of the item_subsciptions layout, with the binding
 * logic left to a concrete subclass. The static inflate and bind methods all end in
 * ViewDataBinding: inflate calls inflateInternal with the layout id, and bind hands the view and
 * layout id to the library, which selects the implementation for that layout. Overloads that take
 * no component use DataBindingUtil's default one.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public abstract class ItemSubsciptionsBinding extends ViewDataBinding {
  @NonNull
  public final GlxTextViewRegular txtDiscountPercent;

  @NonNull
  public final GlxTextViewRegular txtLength;

  @NonNull
  public final GlxTextViewRegular txtOriginalPrice;

  @NonNull
  public final GlxTextViewBold txtPopular;

  @NonNull
  public final GlxTextViewBold txtPriceNumber;

  /**
   * The view arguments come in field-name order, not in the slot order the subclass numbers them,
   * so callers must match this signature exactly.
   */
  protected ItemSubsciptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlxTextViewRegular txtDiscountPercent, GlxTextViewRegular txtLength,
      GlxTextViewRegular txtOriginalPrice, GlxTextViewBold txtPopular,
      GlxTextViewBold txtPriceNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDiscountPercent = txtDiscountPercent;
    this.txtLength = txtLength;
    this.txtOriginalPrice = txtOriginalPrice;
    this.txtPopular = txtPopular;
    this.txtPriceNumber = txtPriceNumber;
  }

  @NonNull
  public static ItemSubsciptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching follows attachToRoot; with a non-null root and false, root still supplies layout
    // params but the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSubsciptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubsciptionsBinding>inflateInternal(inflater, R.layout.item_subsciptions, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubsciptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is detached and has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSubsciptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubsciptionsBinding>inflateInternal(inflater, R.layout.item_subsciptions, null, false, component);
  }

  public static ItemSubsciptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSubsciptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view came from item_subsciptions, since the library picks the
    // binding class by that layout id.
    return (ItemSubsciptionsBinding)bind(component, view, R.layout.item_subsciptions);
  }
}
