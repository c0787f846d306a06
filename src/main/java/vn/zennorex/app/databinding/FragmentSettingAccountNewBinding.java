/*
 * Holds direct references to the views of the fragment_setting_account_new layout and offers two
 * static ways to get them: inflate builds a new view tree from that layout, and bind wraps a tree
 * that already exists. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which makes the
 * single library call that does the work. The view fields are final and set once by the
 * constructor, which FragmentSettingAccountNewBindingImpl calls with the views it found.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

/**
 * Abstract, so callers hold this type while the instance itself comes from a subclass such as
 * FragmentSettingAccountNewBindingImpl, which fills the fields.
 */
public abstract class FragmentSettingAccountNewBinding extends ViewDataBinding {
  /**
   * The 23 view fields below are sorted by name, not by their place in the layout, and the
   * constructor takes them in this same sorted order.
   */
  @NonNull
  public final ConstraintLayout ctlEmail;

  @NonNull
  public final ConstraintLayout ctlFacebook;

  @NonNull
  public final ConstraintLayout ctlGoogle;

  @NonNull
  public final ConstraintLayout ctlName;

  @NonNull
  public final ConstraintLayout ctlNumberPhone;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtFacebook;

  @NonNull
  public final TextView txtGoogle;

  @NonNull
  public final TextView txtLogOut;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNotActive;

  @NonNull
  public final TextView txtNumberPhone;

  @NonNull
  public final TextView txtPaymentHistory;

  @NonNull
  public final TextView txtSetUpNow;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the Impl passes 0.
   * The view arguments are positional, so adding, removing or reordering one here must be matched
   * in the Impl's super call, or a view will land in the wrong field or fail its cast.
   */
  protected FragmentSettingAccountNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ctlEmail, ConstraintLayout ctlFacebook,
      ConstraintLayout ctlGoogle, ConstraintLayout ctlName, ConstraintLayout ctlNumberPhone,
      ImageView imageView7, ImageView imageView8, TextView textView26, TextView textView27,
      TextView textView29, TextView textView31, TextView textView34, TextView textView35,
      TextView textView37, TextView txtEmail, TextView txtFacebook, TextView txtGoogle,
      TextView txtLogOut, TextView txtName, TextView txtNotActive, TextView txtNumberPhone,
      TextView txtPaymentHistory, TextView txtSetUpNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlEmail = ctlEmail;
    this.ctlFacebook = ctlFacebook;
    this.ctlGoogle = ctlGoogle;
    this.ctlName = ctlName;
    this.ctlNumberPhone = ctlNumberPhone;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView29 = textView29;
    this.textView31 = textView31;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView37 = textView37;
    this.txtEmail = txtEmail;
    this.txtFacebook = txtFacebook;
    this.txtGoogle = txtGoogle;
    this.txtLogOut = txtLogOut;
    this.txtName = txtName;
    this.txtNotActive = txtNotActive;
    this.txtNumberPhone = txtNumberPhone;
    this.txtPaymentHistory = txtPaymentHistory;
    this.txtSetUpNow = txtSetUpNow;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only lends its layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentSettingAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards
   * compatibility
   * @deprecated Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentSettingAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; every inflate overload ends here or in the
    // two-argument twin below.
    return ViewDataBinding.<FragmentSettingAccountNewBinding>inflateInternal(inflater, R.layout.fragment_setting_account_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is created detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards
   * compatibility
   * @deprecated Use
   * {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentSettingAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same library call as the four-argument version, with a null parent and attachToRoot fixed to
    // false.
    return ViewDataBinding.<FragmentSettingAccountNewBinding>inflateInternal(inflater, R.layout.fragment_setting_account_new, null, false, component);
  }

  /**
   * Meant for the root view of a tree already inflated from fragment_setting_account_new, such as
   * the view a fragment already holds.
   */
  public static FragmentSettingAccountNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards
   * compatibility
   * @deprecated Use
   * {@link #bind(View)}
   */
  @Deprecated
  public static FragmentSettingAccountNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base class bind returns a plain ViewDataBinding.
    return (FragmentSettingAccountNewBinding)bind(component, view, R.layout.fragment_setting_account_new);
  }
}
