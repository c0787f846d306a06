/*
 * Wraps a layout whose only bound view is its FrameLayout root. inflate builds the tree from
 * R.layout.fragment_watch_later and bind stores that root without looking up any children.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.zennorex.app.R;

public final class FragmentWatchLaterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentWatchLaterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchLaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches the root once and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_watch_later, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchLaterBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, a null root is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException.
    return new FragmentWatchLaterBinding((FrameLayout) rootView);
  }
}
