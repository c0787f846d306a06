/*
 * Holds the views of the one_mv_widget layout, whose root is a RippleView holding a play button
 * and an image. inflate builds the view tree and passes it to bind, which looks up the required
 * children and throws a NullPointerException naming the first missing id.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.RippleView;

public final class OneMvWidgetBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final ImageView ivOnemovie;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RippleView rlParent;

  private OneMvWidgetBinding(@NonNull RippleView rootView, @NonNull Button btnPlay,
      @NonNull ImageView ivOnemovie, @NonNull RippleView rlParent) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivOnemovie = ivOnemovie;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneMvWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneMvWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply, then added by hand;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.one_mv_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneMvWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a failed lookup breaks out with id naming the
    // view that was missing.
    missingId: {
      id = R.id.btn_play;
      Button btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_onemovie;
      ImageView ivOnemovie = rootView.findViewById(id);
      if (ivOnemovie == null) {
        break missingId;
      }

      // The root itself is cast, so binding any view that is not a RippleView throws
      // ClassCastException.
      RippleView rlParent = (RippleView) rootView;

      return new OneMvWidgetBinding((RippleView) rootView, btnPlay, ivOnemovie, rlParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
