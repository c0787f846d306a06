/*
 * Binds the fragment_info_viewer layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each child by id and passes them all
 * to the private constructor. Seventeen public fields are marked @NonNull and checked in bind; g1
 * alone may be null. When a required lookup fails, bind stops at the first missing id and throws
 * instead of returning a partly filled binding. Every field is final, so a binding always refers
 * to the views of the tree it was built from.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.ClearableEditText;
import vn.zennorex.app.lite.customview.GlxTextViewBold;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.RippleView;

public final class FragmentInfoViewerBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept as a plain View, so bind performs no cast and accepts a
   * root of any type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnActionSave;

  @NonNull
  public final RippleView circleImageView2;

  @NonNull
  public final GlxTextViewRegular civEditAvatar;

  @NonNull
  public final ClearableEditText edtName;

  /**
   * Null when the tree has no view with id g1. bind never checks it, so callers must test for null
   * before use.
   */
  @Nullable
  public final Guideline g1;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutToolbar;

  /**
   * Looked up by its own id, separate from mainview below. Both must be present for bind to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final ConstraintLayout mainview;

  @NonNull
  public final ProgressBar pcbInfoViewer;

  @NonNull
  public final SwitchMaterial switchForKids;

  @NonNull
  public final SwitchMaterial switchMovieStoreLock;

  @NonNull
  public final GlxTextViewRegular textView35;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final TextView txtChild;

  @NonNull
  public final GlxTextViewBold txtDelete;

  @NonNull
  public final TextView txtDes;

  private FragmentInfoViewerBinding(@NonNull View rootView, @NonNull TextView btnActionSave,
      @NonNull RippleView circleImageView2, @NonNull GlxTextViewRegular civEditAvatar,
      @NonNull ClearableEditText edtName, @Nullable Guideline g1, @NonNull ShapeableImageView imgAvatar,
      @NonNull ImageView imgBack, @NonNull RelativeLayout layoutToolbar,
      @NonNull ConstraintLayout mainView, @NonNull ConstraintLayout mainview,
      @NonNull ProgressBar pcbInfoViewer, @NonNull SwitchMaterial switchForKids,
      @NonNull SwitchMaterial switchMovieStoreLock, @NonNull GlxTextViewRegular textView35,
      @NonNull TextView tvTitleToolbar, @NonNull TextView txtChild, @NonNull GlxTextViewBold txtDelete,
      @NonNull TextView txtDes) {
    this.rootView = rootView;
    this.btnActionSave = btnActionSave;
    this.circleImageView2 = circleImageView2;
    this.civEditAvatar = civEditAvatar;
    this.edtName = edtName;
    this.g1 = g1;
    this.imgAvatar = imgAvatar;
    this.imgBack = imgBack;
    this.layoutToolbar = layoutToolbar;
    this.mainView = mainView;
    this.mainview = mainview;
    this.pcbInfoViewer = pcbInfoViewer;
    this.switchForKids = switchForKids;
    this.switchMovieStoreLock = switchMovieStoreLock;
    this.textView35 = textView35;
    this.tvTitleToolbar = tvTitleToolbar;
    this.txtChild = txtChild;
    this.txtDelete = txtDelete;
    this.txtDes = txtDes;
  }

  /**
   * Returns the exact view passed to bind, which is the layout root when the binding came from
   * inflate.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to turn into params; the caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentInfoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but false for attach, so the root's layout attributes become params
   * for that parent; attaching is then done here with addView, before bind runs. When
   * attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static FragmentInfoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_info_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in field order and stores the id being tried in id, so on failure id
   * names the missing view. For example, if every view exists except txtDes, the block breaks at
   * that last check and the message ends with the resource name of txtDes, in package:type/entry
   * form such as vn.zennorex.app:id/txtDes.
   */
  @NonNull
  public static FragmentInfoViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Leaving this labeled block by break skips the return, so control reaches the throw only when
    // a lookup came back null.
    missingId: {
      id = R.id.btnActionSave;
      TextView btnActionSave = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSave == null) {
        break missingId;
      }

      id = R.id.circleImageView2;
      RippleView circleImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView2 == null) {
        break missingId;
      }

      id = R.id.civEditAvatar;
      GlxTextViewRegular civEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civEditAvatar == null) {
        break missingId;
      }

      id = R.id.edtName;
      ClearableEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      Guideline g1 = ViewBindings.findChildViewById(rootView, R.id.g1);

      id = R.id.imgAvatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.mainview;
      ConstraintLayout mainview = ViewBindings.findChildViewById(rootView, id);
      if (mainview == null) {
        break missingId;
      }

      id = R.id.pcbInfoViewer;
      ProgressBar pcbInfoViewer = ViewBindings.findChildViewById(rootView, id);
      if (pcbInfoViewer == null) {
        break missingId;
      }

      id = R.id.switchForKids;
      SwitchMaterial switchForKids = ViewBindings.findChildViewById(rootView, id);
      if (switchForKids == null) {
        break missingId;
      }

      id = R.id.switchMovieStoreLock;
      SwitchMaterial switchMovieStoreLock = ViewBindings.findChildViewById(rootView, id);
      if (switchMovieStoreLock == null) {
        break missingId;
      }

      id = R.id.textView35;
      GlxTextViewRegular textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.txtChild;
      TextView txtChild = ViewBindings.findChildViewById(rootView, id);
      if (txtChild == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      GlxTextViewBold txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      // Reached only when all seventeen required lookups succeeded; g1 is passed as found, null or
      // not.
      return new FragmentInfoViewerBinding(rootView, btnActionSave, circleImageView2,
          civEditAvatar, edtName, g1, imgAvatar, imgBack, layoutToolbar, mainView, mainview,
          pcbInfoViewer, switchForKids, switchMovieStoreLock, textView35, tvTitleToolbar, txtChild,
          txtDelete, txtDes);
    }
    // Turns the numeric id into its resource name so the message shows a readable name rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout lacking a required view fails at inflation or bind
    // time rather than leaving a null field to surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
