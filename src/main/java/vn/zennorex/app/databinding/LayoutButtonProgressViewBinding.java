/*
 * Wraps the button-with-progress layout and holds typed references to its root ConstraintLayout, a
 * MaterialButton and a ProgressBar. Both inflate methods end in bind, and callers that already
 * have the view tree can call bind directly. bind looks up each required child in a fixed order.
 * It either returns a binding whose fields are all non-null or throws before any binding object
 * exists.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import vn.zennorex.app.R;

public final class LayoutButtonProgressViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnActionProgress;
    @NonNull
    public final ProgressBar prgLoading;

    /**
     * Private, so bind is the only place instances are made, and only after every child has been
     * found.
     */
    private LayoutButtonProgressViewBinding(@NonNull ConstraintLayout rootView,
        @NonNull MaterialButton btnActionProgress, @NonNull ProgressBar prgLoading) {
        this.rootView = rootView;
        this.btnActionProgress = btnActionProgress;
        this.prgLoading = prgLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutButtonProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutButtonProgressViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the parent only supplies layout params;
        // attaching is done by hand below, and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_button_progress_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutButtonProgressViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btnActionProgress;
            MaterialButton btnActionProgress = ViewBindings.findChildViewById(rootView, id);
            if (btnActionProgress == null) {
                break missingId;
            }

            id = R.id.prgLoading;
            ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
            if (prgLoading == null) {
                break missingId;
            }

            // The cast comes after both lookups, so a root that is not a ConstraintLayout fails
            // with ClassCastException only once both children were found.
            return new LayoutButtonProgressViewBinding((ConstraintLayout) rootView,
                    btnActionProgress, prgLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
