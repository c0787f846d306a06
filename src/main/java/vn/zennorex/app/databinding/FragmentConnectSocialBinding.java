/*
 * Binds fragment_connect_social as a plain view binding with no variables and no rebind cycle.
 * bind looks up the two required children by id and throws at once if either is missing. inflate
 * always inflates detached, attaches on request, and then binds.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

/**
 * Binding of the older social sign-in layout (fragment_connect_social): the social buttons' group
 * and the progress bar shown while a social login is checked.
 */
public final class FragmentConnectSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlSocial;

  @NonNull
  public final ProgressBar pcbSocial;

  private FragmentConnectSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlSocial, @NonNull ProgressBar pcbSocial) {
    this.rootView = rootView;
    this.ctlSocial = ctlSocial;
    this.pcbSocial = pcbSocial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout's own root, which bind casts to
    // ConstraintLayout. With true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_connect_social, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectSocialBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id being
    // looked up, so one error path reports whichever view is missing.
    missingId: {
      id = R.id.ctlSocial;
      ConstraintLayout ctlSocial = ViewBindings.findChildViewById(rootView, id);
      if (ctlSocial == null) {
        break missingId;
      }

      id = R.id.pcbSocial;
      ProgressBar pcbSocial = ViewBindings.findChildViewById(rootView, id);
      if (pcbSocial == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentConnectSocialBinding((ConstraintLayout) rootView, ctlSocial, pcbSocial);
    }
    // The resource name makes the exception message name the missing view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
