/*
 * Binds the newest_list_ribbon_recycler_view layout: it holds the three views that layout exposes
 * and four bindable variables whose setters a subclass supplies. Every inflate and bind factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Each uses
 * DataBindingUtil's default component unless a component is passed in, so the caller gets back the
 * concrete binding registered for the layout.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.zennorex.app.R;
import vn.zennorex.app.models.Doc;
import vn.zennorex.app.models.Widget;

public abstract class NewestListRibbonRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerRibbon;

  @NonNull
  public final RecyclerView homeListItemRecyclerView;

  @NonNull
  public final TextView title;

  /**
   * Variable values live here so the getters can read them; only the subclass setters write them,
   * and each setter decides whether a write also schedules a rebind.
   */
  @Bindable
  protected Doc mAlternate;

  @Bindable
  protected Boolean mSubtitile;

  @Bindable
  protected Widget mRibbon;

  @Bindable
  protected Boolean mSpotlight;

  /**
   * The three view references are fixed at construction, and the count of observed local fields is
   * passed straight on to ViewDataBinding.
   */
  protected NewestListRibbonRecyclerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerRibbon, RecyclerView homeListItemRecyclerView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerRibbon = containerRibbon;
    this.homeListItemRecyclerView = homeListItemRecyclerView;
    this.title = title;
  }

  public abstract void setAlternate(@Nullable Doc Alternate);

  @Nullable
  public Doc getAlternate() {
    return mAlternate;
  }

  public abstract void setSubtitile(@Nullable Boolean Subtitile);

  @Nullable
  public Boolean getSubtitile() {
    return mSubtitile;
  }

  public abstract void setRibbon(@Nullable Widget Ribbon);

  @Nullable
  public Widget getRibbon() {
    return mRibbon;
  }

  public abstract void setSpotlight(@Nullable Boolean Spotlight);

  @Nullable
  public Boolean getSpotlight() {
    return mSpotlight;
  }

  @NonNull
  public static NewestListRibbonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; attachToRoot is handed on
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewestListRibbonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewestListRibbonRecyclerViewBinding>inflateInternal(inflater, R.layout.newest_list_ribbon_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  public static NewestListRibbonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewestListRibbonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return ViewDataBinding.<NewestListRibbonRecyclerViewBinding>inflateInternal(inflater, R.layout.newest_list_ribbon_recycler_view, null, false, component);
  }

  public static NewestListRibbonRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewestListRibbonRecyclerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (NewestListRibbonRecyclerViewBinding)bind(component, view, R.layout.newest_list_ribbon_recycler_view);
  }
}
