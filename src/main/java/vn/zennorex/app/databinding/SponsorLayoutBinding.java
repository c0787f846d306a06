/*
 * Declares the data-binding base for the sponsor_layout layout. It keeps final references to its
 * seven views, including a PlayerView. The inflate overloads without a component take
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with R.layout.sponsor_layout. bind wraps a view that was already
 * inflated. SponsorLayoutBindingImpl supplies the looked-up views through the protected
 * constructor, which stores them in parameter order.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.android.player.PlayerView;

import vn.zennorex.app.R;

public abstract class SponsorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnAddMyList;

  @NonNull
  public final RelativeLayout btnPLay;

  @NonNull
  public final ImageView ivDes;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewBg;

  /**
   * No null checks are made here; the views come from the array that SponsorLayoutBindingImpl
   * fills.
   */
  protected SponsorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnAddMyList, RelativeLayout btnPLay, ImageView ivDes, ImageView ivStatus,
      PlayerView playerView, TextView title, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMyList = btnAddMyList;
    this.btnPLay = btnPLay;
    this.ivDes = ivDes;
    this.ivStatus = ivStatus;
    this.playerView = playerView;
    this.title = title;
    this.viewBg = viewBg;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated view is added to root.
   */
  @NonNull
  public static SponsorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sponsor_layout against root and returns the binding tied to the new
    // view.
    return ViewDataBinding.<SponsorLayoutBinding>inflateInternal(inflater, R.layout.sponsor_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SponsorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent, so it gets no layout params from a container until
    // the caller adds it to one.
    return ViewDataBinding.<SponsorLayoutBinding>inflateInternal(inflater, R.layout.sponsor_layout, null, false, component);
  }

  public static SponsorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SponsorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that ViewDataBinding.bind returns a SponsorLayoutBinding for
    // R.layout.sponsor_layout.
    return (SponsorLayoutBinding)bind(component, view, R.layout.sponsor_layout);
  }
}
