/*
 * Abstract data-binding base for an actor item layout, holding three views and an ActorBean model.
 * A subclass constructor passes the views in. The subclass's setModel fills mModel, which getModel
 * returns.
 */
package vn.zennorex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.lite.model.MovieDetails.ActorBean;

/**
 * Data-binding base of ItemActorBindingImpl, an older data-binding form of the layout that
 * ItemActorBinding now binds as a view binding.
 */
public abstract class ItemActorDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final AppCompatTextView tvActorName;

  @NonNull
  public final View viewBgTop;

  /**
   * Null until a subclass's setModel assigns it. getModel reads it without synchronization.
   */
  @Bindable
  protected ActorBean mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
   * from it.
   */
  protected ItemActorDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutMain, AppCompatTextView tvActorName, View viewBgTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMain = layoutMain;
    this.tvActorName = tvActorName;
    this.viewBgTop = viewBgTop;
  }

  public abstract void setModel(@Nullable ActorBean model);

  @Nullable
  public ActorBean getModel() {
    return mModel;
  }

}
