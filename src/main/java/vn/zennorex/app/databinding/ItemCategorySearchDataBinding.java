/*
 * Abstract data-binding base for a category search item. It exposes a ShapeableImageView, a
 * ConstraintLayout and a TextView as final fields and keeps a TermCategorySearchModel in mModel.
 * The concrete subclass passes the views to the constructor and implements setModel. getModel
 * returns whatever mModel holds.
 */
package vn.zennorex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.app_new.model.TermCategorySearchModel;

/**
 * Data-binding base of ItemCategorySearchBindingImpl, an older data-binding form of the layout that
 * ItemCategorySearchBinding now binds as a view binding.
 */
public abstract class ItemCategorySearchDataBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a subclass's setModel assigns it, and getModel returns it as is.
   */
  @Bindable
  protected TermCategorySearchModel mModel;

  /**
   * The view arguments arrive already located by the subclass, so this constructor only stores
   * them.
   */
  protected ItemCategorySearchDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView imgBackground, ConstraintLayout layoutMain, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackground = imgBackground;
    this.layoutMain = layoutMain;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable TermCategorySearchModel model);

  @Nullable
  public TermCategorySearchModel getModel() {
    return mModel;
  }

}
