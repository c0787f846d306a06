/*
 * Holds direct references to the views of the fragment_setting_app layout and offers two static
 * ways to get them: inflate builds a new view tree from that layout, and bind wraps a tree that
 * already exists. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which makes the
 * single library call. The 31 view fields are final and set once by the constructor;
 * FragmentSettingAppBindingImpl finds the views and passes them in the constructor's order.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import vn.zennorex.app.R;

/**
 * Abstract, so callers hold this type while the instance comes from a subclass such as
 * FragmentSettingAppBindingImpl.
 */
public abstract class FragmentSettingAppBinding extends ViewDataBinding {
  /**
   * The fields below mix three SwitchMaterial views (btnEnableNotificationSound, tbSub, tbWifi)
   * with ConstraintLayout, ImageView, AppCompatTextView and TextView views, 31 in all, sorted by
   * name rather than by their place in the layout.
   */
  @NonNull
  public final SwitchMaterial btnEnableNotificationSound;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout ctlManageDevice;

  @NonNull
  public final ConstraintLayout ctlQualityDownload;

  @NonNull
  public final ConstraintLayout ctlQualityVideo;

  @NonNull
  public final ConstraintLayout ctlSubtitleDefault;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgEndNotificationSound;

  @NonNull
  public final ConstraintLayout layoutNotification;

  @NonNull
  public final ConstraintLayout layoutSettingNotificationSound;

  @NonNull
  public final SwitchMaterial tbSub;

  @NonNull
  public final SwitchMaterial tbWifi;

  /**
   * Some labels are typed AppCompatTextView and others plain TextView; each field type must match
   * the class the layout declares for that id, because the Impl casts the found view to this type
   * and a mismatch fails at construction.
   */
  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final AppCompatTextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final AppCompatTextView textView45;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final AppCompatTextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView tvNameNotificationSound;

  @NonNull
  public final AppCompatTextView tvTitleNotification;

  @NonNull
  public final TextView tvTitleNotificationSound;

  @NonNull
  public final TextView txtNumberDevice;

  @NonNull
  public final TextView txtQualityDownload;

  @NonNull
  public final TextView txtQualityVideo;

  @NonNull
  public final TextView txtSubtitle;

  /**
   * _localFieldCount is the number of observable fields for the base class to track, and the Impl
   * passes 0. The 31 view arguments are positional, in the sorted order of the fields, so any
   * change to this list must be repeated in the Impl's super call or views will be swapped or fail
   * their casts.
   */
  protected FragmentSettingAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial btnEnableNotificationSound, ConstraintLayout constraintLayout12,
      ConstraintLayout constraintLayout8, ConstraintLayout ctlManageDevice,
      ConstraintLayout ctlQualityDownload, ConstraintLayout ctlQualityVideo,
      ConstraintLayout ctlSubtitleDefault, ImageView imageView10, ImageView imageView11,
      ImageView imageView12, ImageView imageView9, ImageView imgEndNotificationSound,
      ConstraintLayout layoutNotification, ConstraintLayout layoutSettingNotificationSound,
      SwitchMaterial tbSub, SwitchMaterial tbWifi, AppCompatTextView textView14, TextView textView40,
      AppCompatTextView textView42, TextView textView43, AppCompatTextView textView45,
      TextView textView47, AppCompatTextView textView49, TextView textView50,
      TextView tvNameNotificationSound, AppCompatTextView tvTitleNotification,
      TextView tvTitleNotificationSound, TextView txtNumberDevice, TextView txtQualityDownload,
      TextView txtQualityVideo, TextView txtSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnableNotificationSound = btnEnableNotificationSound;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout8 = constraintLayout8;
    this.ctlManageDevice = ctlManageDevice;
    this.ctlQualityDownload = ctlQualityDownload;
    this.ctlQualityVideo = ctlQualityVideo;
    this.ctlSubtitleDefault = ctlSubtitleDefault;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView9 = imageView9;
    this.imgEndNotificationSound = imgEndNotificationSound;
    this.layoutNotification = layoutNotification;
    this.layoutSettingNotificationSound = layoutSettingNotificationSound;
    this.tbSub = tbSub;
    this.tbWifi = tbWifi;
    this.textView14 = textView14;
    this.textView40 = textView40;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView45 = textView45;
    this.textView47 = textView47;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.tvNameNotificationSound = tvNameNotificationSound;
    this.tvTitleNotification = tvTitleNotification;
    this.tvTitleNotificationSound = tvTitleNotificationSound;
    this.txtNumberDevice = txtNumberDevice;
    this.txtQualityDownload = txtQualityDownload;
    this.txtQualityVideo = txtQualityVideo;
    this.txtSubtitle = txtSubtitle;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only lends its layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentSettingAppBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentSettingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the three-argument inflate and the
    // two-argument deprecated inflate both reach the library through this id.
    return ViewDataBinding.<FragmentSettingAppBinding>inflateInternal(inflater, R.layout.fragment_setting_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingAppBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentSettingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same library call as the four-argument version, with a null parent and attachToRoot fixed to
    // false.
    return ViewDataBinding.<FragmentSettingAppBinding>inflateInternal(inflater, R.layout.fragment_setting_app, null, false, component);
  }

  /**
   * Meant for the root view of a tree already inflated from fragment_setting_app, such as the view
   * a fragment already holds.
   */
  public static FragmentSettingAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards
   * compatibility
   * @deprecated Use
   * {@link #bind(View)}
   */
  @Deprecated
  public static FragmentSettingAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base class bind returns a plain ViewDataBinding.
    return (FragmentSettingAppBinding)bind(component, view, R.layout.fragment_setting_app);
  }
}
