/*
 * Binds the create-viewer screen: the save action, avatar views, name field, toolbar parts and two
 * SwitchMaterial toggles are required, and g1, pcbInfoViewer, txtChild and txtDes are optional.
 * Inflation works as in the other bindings: the layout is inflated unattached, added to the parent
 * when asked, then passed to bind. bind throws at the first required id it cannot find. A missing
 * optional view is stored as null instead, so callers must check those four fields before using
 * them. The root is kept as a plain View with no cast.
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
import vn.zennorex.app.lite.customview.GlxTextViewRegular;
import vn.zennorex.app.lite.customview.RippleView;

public final class FragmentCreateViewerBinding implements ViewBinding {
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
   * May be null when the inflated tree has no view with this id; bind does not check it.
   */
  @Nullable
  public final Guideline g1;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ConstraintLayout mainView;

  /**
   * Nullable like g1; the screen still binds without it.
   */
  @Nullable
  public final ProgressBar pcbInfoViewer;

  @NonNull
  public final SwitchMaterial switchForKids;

  @NonNull
  public final SwitchMaterial switchMovieStoreLock;

  @NonNull
  public final GlxTextViewRegular textView35;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Nullable; check it before setting text.
   */
  @Nullable
  public final TextView txtChild;

  /**
   * Nullable; like txtChild, it is looked up without a check.
   */
  @Nullable
  public final TextView txtDes;

  private FragmentCreateViewerBinding(@NonNull View rootView, @NonNull TextView btnActionSave,
      @NonNull RippleView circleImageView2, @NonNull GlxTextViewRegular civEditAvatar,
      @NonNull ClearableEditText edtName, @Nullable Guideline g1,
      @NonNull ShapeableImageView imgAvatar, @NonNull ImageView imgBack,
      @NonNull RelativeLayout layoutToolbar, @NonNull ConstraintLayout mainView,
      @Nullable ProgressBar pcbInfoViewer, @NonNull SwitchMaterial switchForKids,
      @NonNull SwitchMaterial switchMovieStoreLock, @NonNull GlxTextViewRegular textView35,
      @NonNull TextView tvTitleToolbar, @Nullable TextView txtChild, @Nullable TextView txtDes) {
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
    this.pcbInfoViewer = pcbInfoViewer;
    this.switchForKids = switchForKids;
    this.switchMovieStoreLock = switchMovieStoreLock;
    this.textView35 = textView35;
    this.tvTitleToolbar = tvTitleToolbar;
    this.txtChild = txtChild;
    this.txtDes = txtDes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_create_viewer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateViewerBinding bind(@NonNull View rootView) {
    // Records the current required id so the throw below can name the view that was not found.
    int id;
    // A break skips the return and falls through to the throw; normal completion always returns.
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

      // Uses R.id.g1 directly without updating id, so a null here can never trigger the error, and
      // id keeps the previous required id until the next required lookup.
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

      // Optional lookup like g1; a null result is passed straight to the constructor.
      ProgressBar pcbInfoViewer = ViewBindings.findChildViewById(rootView, R.id.pcbInfoViewer);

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

      // txtChild and txtDes are both optional, so the last required check is tvTitleToolbar.
      TextView txtChild = ViewBindings.findChildViewById(rootView, R.id.txtChild);

      TextView txtDes = ViewBindings.findChildViewById(rootView, R.id.txtDes);

      // rootView is passed uncast, so unlike a LinearLayout-rooted binding this accepts any root
      // View class.
      return new FragmentCreateViewerBinding(rootView, btnActionSave, circleImageView2, civEditAvatar,
          edtName, g1, imgAvatar, imgBack, layoutToolbar, mainView, pcbInfoViewer, switchForKids,
          switchMovieStoreLock, textView35, tvTitleToolbar, txtChild, txtDes);
    }
    // Turns the int id into its package:type/entry name; for example, a missing switchForKids is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
