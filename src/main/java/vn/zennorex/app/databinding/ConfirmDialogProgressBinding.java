/*
 * Provides typed fields for the seven views of the confirm dialog progress layout, built through
 * the data-binding runtime. The four inflate overloads and two bind overloads all pass the
 * confirm_dialog_progress layout ID to ViewDataBinding. The runtime creates the concrete binding
 * and hands the views to the protected constructor. Calls without a component fall back to
 * DataBindingUtil's default component.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public abstract class ConfirmDialogProgressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView cardmain;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vcenter;

  protected ConfirmDialogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, CardView cardmain, ProgressBar progressBar5,
      TextView tvDes, TextView tvTitle, View vcenter) {
    // The fields are final and assigned only here, so the views a binding exposes never change
    // after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardmain = cardmain;
    this.progressBar5 = progressBar5;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.vcenter = vcenter;
  }

  @NonNull
  public static ConfirmDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both entry points
    // share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmDialogProgressBinding>inflateInternal(inflater, R.layout.confirm_dialog_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout's root comes back unattached for the
    // caller to place.
    return ViewDataBinding.<ConfirmDialogProgressBinding>inflateInternal(inflater, R.layout.confirm_dialog_progress, null, false, component);
  }

  public static ConfirmDialogProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmDialogProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the binding class from the layout ID, so this cast only holds for views
    // inflated from confirm_dialog_progress.
    return (ConfirmDialogProgressBinding)bind(component, view, R.layout.confirm_dialog_progress);
  }
}
