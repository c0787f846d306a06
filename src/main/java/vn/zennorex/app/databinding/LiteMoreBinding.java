/*
 * Gives typed access to the views of the lite_more layout: a back image, a bold title, a top bar,
 * a constraint container, a linear container, a custom recycler layout and a stateful loading
 * layout. Every static inflate and bind overload ends in a ViewDataBinding call with the fixed
 * lite_more layout id. It differs from the genre binding only in the extra v1 container and that
 * layout id. The seven final view fields are set once, in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.StatefulLayout;

public abstract class LiteMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LayoutRecyclerCustomView layoutRecyclerCustomView;

  @NonNull
  public final RelativeLayout rltop;

  @NonNull
  public final StatefulLayout sfLoadding;

  @NonNull
  public final GlxTextViewBold tvtTitle;

  @NonNull
  public final ConstraintLayout v1;

  @NonNull
  public final LinearLayout v2;

  /**
   * Only a subclass calls this, with views already resolved from the layout; the extra
   * ConstraintLayout v1 sits between tvtTitle and v2 in the parameter order, and a subclass must
   * pass arguments in exactly this order.
   */
  protected LiteMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LayoutRecyclerCustomView layoutRecyclerCustomView, RelativeLayout rltop,
      StatefulLayout sfLoadding, GlxTextViewBold tvtTitle, ConstraintLayout v1, LinearLayout v2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutRecyclerCustomView = layoutRecyclerCustomView;
    this.rltop = rltop;
    this.sfLoadding = sfLoadding;
    this.tvtTitle = tvtTitle;
    this.v1 = v1;
    this.v2 = v2;
  }

  @NonNull
  public static LiteMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, which is null unless the app registered one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiteMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates lite_more and creates the binding; attachToRoot true adds the view
    // to root, false uses root only for layout parameters.
    return ViewDataBinding.<LiteMoreBinding>inflateInternal(inflater, R.layout.lite_more, root, attachToRoot, component);
  }

  @NonNull
  public static LiteMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view; it goes through the Object-component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiteMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view comes back detached, and its XML root layout
    // parameters are ignored until it is added somewhere.
    return ViewDataBinding.<LiteMoreBinding>inflateInternal(inflater, R.layout.lite_more, null, false, component);
  }

  public static LiteMoreBinding bind(@NonNull View view) {
    // Binds to a view already inflated from lite_more instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static LiteMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on lite_more mapping to a subclass of this type; the view given must be that
    // layout's root.
    return (LiteMoreBinding)bind(component, view, R.layout.lite_more);
  }
}
