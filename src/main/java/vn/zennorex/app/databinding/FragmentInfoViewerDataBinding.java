/*
 * Holds final references to twelve views of a viewer-info layout. Among them are an avatar
 * ImageView, a ClearableEditText name field, a progress bar and two SwitchMaterial toggles. Like
 * the edit-viewer base it has no factories or bindable variables, and its only constructor is
 * protected on an abstract class.
 */
package vn.zennorex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import vn.zennorex.app.lite.customview.ClearableEditText;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.RippleView;

/**
 * Data-binding base of FragmentInfoViewerBindingImpl, an older data-binding form of the layout that
 * FragmentInfoViewerBinding now binds as a view binding.
 */
public abstract class FragmentInfoViewerDataBinding extends ViewDataBinding {
  @NonNull
  public final RippleView circleImageView2;

  @NonNull
  public final ImageView civAvatar;

  /**
   * Typed GlxTextViewRegular despite the civ prefix that civAvatar uses for an ImageView.
   */
  @NonNull
  public final GlxTextViewRegular civEditAvatar;

  /**
   * ClearableEditText gives callers that type's methods without a cast.
   */
  @NonNull
  public final ClearableEditText edtName;

  @NonNull
  public final ConstraintLayout mainview;

  @NonNull
  public final ProgressBar pcbInfoViewer;

  /**
   * switchId and switchIdKids are both SwitchMaterial and sit next to each other in the
   * constructor, so swapping them compiles.
   */
  @NonNull
  public final SwitchMaterial switchId;

  @NonNull
  public final SwitchMaterial switchIdKids;

  @NonNull
  public final GlxTextViewRegular textView35;

  @NonNull
  public final TextView txtChild;

  /**
   * Typed GlxTextViewBold, the only bold text view in this binding.
   */
  @NonNull
  public final GlxTextViewBold txtDelete;

  @NonNull
  public final TextView txtDes;

  /**
   * Each parameter is stored in the field of the same name. Order must match exactly because
   * adjacent parameters share types, such as switchId and switchIdKids, and a swap would bind the
   * wrong view without a compile error.
   */
  protected FragmentInfoViewerDataBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView circleImageView2, ImageView civAvatar, GlxTextViewRegular civEditAvatar, ClearableEditText edtName, ConstraintLayout mainview, ProgressBar pcbInfoViewer, SwitchMaterial switchId, SwitchMaterial switchIdKids, GlxTextViewRegular textView35, TextView txtChild, GlxTextViewBold txtDelete, TextView txtDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView2 = circleImageView2;
    this.civAvatar = civAvatar;
    this.civEditAvatar = civEditAvatar;
    this.edtName = edtName;
    this.mainview = mainview;
    this.pcbInfoViewer = pcbInfoViewer;
    this.switchId = switchId;
    this.switchIdKids = switchIdKids;
    this.textView35 = textView35;
    this.txtChild = txtChild;
    this.txtDelete = txtDelete;
    this.txtDes = txtDes;
  }

}
