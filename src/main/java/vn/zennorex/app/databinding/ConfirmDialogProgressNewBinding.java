/*
 * Exposes the six views of the confirm_dialog_progress_new layout, where the two actions are
 * ButtonProgressView instances and the texts are GlxTextViewRegular and GlxTextViewBold. Every
 * inflate and bind overload forwards the confirm_dialog_progress_new layout ID to ViewDataBinding.
 * The runtime builds the concrete binding and fills these fields through the protected
 * constructor. Overloads without a component argument take DataBindingUtil's default one.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public abstract class ConfirmDialogProgressNewBinding extends ViewDataBinding {
  @NonNull
  public final ButtonProgressView btnCancel;

  @NonNull
  public final ButtonProgressView btnConfirm;

  @NonNull
  public final CardView cardmain;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final GlxTextViewRegular tvDes;

  @NonNull
  public final GlxTextViewBold tvTitle;

  protected ConfirmDialogProgressNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonProgressView btnCancel, ButtonProgressView btnConfirm,
      CardView cardmain, ProgressBar progressBar5, GlxTextViewRegular tvDes,
      GlxTextViewBold tvTitle) {
    // Passing the local field count up lets ViewDataBinding size its observer slots before any
    // field is bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardmain = cardmain;
    this.progressBar5 = progressBar5;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ConfirmDialogProgressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shares the path of the overload that takes a component, so the parent and attach flag reach
    // inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDialogProgressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmDialogProgressNewBinding>inflateInternal(inflater, R.layout.confirm_dialog_progress_new, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmDialogProgressNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDialogProgressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<ConfirmDialogProgressNewBinding>inflateInternal(inflater, R.layout.confirm_dialog_progress_new, null, false, component);
  }

  public static ConfirmDialogProgressNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmDialogProgressNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only for a view inflated from confirm_dialog_progress_new, since the runtime picks the
    // binding by that layout ID.
    return (ConfirmDialogProgressNewBinding)bind(component, view, R.layout.confirm_dialog_progress_new);
  }
}
