/*
 * Creates a view binding for stf_template, a layout that is inflated straight into a given parent
 * and then looked up from that parent. For that reason inflate takes no attach flag and requires a
 * parent, and rootView is the parent itself. bind checks six required children in a fixed order
 * and stops at the first that is missing. It then throws with that view's resource name, so later
 * views are never looked up.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.TextViewWithImages;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

public final class StfTemplateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button stButton;

  @NonNull
  public final LinearLayout stContainer;

  @NonNull
  public final ImageView stImage;

  /**
   * The message view is the app's TextViewWithImages type, so a layout change to a plain TextView
   * would fail at the lookup.
   */
  @NonNull
  public final TextViewWithImages stMessage;

  @NonNull
  public final ImageView stProgress;

  @NonNull
  public final GlxTextViewRegular tvRetry;

  private StfTemplateBinding(@NonNull View rootView, @NonNull Button stButton,
      @NonNull LinearLayout stContainer, @NonNull ImageView stImage,
      @NonNull TextViewWithImages stMessage, @NonNull ImageView stProgress,
      @NonNull GlxTextViewRegular tvRetry) {
    this.rootView = rootView;
    this.stButton = stButton;
    this.stContainer = stContainer;
    this.stImage = stImage;
    this.stMessage = stMessage;
    this.stProgress = stProgress;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StfTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked by hand as well as annotated, because the inflated views are attached
    // to it and then looked up through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the inflated content to parent, so the views can then be
    // looked up under parent.
    inflater.inflate(R.layout.stf_template, parent);
    // Binding parent, not the return value of inflate, makes parent the root of this binding.
    return bind(parent);
  }

  @NonNull
  public static StfTemplateBinding bind(@NonNull View rootView) {
    // id always holds the ID being checked, so the error path reports the first missing view in
    // the order below.
    int id;
    missingId: {
      id = R.id.stButton;
      Button stButton = ViewBindings.findChildViewById(rootView, id);
      if (stButton == null) {
        break missingId;
      }

      id = R.id.stContainer;
      LinearLayout stContainer = ViewBindings.findChildViewById(rootView, id);
      if (stContainer == null) {
        break missingId;
      }

      id = R.id.stImage;
      ImageView stImage = ViewBindings.findChildViewById(rootView, id);
      if (stImage == null) {
        break missingId;
      }

      id = R.id.stMessage;
      TextViewWithImages stMessage = ViewBindings.findChildViewById(rootView, id);
      if (stMessage == null) {
        break missingId;
      }

      id = R.id.stProgress;
      ImageView stProgress = ViewBindings.findChildViewById(rootView, id);
      if (stProgress == null) {
        break missingId;
      }

      // This one ID uses a different naming style, tv_retry, so renaming it in the layout means
      // changing it here too.
      id = R.id.tv_retry;
      GlxTextViewRegular tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new StfTemplateBinding(rootView, stButton, stContainer, stImage, stMessage, stProgress,
          tvRetry);
    }
    // getResourceName gives the readable ID name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
