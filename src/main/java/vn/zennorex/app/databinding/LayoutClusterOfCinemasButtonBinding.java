/*
 * Binds the cinema-cluster button layout, whose root is a MaterialCardView holding a
 * ConstraintLayout, a ToggleableRadioButton and a sold-out TextView. inflate turns the layout
 * resource into views and hands the root to bind. bind fills each public field or throws, so a
 * binding never holds a null view. The root is exposed twice, through getRoot and as cardView, and
 * both refer to the same object.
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

import com.google.android.material.card.MaterialCardView;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ToggleableRadioButton;

public final class LayoutClusterOfCinemasButtonBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Same object as rootView; bind takes it from a cast of the root rather than from an id
     * lookup.
     */
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ConstraintLayout layoutMain;
    @NonNull
    public final ToggleableRadioButton radioButton;
    @NonNull
    public final TextView tvSoldOut;

    private LayoutClusterOfCinemasButtonBinding(@NonNull MaterialCardView rootView,
        @NonNull MaterialCardView cardView, @NonNull ConstraintLayout layoutMain,
        @NonNull ToggleableRadioButton radioButton, @NonNull TextView tvSoldOut) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.layoutMain = layoutMain;
        this.radioButton = radioButton;
        this.tvSoldOut = tvSoldOut;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClusterOfCinemasButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, so the root gets no parent-derived layout params
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClusterOfCinemasButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_cluster_of_cinemas_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClusterOfCinemasButtonBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type throws
            // ClassCastException ahead of any missing-view check.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = R.id.layoutMain;
            ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }

            // Lookups stop at the first miss: if radioButton and tvSoldOut were both absent, id
            // would still hold the radioButton id, and only that name would appear in the message.
            id = R.id.radioButton;
            ToggleableRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.tvSoldOut;
            TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
            if (tvSoldOut == null) {
                break missingId;
            }

            return new LayoutClusterOfCinemasButtonBinding((MaterialCardView) rootView, cardView,
                    layoutMain, radioButton, tvSoldOut);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
