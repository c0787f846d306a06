/*
 * Abstract holder of the eight id-bearing views of activity_on_board: a Button, two ImageViews, a
 * FragmentContainerView, and ConstraintLayout, FrameLayout, LinearLayout and RelativeLayout
 * containers. A subclass finds them and passes them to the constructor. The static inflate and
 * bind methods reach that subclass through ViewDataBinding with R.layout.activity_on_board.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import vn.zennorex.app.R;

/**
 * Binding base for the activity_on_board layout.
 */
public abstract class ActivityOnBoardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHelp;

  /**
   * container is a view with that id inside the layout, held apart from the root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flintro;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivlogo;

  @NonNull
  public final LinearLayout llOnboard;

  @NonNull
  public final FragmentContainerView navHostOnboarding;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Parameters follow the subclass's slot order, 1 to 8, so adding a view means changing both in
   * step.
   */
  protected ActivityOnBoardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnHelp, ConstraintLayout container, FrameLayout flintro, ImageView ivBack, ImageView ivlogo, LinearLayout llOnboard, FragmentContainerView navHostOnboarding, RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHelp = btnHelp;
    this.container = container;
    this.flintro = flintro;
    this.ivBack = ivBack;
    this.ivlogo = ivlogo;
    this.llOnboard = llOnboard;
    this.navHostOnboarding = navHostOnboarding;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument form takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardBinding>inflateInternal(inflater, R.layout.activity_on_board, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding built for it.
    return ViewDataBinding.<ActivityOnBoardBinding>inflateInternal(inflater, R.layout.activity_on_board, null, false, component);
  }

  public static ActivityOnBoardBinding bind(@NonNull View view) {
    // For a view already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityOnBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_on_board.
    return (ActivityOnBoardBinding)bind(component, view, R.layout.activity_on_board);
  }
}
