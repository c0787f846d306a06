/*
 * Binds the trailer controller layout, a ConstraintLayout root holding a play/pause ImageView.
 * inflate produces the view tree and passes its root to bind, which needs only one child lookup
 * before building the binding.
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

import vn.zennorex.app.R;

public final class LayoutControllerTrailerDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnPlayPause;
    /**
     * Not a child: bind casts the root itself into this field, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout controllerViewRoot;

    private LayoutControllerTrailerDetailBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView btnPlayPause, @NonNull ConstraintLayout controllerViewRoot) {
        this.rootView = rootView;
        this.btnPlayPause = btnPlayPause;
        this.controllerViewRoot = controllerViewRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutControllerTrailerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutControllerTrailerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while inflating with attachToRoot false lets the parent produce the
        // root's layout params; the flag is then honoured by addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_controller_trailer_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutControllerTrailerDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btnPlayPause;
            ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }

            // No lookup is needed because this is the root; a root that is not a ConstraintLayout
            // throws ClassCastException here, after btnPlayPause was found.
            ConstraintLayout controllerViewRoot = (ConstraintLayout) rootView;

            return new LayoutControllerTrailerDetailBinding((ConstraintLayout) rootView, btnPlayPause,
                    controllerViewRoot);
        }
        // Reached only when btnPlayPause is missing, so id always names that view here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
