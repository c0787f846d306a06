/*
 * Holds final references to 26 views of an edit-viewer layout. They include five numbered sets of
 * ConstraintLayout, ImageView and TextView fields, four RippleViews named circleImageView plus
 * rpvViewer1, a button, two description images, a LinearLayout, a StatefulLayout and a text view.
 * Unlike the other bases in this package it declares no inflate or bind factories and no bindable
 * variables. Being abstract, it is only created through a subclass calling its protected
 * constructor.
 */
package vn.zennorex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.RippleView;
import vn.zennorex.app.lite.customview.StatefulLayout;

/**
 * Data-binding base of FragmentEditViewerBindingImpl, an older data-binding form of the layout that
 * FragmentEditViewerBinding now binds as a view binding.
 */
public abstract class FragmentEditViewerDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCTA;

  /**
   * circleImageView, circleImageView3, circleImageView4, circleImageView7 and rpvViewer1 are all
   * typed RippleView rather than a plain View.
   */
  @NonNull
  public final RippleView circleImageView;

  @NonNull
  public final RippleView circleImageView3;

  @NonNull
  public final RippleView circleImageView4;

  @NonNull
  public final RippleView circleImageView7;

  /**
   * civViewer1 to civViewer5 are plain ImageViews with no extra behaviour in this type.
   */
  @NonNull
  public final ImageView civViewer1;

  @NonNull
  public final ImageView civViewer2;

  @NonNull
  public final ImageView civViewer3;

  @NonNull
  public final ImageView civViewer4;

  @NonNull
  public final ImageView civViewer5;

  @NonNull
  public final ConstraintLayout cslViewer1;

  @NonNull
  public final ConstraintLayout cslViewer2;

  @NonNull
  public final ConstraintLayout cslViewer3;

  @NonNull
  public final ConstraintLayout cslViewer4;

  @NonNull
  public final ConstraintLayout cslViewer5;

  @NonNull
  public final ImageView ivDes;

  @NonNull
  public final ImageView ivDes1;

  @NonNull
  public final LinearLayout llbottom;

  @NonNull
  public final RippleView rpvViewer1;

  /**
   * sfLoadding is typed StatefulLayout, so callers get that type's methods without a cast.
   */
  @NonNull
  public final StatefulLayout sfLoadding;

  /**
   * Typed as GlxTextViewRegular rather than TextView, so callers can use that subclass directly.
   */
  @NonNull
  public final GlxTextViewRegular textView32;

  @NonNull
  public final TextView txtViewer1;

  @NonNull
  public final TextView txtViewer2;

  @NonNull
  public final TextView txtViewer3;

  @NonNull
  public final TextView txtViewer4;

  @NonNull
  public final TextView txtViewer5;

  /**
   * Stores the 26 views after the three ViewDataBinding arguments. Runs of same-typed parameters
   * sit next to each other, such as the five ImageViews civViewer1 to civViewer5 and the five
   * ConstraintLayouts after them. A swapped argument there still compiles but binds the wrong
   * view, so a subclass must pass views in exactly this order.
   */
  protected FragmentEditViewerDataBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCTA, RippleView circleImageView, RippleView circleImageView3, RippleView circleImageView4, RippleView circleImageView7, ImageView civViewer1, ImageView civViewer2, ImageView civViewer3, ImageView civViewer4, ImageView civViewer5, ConstraintLayout cslViewer1, ConstraintLayout cslViewer2, ConstraintLayout cslViewer3, ConstraintLayout cslViewer4, ConstraintLayout cslViewer5, ImageView ivDes, ImageView ivDes1, LinearLayout llbottom, RippleView rpvViewer1, StatefulLayout sfLoadding, GlxTextViewRegular textView32, TextView txtViewer1, TextView txtViewer2, TextView txtViewer3, TextView txtViewer4, TextView txtViewer5) {
    // _localFieldCount goes to ViewDataBinding unchanged and sets how many observable fields the
    // subclass can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCTA = btnCTA;
    this.circleImageView = circleImageView;
    this.circleImageView3 = circleImageView3;
    this.circleImageView4 = circleImageView4;
    this.circleImageView7 = circleImageView7;
    this.civViewer1 = civViewer1;
    this.civViewer2 = civViewer2;
    this.civViewer3 = civViewer3;
    this.civViewer4 = civViewer4;
    this.civViewer5 = civViewer5;
    this.cslViewer1 = cslViewer1;
    this.cslViewer2 = cslViewer2;
    this.cslViewer3 = cslViewer3;
    this.cslViewer4 = cslViewer4;
    this.cslViewer5 = cslViewer5;
    this.ivDes = ivDes;
    this.ivDes1 = ivDes1;
    this.llbottom = llbottom;
    this.rpvViewer1 = rpvViewer1;
    this.sfLoadding = sfLoadding;
    this.textView32 = textView32;
    this.txtViewer1 = txtViewer1;
    this.txtViewer2 = txtViewer2;
    this.txtViewer3 = txtViewer3;
    this.txtViewer4 = txtViewer4;
    this.txtViewer5 = txtViewer5;
  }

}
