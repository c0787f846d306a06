/*
 * Holds the views of one rental-widget row for a RecyclerView adapter. The constructor resolves
 * every view once. Some lookups go through a parent view rather than the row root, so each one
 * depends on the layout's nesting. The parent, thumbnail, screenshot and time label are read
 * through getters, and the top icon and tag strip are public fields.
 */
package vn.zennorex.app.lite.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import vn.zennorex.app.R;
import vn.zennorex.app.lite.customview.RippleView;

public class ItemRentalWidgetHolder extends RecyclerView.ViewHolder {

    private RippleView rlParent;
    private ConstraintLayout recentThumb;
    private ImageView recentScreentshoot;
    private TextView recentMovieCurrentTime;
    public ImageView ivTop;
    public LinearLayout llTag;

    public ItemRentalWidgetHolder(@NonNull View itemView) {
        super(itemView);
        rlParent = (RippleView) itemView.findViewById(R.id.rl_parent);
        // The thumbnail is searched inside rlParent and the screenshot inside recentThumb. If
        // either parent is missing from the layout, findViewById returns null and the next lookup
        // throws a NullPointerException.
        recentThumb = (ConstraintLayout) rlParent.findViewById(R.id.recent_thumb);
        recentScreentshoot = (ImageView) recentThumb.findViewById(R.id.recent_screentshoot);
        recentMovieCurrentTime = (TextView) rlParent.findViewById(R.id.recent_movie_current_time);
        ivTop = itemView.findViewById(R.id.ivLTop);
        llTag = itemView.findViewById(R.id.llTag);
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
}
