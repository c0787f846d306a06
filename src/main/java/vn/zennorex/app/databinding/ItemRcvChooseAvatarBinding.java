/*
 * Binds the item_rcv_choose_avatar layout: inflate builds the tree and bind resolves imgAvatar and
 * ivCheck by id before the private constructor stores them. The root ConstraintLayout is reused as
 * layoutMain instead of being searched for, and a missing child makes bind throw with the resource
 * name of the id that failed.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;

public final class ItemRcvChooseAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ConstraintLayout layoutMain;

  private ItemRcvChooseAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgAvatar, @NonNull ImageView ivCheck,
      @NonNull ConstraintLayout layoutMain) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.ivCheck = ivCheck;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvChooseAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches manually afterwards, so the root is added to parent
   * at most once; with attachToParent true, parent must not be null.
   */
  @NonNull
  public static ItemRcvChooseAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rcv_choose_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvChooseAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivCheck is looked up under R.id.iv_check; if imgAvatar is found but that lookup returns
    // null, id is left at R.id.iv_check when the break jumps to the throw.
    missingId: {
      id = R.id.imgAvatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // Cast of the root itself; a root that is not a ConstraintLayout raises ClassCastException
      // here.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      return new ItemRcvChooseAvatarBinding((ConstraintLayout) rootView, imgAvatar, ivCheck,
          layoutMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
