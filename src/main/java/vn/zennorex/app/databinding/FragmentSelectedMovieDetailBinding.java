/*
 * Wraps the inflated selected-movie-detail layout so its child views are reached as typed fields
 * that are looked up once, when the binding is built. Both inflate overloads end in bind, which
 * finds each required child by id, passes them to the private constructor, and throws
 * NullPointerException naming the first absent id. A binding therefore never exists with a
 * required view missing. The root view also serves as layoutMain, so those two fields always refer
 * to the same ConstraintLayout.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView;

public final class FragmentSelectedMovieDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgEmpty;

    @NonNull
    public final ConstraintLayout layoutEmpty;

    @NonNull
    public final ConstraintLayout layoutMain;

    @NonNull
    public final LayoutRecyclerCustomView layoutRecyclerCustomView;

    @NonNull
    public final ProgressBar pgbLoading;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Called only from bind, after each looked-up argument has passed its null check.
     */
    private FragmentSelectedMovieDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgEmpty, @NonNull ConstraintLayout layoutEmpty,
            @NonNull ConstraintLayout layoutMain,
            @NonNull LayoutRecyclerCustomView layoutRecyclerCustomView,
            @NonNull ProgressBar pgbLoading, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.imgEmpty = imgEmpty;
        this.layoutEmpty = layoutEmpty;
        this.layoutMain = layoutMain;
        this.layoutRecyclerCustomView = layoutRecyclerCustomView;
        this.pgbLoading = pgbLoading;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectedMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no LayoutParams for the layout's root, and the
        // result is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectedMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the root is added by hand
        // below, and parent must then be non-null. Passing parent still lets the inflater build
        // the root's LayoutParams from it.
        View root = inflater.inflate(R.layout.fragment_selected_movie_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectedMovieDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out
        // with its id so the error can name it.
        int id;
        missingId: {
            id = R.id.imgEmpty;
            ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imgEmpty == null) {
                break missingId;
            }

            id = R.id.layoutEmpty;
            ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            // No lookup is made for layoutMain: the root itself is used. The cast throws
            // ClassCastException if the inflated root is not a ConstraintLayout, and it runs
            // before the remaining children are checked.
            ConstraintLayout layoutMain = (ConstraintLayout) rootView;

            id = R.id.layoutRecyclerCustomView;
            LayoutRecyclerCustomView layoutRecyclerCustomView = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecyclerCustomView == null) {
                break missingId;
            }

            id = R.id.pgbLoading;
            ProgressBar pgbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pgbLoading == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new FragmentSelectedMovieDetailBinding((ConstraintLayout) rootView, imgEmpty,
                    layoutEmpty, layoutMain, layoutRecyclerCustomView, pgbLoading, tvEmpty);
        }
        // Reached only through a break, with id still holding the lookup that failed. For example,
        // if pgbLoading is absent, id is R.id.pgbLoading and the message ends with its full
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
