/*
 * Gives typed access to the 10 views of R.layout.row_download. A concrete subclass supplies the
 * views through the protected constructor, and the static inflate and bind methods reach that
 * subclass through ViewDataBinding.inflateInternal and ViewDataBinding.bind. Overloads without a
 * component add DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take one. The fields are final and set in the constructor, so they are ready once inflate
 * or bind returns.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GLXButtonDownload;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.RippleView;

public abstract class RowDownloadBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier, a helper that positions other views rather than drawing content.
   */
  @NonNull
  public final Barrier barrierIcon;

  @NonNull
  public final GLXButtonDownload btnDownload;

  @NonNull
  public final ShapeableImageView ivDes;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RippleView rp;

  @NonNull
  public final GlxTextViewRegular tvDes;

  @NonNull
  public final GlxTextViewRegular tvNote;

  @NonNull
  public final GlxTextViewRegular tvTitle;

  /**
   * Arguments arrive in the declared field order, and each is assigned once; _localFieldCount goes
   * to ViewDataBinding, which uses it for observed fields.
   */
  protected RowDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierIcon, GLXButtonDownload btnDownload, ShapeableImageView ivDes,
      ImageView ivNext, ImageView ivPlay, ProgressBar progressBar2, RippleView rp,
      GlxTextViewRegular tvDes, GlxTextViewRegular tvNote, GlxTextViewRegular tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierIcon = barrierIcon;
    this.btnDownload = btnDownload;
    this.ivDes = ivDes;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.progressBar2 = progressBar2;
    this.rp = rp;
    this.tvDes = tvDes;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RowDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root gets no container layout params; a list adapter
    // should use the three-argument overload with its parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates row_download through the library, which picks the concrete binding registered for
    // that layout.
    return ViewDataBinding.<RowDownloadBinding>inflateInternal(inflater, R.layout.row_download, null, false, component);
  }

  @NonNull
  public static RowDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true also needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowDownloadBinding>inflateInternal(inflater, R.layout.row_download, root, attachToRoot, component);
  }

  @NonNull
  public static RowDownloadBinding bind(@NonNull View view) {
    // For a view already inflated from row_download, for example a recycled row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind looks up the binding by the row_download layout id.
    return (RowDownloadBinding)bind(component, view, R.layout.row_download);
  }
}
