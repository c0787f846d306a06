/*
 * Wraps the inflated item_rcv_viewer_account layout and holds typed references to its image, name
 * text and shimmer placeholder views. Both inflate overloads end in bind. bind looks up each
 * required child by ID, throws if any is missing, and only then calls the private constructor, so
 * a returned binding never holds a null view. The root ConstraintLayout also serves as layoutRoot,
 * and getRoot returns that same view.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;

public final class ItemRcvViewerAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgViewer;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvNameViewer;

  @NonNull
  public final View viewAlpha;

  @NonNull
  public final View viewIconNameShimmer;

  @NonNull
  public final View viewNameShimmer;

  private ItemRcvViewerAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgViewer, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView tvNameViewer, @NonNull View viewAlpha,
      @NonNull View viewIconNameShimmer, @NonNull View viewNameShimmer) {
    this.rootView = rootView;
    this.imgViewer = imgViewer;
    this.layoutRoot = layoutRoot;
    this.tvNameViewer = tvNameViewer;
    this.viewAlpha = viewAlpha;
    this.viewIconNameShimmer = viewIconNameShimmer;
    this.viewNameShimmer = viewNameShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvViewerAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and nothing attaches
    // it; the caller adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvViewerAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root itself, which bind needs; with
    // true it would return the parent instead. A given parent still supplies layout params.
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_rcv_viewer_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvViewerAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    // Any missing view breaks out of this block with id still set to the failed lookup. For
    // example, if tvNameViewer is absent, id holds R.id.tvNameViewer when the throw below runs,
    // and that resource's name goes into the message.
    missingId: {
      id = R.id.imgViewer;
      ShapeableImageView imgViewer = ViewBindings.findChildViewById(rootView, id);
      if (imgViewer == null) {
        break missingId;
      }

      // layoutRoot is the root view itself, not a child, so it and getRoot refer to the same
      // object. A root that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tvNameViewer;
      TextView tvNameViewer = ViewBindings.findChildViewById(rootView, id);
      if (tvNameViewer == null) {
        break missingId;
      }

      id = R.id.viewAlpha;
      View viewAlpha = ViewBindings.findChildViewById(rootView, id);
      if (viewAlpha == null) {
        break missingId;
      }

      id = R.id.viewIconNameShimmer;
      View viewIconNameShimmer = ViewBindings.findChildViewById(rootView, id);
      if (viewIconNameShimmer == null) {
        break missingId;
      }

      id = R.id.viewNameShimmer;
      View viewNameShimmer = ViewBindings.findChildViewById(rootView, id);
      if (viewNameShimmer == null) {
        break missingId;
      }

      return new ItemRcvViewerAccountBinding((ConstraintLayout) rootView, imgViewer, layoutRoot,
          tvNameViewer, viewAlpha, viewIconNameShimmer, viewNameShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
