/*
 * Binds the download-detail layout, whose only referenced view is the root FrameLayout, so the
 * object holds nothing else. Inflation follows the usual order: inflate unattached, attach when
 * asked, then bind.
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

public final class FragmentDownloadDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDownloadDetailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root; a null parent with attachToParent true
    // throws at addView below.
    View root = inflater.inflate(R.layout.fragment_download_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadDetailBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only way to reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentDownloadDetailBinding((FrameLayout) rootView);
  }
}
