/*
 * Holds typed references to the views of the fragment_detail layout, a DetailViewModel slot and
 * the static factories that build a binding for it. The inflate and bind overloads without a
 * component supply DataBindingUtil's default component and forward to the overloads that take one.
 * Those overloads pass R.layout.fragment_detail to ViewDataBinding, which creates the concrete
 * subclass. That subclass assigns every view field once in its constructor and implements
 * setViewModel. setViewModel stores into mViewModel and schedules a rebind, while getViewModel
 * only reads that field back.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import vn.zennorex.app.R;
import vn.zennorex.app.viewmodels.DetailViewModel;

public abstract class FragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cnlDetail;

  @NonNull
  public final ConstraintLayout ctlWtach;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imvDetail;

  @NonNull
  public final ImageView imvHD;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final TabLayout tabsDetail;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView txtActor;

  @NonNull
  public final TextView txtContentRating;

  @NonNull
  public final TextView txtDatePublished;

  @NonNull
  public final TextView txtDirector;

  @NonNull
  public final TextView txtDis;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtGenre;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtWatchNow;

  @NonNull
  public final ViewPager2 vpDetail;

  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed objects; the subclass passes 3, one
   * for each LiveData it watches.
   */
  protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cnlDetail, ConstraintLayout ctlWtach, Guideline guideline3,
      ImageView imageView20, ImageView imageView21, ImageView imageView22, ImageView imvDetail,
      ImageView imvHD, ImageView imvPlay, TabLayout tabsDetail, TextView textView56,
      TextView textView57, TextView textView58, TextView textView59, TextView textView61,
      TextView txtActor, TextView txtContentRating, TextView txtDatePublished, TextView txtDirector,
      TextView txtDis, TextView txtDuration, TextView txtGenre, TextView txtPrice,
      TextView txtWatchNow, ViewPager2 vpDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnlDetail = cnlDetail;
    this.ctlWtach = ctlWtach;
    this.guideline3 = guideline3;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.imvDetail = imvDetail;
    this.imvHD = imvHD;
    this.imvPlay = imvPlay;
    this.tabsDetail = tabsDetail;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView61 = textView61;
    this.txtActor = txtActor;
    this.txtContentRating = txtContentRating;
    this.txtDatePublished = txtDatePublished;
    this.txtDirector = txtDirector;
    this.txtDis = txtDis;
    this.txtDuration = txtDuration;
    this.txtGenre = txtGenre;
    this.txtPrice = txtPrice;
    this.txtWatchNow = txtWatchNow;
    this.vpDetail = vpDetail;
  }

  /**
   * The implementation stores the model, raises a dirty bit and notifies listeners. It reads none
   * of the model's LiveData itself; that happens during the next executeBindings.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    // Returns what setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's current default component and takes the same path as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it carefully!
   */
  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller must add the
    // returned root view to a container itself.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it carefully!
   */
  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root view gets no parent layout parameters from
    // the inflater.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, null, false, component);
  }

  public static FragmentDetailBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_detail; it goes through the component-taking
    // overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it carefully!
   */
  @Deprecated
  public static FragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_detail, because
    // ViewDataBinding.bind creates the binding type registered for that layout id.
    return (FragmentDetailBinding)bind(component, view, R.layout.fragment_detail);
  }
}
