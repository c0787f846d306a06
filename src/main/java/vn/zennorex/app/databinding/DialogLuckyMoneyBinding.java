/*
 * Gives typed access to the views of the lucky-money dialog layout. Both inflate overloads turn
 * the layout into a view tree and pass its root to bind. bind finds every required child, builds
 * nested bindings for the countdown and game sections, and only then constructs the object. A
 * missing view stops binding with a NullPointerException that names the view's resource, so no
 * partly bound instance is ever returned.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.LayoutErrorView;

public final class DialogLuckyMoneyBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot. bind casts the given view to ConstraintLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineTopBolder;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgBackgroundTitle;

  @NonNull
  public final ImageView imgBolderLuckyMoney;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * This field and layoutContentGame hold bindings, not views. Each is built by its own bind from
   * the container view found under the matching ID.
   */
  @NonNull
  public final LayoutCountDownLuckyMoneyBinding layoutContentCountDown;

  @NonNull
  public final LayoutLuckyMoneyBinding layoutContentGame;

  @NonNull
  public final LayoutErrorView layoutErrorView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ImageView viewSpacingTop;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * null once the object exists.
   */
  private DialogLuckyMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTopBolder, @NonNull ImageView imgBackground,
      @NonNull ImageView imgBackgroundTitle, @NonNull ImageView imgBolderLuckyMoney,
      @NonNull ImageView imgClose, @NonNull LinearLayout layoutBack,
      @NonNull ConstraintLayout layoutContent,
      @NonNull LayoutCountDownLuckyMoneyBinding layoutContentCountDown,
      @NonNull LayoutLuckyMoneyBinding layoutContentGame,
      @NonNull LayoutErrorView layoutErrorView, @NonNull ConstraintLayout layoutRoot,
      @NonNull ImageView viewSpacingTop) {
    this.rootView = rootView;
    this.guidelineTopBolder = guidelineTopBolder;
    this.imgBackground = imgBackground;
    this.imgBackgroundTitle = imgBackgroundTitle;
    this.imgBolderLuckyMoney = imgBolderLuckyMoney;
    this.imgClose = imgClose;
    this.layoutBack = layoutBack;
    this.layoutContent = layoutContent;
    this.layoutContentCountDown = layoutContentCountDown;
    this.layoutContentGame = layoutContentGame;
    this.layoutErrorView = layoutErrorView;
    this.layoutRoot = layoutRoot;
    this.viewSpacingTop = viewSpacingTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root ignores parent-dependent layout attributes and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent for the root's
    // layout params while still returning the inflated root. Attaching inside inflate would return
    // the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_lucky_money, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyMoneyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.guidelineTopBolder;
      // Lookups run in a fixed order. If guidelineTopBolder and imgClose are both absent, the
      // error names guidelineTopBolder, because the later views are never checked.
      Guideline guidelineTopBolder = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopBolder == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgBackgroundTitle;
      ImageView imgBackgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.imgBolderLuckyMoney;
      ImageView imgBolderLuckyMoney = ViewBindings.findChildViewById(rootView, id);
      if (imgBolderLuckyMoney == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutContentCountDown;
      View layoutContentCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentCountDown == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container is found, before the remaining
      // lookups. If that call throws, the views after it are not checked.
      LayoutCountDownLuckyMoneyBinding binding_layoutContentCountDown = LayoutCountDownLuckyMoneyBinding.bind(layoutContentCountDown);

      id = R.id.layoutContentGame;
      View layoutContentGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentGame == null) {
        break missingId;
      }
      LayoutLuckyMoneyBinding binding_layoutContentGame = LayoutLuckyMoneyBinding.bind(layoutContentGame);

      id = R.id.layoutErrorView;
      LayoutErrorView layoutErrorView = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorView == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.viewSpacingTop;
      ImageView viewSpacingTop = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacingTop == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // given view is not a ConstraintLayout.
      return new DialogLuckyMoneyBinding((ConstraintLayout) rootView, guidelineTopBolder,
          imgBackground, imgBackgroundTitle, imgBolderLuckyMoney, imgClose, layoutBack,
          layoutContent, binding_layoutContentCountDown, binding_layoutContentGame,
          layoutErrorView, layoutRoot, viewSpacingTop);
    }
    // id still holds the value assigned just before the failing break. For a missing imgClose,
    // getResourceName yields a name ending in id/imgClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
