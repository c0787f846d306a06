/*
 * Binds the fragment_list_movie_details_movie layout: a ConstraintLayout root with a
 * RelativeLayout content area, a ProgressBar and a RecyclerView. inflate builds the tree and
 * passes it to bind, which checks the three ids in order and throws naming the first absent one.
 * When all three are found, bind builds the binding around the cast root, and the final fields are
 * set once there.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;

public final class FragmentListMovieDetailsMovieBinding implements ViewBinding {
    /**
     * Holds the same object bind received, narrowed to ConstraintLayout by the cast in bind.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final ProgressBar prbLoading;

    @NonNull
    public final RecyclerView rcvListMovie;

    private FragmentListMovieDetailsMovieBinding(ConstraintLayout rootView,
            RelativeLayout layoutContent, ProgressBar prbLoading, RecyclerView rcvListMovie) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.prbLoading = prbLoading;
        this.rcvListMovie = rcvListMovie;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListMovieDetailsMovieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is inflated and, if requested, attached before bind runs. So when a view is
     * missing, the exception is thrown after the root may already have been added to parent.
     */
    @NonNull
    public static FragmentListMovieDetailsMovieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_list_movie_details_movie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order layoutContent, prbLoading, rcvListMovie. If both prbLoading and
     * rcvListMovie are missing, the message names prbLoading, because the block breaks at the
     * first null.
     */
    @NonNull
    public static FragmentListMovieDetailsMovieBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.layoutContent;
            RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.prbLoading;
            ProgressBar prbLoading = ViewBindings.findChildViewById(rootView, id);
            if (prbLoading == null) {
                break missingId;
            }

            id = R.id.rcvListMovie;
            RecyclerView rcvListMovie = ViewBindings.findChildViewById(rootView, id);
            if (rcvListMovie == null) {
                break missingId;
            }

            return new FragmentListMovieDetailsMovieBinding((ConstraintLayout) rootView, layoutContent, prbLoading, rcvListMovie);
        }
        // Resolves id, which holds the last id assigned before the break, to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
