/*
 * Builds a view binding for the fragment_phone_check layout by looking up four required child
 * views by ID and keeping them with the root ConstraintLayout. inflate creates the view tree and
 * hands it to bind. bind either returns a fully populated instance or throws naming the first ID
 * it could not find. No data binding or rebinding is involved.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

/**
 * View binding for fragment_phone_check.
 */
public final class FragmentPhoneCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckNumberPhone;

  @NonNull
  public final EditText edtNumberPhone;

  @NonNull
  public final TextView txtConnectSocial;

  @NonNull
  public final TextView txtInvalidPhoneNumber;

  private FragmentPhoneCheckBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCheckNumberPhone, @NonNull EditText edtNumberPhone, @NonNull TextView txtConnectSocial, @NonNull TextView txtInvalidPhoneNumber) {
    this.rootView = rootView;
    this.btnCheckNumberPhone = btnCheckNumberPhone;
    this.edtNumberPhone = edtNumberPhone;
    this.txtConnectSocial = txtConnectSocial;
    this.txtInvalidPhoneNumber = txtInvalidPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received as rootView.
    return rootView;
  }

  @NonNull
  public static FragmentPhoneCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so parent layout params still apply. The view
    // is then added manually when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned binding holds views that are already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneCheckBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so the code after the block can report exactly which
    // one failed.
    int id;
    // Each failed lookup breaks out of this labelled block; only a run where all four views are
    // found reaches the return.
    missingId: {
      id = R.id.btnCheckNumberPhone;
      Button btnCheckNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckNumberPhone == null) {
        break missingId;
      }

      id = R.id.edtNumberPhone;
      EditText edtNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtNumberPhone == null) {
        break missingId;
      }

      id = R.id.txtConnectSocial;
      TextView txtConnectSocial = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectSocial == null) {
        break missingId;
      }

      id = R.id.txtInvalidPhoneNumber;
      TextView txtInvalidPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtInvalidPhoneNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPhoneCheckBinding((ConstraintLayout) rootView, btnCheckNumberPhone, edtNumberPhone, txtConnectSocial, txtInvalidPhoneNumber);
    }
    // Converts the failing numeric ID into its resource name for the message, for example the name
    // for txtConnectSocial when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
