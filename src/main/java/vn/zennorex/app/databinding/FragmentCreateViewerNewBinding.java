/*
 * Holds typed references to the views of the fragment_create_viewer_new layout, plus the static
 * factories that build a binding for it. Each inflate or bind overload without a component fills
 * in DataBindingUtil's default component and forwards to the overload that takes one. That
 * overload hands R.layout.fragment_create_viewer_new to ViewDataBinding, which builds the
 * FragmentCreateViewerNewBindingImpl subclass. The subclass sets every final field once in its
 * constructor, so the fields can be read as soon as a factory returns.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.ClearableEditText;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.RippleView;

public abstract class FragmentCreateViewerNewBinding extends ViewDataBinding {
  @NonNull
  public final RippleView circleImageView2;

  @NonNull
  public final GlxTextViewRegular civEditAvatar;

  @NonNull
  public final ClearableEditText edtName;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchMaterial switchForKids;

  @NonNull
  public final SwitchMaterial switchMovieStoreLock;

  @NonNull
  public final GlxTextViewRegular textView35;

  /**
   * Receives views the subclass has already located. The local field count goes to
   * ViewDataBinding, where it sets how many observable slots this binding can watch; the subclass
   * passes 0.
   */
  protected FragmentCreateViewerNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView circleImageView2, GlxTextViewRegular civEditAvatar, ClearableEditText edtName,
      ImageView imgAvatar, ConstraintLayout mainView, NestedScrollView scrollView,
      SwitchMaterial switchForKids, SwitchMaterial switchMovieStoreLock,
      GlxTextViewRegular textView35) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView2 = circleImageView2;
    this.civEditAvatar = civEditAvatar;
    this.edtName = edtName;
    this.imgAvatar = imgAvatar;
    this.mainView = mainView;
    this.scrollView = scrollView;
    this.switchForKids = switchForKids;
    this.switchMovieStoreLock = switchMovieStoreLock;
    this.textView35 = textView35;
  }

  @NonNull
  public static FragmentCreateViewerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, then takes the same path as
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it carefully!
   */
  @NonNull
  @Deprecated
  public static FragmentCreateViewerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not yet added to it; with true the inflater attaches it immediately.
    return ViewDataBinding.<FragmentCreateViewerNewBinding>inflateInternal(inflater, R.layout.fragment_create_viewer_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateViewerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it carefully!
   */
  @NonNull
  @Deprecated
  public static FragmentCreateViewerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no parent layout parameters
    // until the caller adds it to a container.
    return ViewDataBinding.<FragmentCreateViewerNewBinding>inflateInternal(inflater, R.layout.fragment_create_viewer_new, null, false, component);
  }

  public static FragmentCreateViewerNewBinding bind(@NonNull View view) {
    // For a view that was already inflated from fragment_create_viewer_new; the default component
    // is supplied just as in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it carefully!
   */
  @Deprecated
  public static FragmentCreateViewerNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, because ViewDataBinding.bind creates the
    // binding type registered for the given layout id.
    return (FragmentCreateViewerNewBinding)bind(component, view, R.layout.fragment_create_viewer_new);
  }
}
