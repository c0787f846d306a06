/*
 * Holds the views of one watch-widget row for a RecyclerView adapter. It covers the ripple parent,
 * a thumbnail block with screenshot, play button and progress bar, a time label, an info icon, a
 * bottom strip, a top icon, a tag strip and a rental label. The constructor resolves them all
 * once, following the layout's nesting. Private views are read through getters and the rest are
 * public fields.
 */
package vn.zennorex.app.lite.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.RippleView;

public class ItemWatchWidgetHolder extends RecyclerView.ViewHolder {

    private RippleView rlParent;
    private ConstraintLayout recentThumb;
    private ImageView recentScreentshoot;
    private ImageView recentPlayButton;
    private ProgressBar progressBarRecentMovie;
    private TextView recentMovieCurrentTime;
    private ImageView ivDetails;
    public LinearLayout llbt;

    /**
     * Returns the icon found under rl_parent with the id ivInfo.
     */
    public ImageView getIvDetails() {
        return ivDetails;
    }

    public ImageView ivTop;
    public LinearLayout llTag;
    public TextView labelRental;

    public ItemWatchWidgetHolder(@NonNull View itemView) {
        super(itemView);
        rlParent = (RippleView) itemView.findViewById(R.id.rl_parent);
        // The lookups are chained: the screenshot, play button and progress bar are searched only
        // inside recentThumb, which is itself searched inside rlParent. A view moved outside that
        // branch resolves to null.
        recentThumb = (ConstraintLayout) rlParent.findViewById(R.id.recent_thumb);
        recentScreentshoot = (ImageView) recentThumb.findViewById(R.id.recent_screentshoot);
        recentPlayButton = (ImageView) recentThumb.findViewById(R.id.recent_play_button);
        progressBarRecentMovie = (ProgressBar) recentThumb.findViewById(R.id.progressBar_recent_movie);
        recentMovieCurrentTime = (TextView) rlParent.findViewById(R.id.recent_movie_current_time);
        ivDetails = (ImageView) rlParent.findViewById(R.id.ivInfo);
        // These four views are searched from the row root, so they may sit anywhere in the row
        // layout.
        llbt = itemView.findViewById(R.id.llbottom);
        ivTop = itemView.findViewById(R.id.ivLTop);
        llTag= itemView.findViewById(R.id.llTag);
        labelRental = itemView.findViewById(R.id.tvLabelRenal);
    }

    public ProgressBar getProgressBarRecentMovie() {
        return progressBarRecentMovie;
    }

    public RippleView getRlParent() {
        return rlParent;
    }

    public ImageView getRecentScreentshoot() {
        return recentScreentshoot;
    }

    public TextView getRecentMovieCurrentTime() {
        return recentMovieCurrentTime;
    }

    public ConstraintLayout getRecentThumb() {
        return recentThumb;
    }

    public ImageView getRecentPlayButton() {
        return recentPlayButton;
    }
}
