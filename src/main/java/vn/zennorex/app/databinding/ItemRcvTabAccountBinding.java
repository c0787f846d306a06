/*
 * Binds the item_rcv_tab_account layout, whose root is a LinearLayout, to fields for a new label
 * and three GlxTextViewRegular views. bind resolves each child by ID in order and throws on the
 * first missing one. The layoutRoot field needs no lookup because it is the root itself.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.GlxTextViewRegular;

/**
 * A view binding for the item_rcv_tab_account layout. It creates fields for the views based on IDs.
 */
public final class ItemRcvTabAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelNew;

  /**
   * Refers to the same object as rootView, so either one can be used.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final GlxTextViewRegular tvEnd;

  @NonNull
  public final GlxTextViewRegular tvHighlightTitle;

  @NonNull
  public final GlxTextViewRegular tvTitle;

  private ItemRcvTabAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView labelNew,
      @NonNull LinearLayout layoutRoot, @NonNull GlxTextViewRegular tvEnd,
      @NonNull GlxTextViewRegular tvHighlightTitle, @NonNull GlxTextViewRegular tvTitle) {
    this.rootView = rootView;
    this.labelNew = labelNew;
    this.layoutRoot = layoutRoot;
    this.tvEnd = tvEnd;
    this.tvHighlightTitle = tvHighlightTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvTabAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvTabAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when requested, so the parent only provides layout parameters; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_rcv_tab_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvTabAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.labelNew;
      TextView labelNew = ViewBindings.findChildViewById(rootView, id);
      if (labelNew == null) {
        break missingId;
      }

      // No ID lookup or null check is needed here because the root view itself is layoutRoot. This
      // step fails only through the cast, when the root is not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tvEnd;
      GlxTextViewRegular tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvHighlightTitle;
      GlxTextViewRegular tvHighlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GlxTextViewRegular tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRcvTabAccountBinding((LinearLayout) rootView, labelNew, layoutRoot, tvEnd,
          tvHighlightTitle, tvTitle);
    }
    // For example, a layout without tvEnd breaks out after that lookup with id equal to
    // R.id.tvEnd, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
