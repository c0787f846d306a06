/*
 * Abstract binding for the clip row: it keeps final references to seven id'd views, including a
 * ChipGroup. Its static inflate and bind factories all resolve R.layout.row_lite_clip through
 * ViewDataBinding. Overloads that take no component pass DataBindingUtil's default one on to the
 * deprecated overloads. The implementation class fills the fields from a mapped slot array through
 * the protected constructor.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import vn.zennorex.app.R;

public abstract class RowLiteClipBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup cgGroup;

  @NonNull
  public final ImageView ivActor;

  @NonNull
  public final ImageView ivDes;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlTitleImage;

  @NonNull
  public final vn.zennorex.app.lite.customview.GlxTextViewRegular tvActor;

  @NonNull
  public final vn.zennorex.app.lite.customview.GlxTextViewRegular tvDes;

  /**
   * Views arrive by position, so the subclass's casts must keep this exact parameter order; for
   * example, cgGroup comes first.
   */
  protected RowLiteClipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup cgGroup, ImageView ivActor, ImageView ivDes, LinearLayout llHeader,
      RelativeLayout rlTitleImage, vn.zennorex.app.lite.customview.GlxTextViewRegular tvActor,
      vn.zennorex.app.lite.customview.GlxTextViewRegular tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cgGroup = cgGroup;
    this.ivActor = ivActor;
    this.ivDes = ivDes;
    this.llHeader = llHeader;
    this.rlTitleImage = rlTitleImage;
    this.tvActor = tvActor;
    this.tvDes = tvDes;
  }

  @NonNull
  public static RowLiteClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLiteClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; when attachToRoot is true, the inflated row is also added to
    // root.
    return ViewDataBinding.<RowLiteClipBinding>inflateInternal(inflater, R.layout.row_lite_clip, root, attachToRoot, component);
  }

  @NonNull
  public static RowLiteClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLiteClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the row is returned unattached and without container layout params.
    return ViewDataBinding.<RowLiteClipBinding>inflateInternal(inflater, R.layout.row_lite_clip, null, false, component);
  }

  public static RowLiteClipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLiteClipBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated row_lite_clip, since the returned binding is cast to
    // this type.
    return (RowLiteClipBinding)bind(component, view, R.layout.row_lite_clip);
  }
}
