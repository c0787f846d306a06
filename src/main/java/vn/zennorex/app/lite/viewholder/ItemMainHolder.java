/*
 * Caches the views of one main-list row so a RecyclerView adapter can bind data without looking
 * them up again; the constructor resolves all four views from the row layout once, and the image
 * is read through a getter while the other three are public fields.
 */
package vn.zennorex.app.lite.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import vn.zennorex.app.R;

public class ItemMainHolder extends RecyclerView.ViewHolder {

    private ShapeableImageView ivItem;
    public ImageView ivTop;
    public LinearLayout llTag;
    public TextView tvLabelRental;
    public ItemMainHolder(@NonNull View itemView) {
        super(itemView);
        ivItem = (ShapeableImageView) itemView.findViewById(R.id.iv_item);
        ivTop = itemView.findViewById(R.id.ivLTop);
        llTag = itemView.findViewById(R.id.llTag);
        tvLabelRental = itemView.findViewById(R.id.tvLabelRenal);
    }

    public ShapeableImageView getIvItem() {
        return ivItem;
    }
}
