/*
 * Binds the layout_biometric_view layout, whose root LinearLayout is also exposed as
 * btnLoginBiometric. Inside it are an icon image and a GlxTextViewRegular label. inflate loads the
 * layout and calls bind, which finds those two children and builds the holder, or throws a
 * NullPointerException naming the first one absent. rootView and btnLoginBiometric are therefore
 * the same object.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class LayoutBiometricViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLoginBiometric;

  @NonNull
  public final ImageView imgIconBiometric;

  @NonNull
  public final GlxTextViewRegular tvLoginBiometric;

  private LayoutBiometricViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLoginBiometric, @NonNull ImageView imgIconBiometric,
      @NonNull GlxTextViewRegular tvLoginBiometric) {
    this.rootView = rootView;
    this.btnLoginBiometric = btnLoginBiometric;
    this.imgIconBiometric = imgIconBiometric;
    this.tvLoginBiometric = tvLoginBiometric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBiometricViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBiometricViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the root joins it through addView when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_biometric_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBiometricViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root carries the btnLoginBiometric id, so it is cast rather than searched for, and
      // comes before any id is set. Only the lookups after it can break, so id is always assigned
      // when the message is built.
      LinearLayout btnLoginBiometric = (LinearLayout) rootView;

      id = R.id.imgIconBiometric;
      ImageView imgIconBiometric = ViewBindings.findChildViewById(rootView, id);
      if (imgIconBiometric == null) {
        break missingId;
      }

      id = R.id.tvLoginBiometric;
      GlxTextViewRegular tvLoginBiometric = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBiometric == null) {
        break missingId;
      }

      return new LayoutBiometricViewBinding((LinearLayout) rootView, btnLoginBiometric,
          imgIconBiometric, tvLoginBiometric);
    }
    // This line runs only after a break, with id naming the icon or the label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
