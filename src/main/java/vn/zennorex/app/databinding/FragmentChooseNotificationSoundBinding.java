/*
 * Exposes the views of the choose-notification-sound layout as typed final fields. Each inflate
 * overload builds the view tree and passes it to bind. bind fetches the four required views in
 * order and throws with the resource name of the first one it cannot find. All fields are set once
 * in the private constructor.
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

public final class FragmentChooseNotificationSoundBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top view must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheckedTypeDefault;

  @NonNull
  public final ImageView imgCheckedTypeThienHa;

  @NonNull
  public final LinearLayout layoutTypeDefault;

  @NonNull
  public final LinearLayout layoutTypeThienHa;

  private FragmentChooseNotificationSoundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheckedTypeDefault, @NonNull ImageView imgCheckedTypeThienHa,
      @NonNull LinearLayout layoutTypeDefault, @NonNull LinearLayout layoutTypeThienHa) {
    this.rootView = rootView;
    this.imgCheckedTypeDefault = imgCheckedTypeDefault;
    this.imgCheckedTypeThienHa = imgCheckedTypeThienHa;
    this.layoutTypeDefault = layoutTypeDefault;
    this.layoutTypeThienHa = layoutTypeThienHa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static FragmentChooseNotificationSoundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. It must be non-null when attachToParent
   * is true, since addView is then called on it.
   */
  @NonNull
  public static FragmentChooseNotificationSoundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_notification_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only layoutTypeThienHa is absent, the first three lookups succeed and id equals
   * R.id.layoutTypeThienHa at the break.
   */
  @NonNull
  public static FragmentChooseNotificationSoundBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.imgCheckedTypeDefault;
      ImageView imgCheckedTypeDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedTypeDefault == null) {
        break missingId;
      }

      id = R.id.imgCheckedTypeThienHa;
      ImageView imgCheckedTypeThienHa = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedTypeThienHa == null) {
        break missingId;
      }

      id = R.id.layoutTypeDefault;
      LinearLayout layoutTypeDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeDefault == null) {
        break missingId;
      }

      id = R.id.layoutTypeThienHa;
      LinearLayout layoutTypeThienHa = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeThienHa == null) {
        break missingId;
      }

      // All four lookups succeeded, so every field passed here is non-null.
      return new FragmentChooseNotificationSoundBinding((LinearLayout) rootView,
          imgCheckedTypeDefault, imgCheckedTypeThienHa, layoutTypeDefault, layoutTypeThienHa);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
