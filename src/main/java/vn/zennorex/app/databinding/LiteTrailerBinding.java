/*
 * Gives typed access to the one required view of the trailer layout, a RecyclerView under a
 * RelativeLayout root. inflate builds the view tree and delegates to bind, which looks the list up
 * and fails fast if it is absent.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class LiteTrailerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTrailer;

  private LiteTrailerBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvTrailer) {
    this.rootView = rootView;
    this.rvTrailer = rvTrailer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards lets bind work on the root
    // itself. Passing attachToParent as true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.lite_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteTrailerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view, and the code
    // after the block turns that id into the exception message.
    missingId: {
      id = R.id.rvTrailer;
      RecyclerView rvTrailer = ViewBindings.findChildViewById(rootView, id);
      if (rvTrailer == null) {
        break missingId;
      }

      return new LiteTrailerBinding((RelativeLayout) rootView, rvTrailer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
