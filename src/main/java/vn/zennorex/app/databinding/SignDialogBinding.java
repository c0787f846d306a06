/*
 * Gives typed access to the help button, the content container and the top bar of the sign_dialog
 * layout. Callers get an instance from inflate, which builds the view tree from that layout, or
 * from bind, which wraps a tree already built from it. Both go through ViewDataBinding helpers
 * that create the concrete subclass and pass the found views to the protected constructor.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public abstract class SignDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHelp;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout topBar;

  protected SignDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHelp, LinearLayout layoutContent, RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHelp = btnHelp;
    this.layoutContent = layoutContent;
    this.topBar = topBar;
  }

  /**
   * When attachToRoot is true, the dialog content is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignDialogBinding>inflateInternal(inflater, R.layout.sign_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SignDialogBinding>inflateInternal(inflater, R.layout.sign_dialog, null, false, component);
  }

  /**
   * Works only on the root of a sign_dialog tree, because the layout id passed along is what the
   * library matches the view against.
   */
  public static SignDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignDialogBinding)bind(component, view, R.layout.sign_dialog);
  }
}
