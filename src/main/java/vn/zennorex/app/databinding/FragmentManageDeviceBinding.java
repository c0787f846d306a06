/*
 * Binds the fragment_manage_device layout, a ConstraintLayout root containing one RecyclerView, to
 * typed fields. inflate builds the tree, and bind looks up rcvDevice by id. bind returns the
 * binding when the view is found and throws with its resource name when it is not.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class FragmentManageDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvDevice;

  private FragmentManageDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvDevice) {
    this.rootView = rootView;
    this.rcvDevice = rcvDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the caller is responsible for adding getRoot to a hierarchy.
   * When it is true, parent must be non-null for addView.
   */
  @NonNull
  public static FragmentManageDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manage_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast runs only after rcvDevice is found, so a missing
   * rcvDevice is reported before any cast failure.
   */
  @NonNull
  public static FragmentManageDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rcvDevice;
      RecyclerView rcvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rcvDevice == null) {
        break missingId;
      }

      return new FragmentManageDeviceBinding((ConstraintLayout) rootView, rcvDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
