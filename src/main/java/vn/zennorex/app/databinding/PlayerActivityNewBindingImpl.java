/*
 * Fills PlayerActivityNewBinding from an inflated player_activity_new tree. A static table assigns
 * 30 view ids to slots 1 to 30, and mapBindings gathers them into a 31-slot array with the root
 * ConstraintLayout in slot 0. The private constructor casts each slot and passes the views to the
 * superclass in the superclass's alphabetical order. A dirty flag with one bit tracks pending
 * work; invalidateAll sets it, and executeBindings clears it without touching any view.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class PlayerActivityNewBindingImpl extends PlayerActivityNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids with underscores still map to camelCase fields by slot: R.id.rv_next_movie is slot
        // 30 and ends up in rvNextMovie, and R.id.seek_bar is slot 12 and ends up in seekBar.
        sViewsWithIds.put(R.id.playerView, 1);
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.thubm, 3);
        sViewsWithIds.put(R.id.pbLoadding, 4);
        sViewsWithIds.put(R.id.rlPlayerTop, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.media_route_button, 7);
        sViewsWithIds.put(R.id.ivClose, 8);
        sViewsWithIds.put(R.id.vbt, 9);
        sViewsWithIds.put(R.id.llSeekbar, 10);
        sViewsWithIds.put(R.id.time_current, 11);
        sViewsWithIds.put(R.id.seek_bar, 12);
        sViewsWithIds.put(R.id.time_total, 13);
        sViewsWithIds.put(R.id.llBtn, 14);
        sViewsWithIds.put(R.id.btnEpisode, 15);
        sViewsWithIds.put(R.id.btnSubAndAudio, 16);
        sViewsWithIds.put(R.id.btnNextEpisode, 17);
        sViewsWithIds.put(R.id.btnSelectScrop, 18);
        sViewsWithIds.put(R.id.llPlayerCenter, 19);
        sViewsWithIds.put(R.id.ivPlayPV, 20);
        sViewsWithIds.put(R.id.tvPRETime, 21);
        sViewsWithIds.put(R.id.ivPlayPause, 22);
        sViewsWithIds.put(R.id.ivPlayNext, 23);
        sViewsWithIds.put(R.id.tvNextTime, 24);
        sViewsWithIds.put(R.id.rlOther, 25);
        sViewsWithIds.put(R.id.llNextEpisode, 26);
        sViewsWithIds.put(R.id.ivCloseNextEpisode, 27);
        sViewsWithIds.put(R.id.tvDesNextEpisode, 28);
        sViewsWithIds.put(R.id.cmNextMovie, 29);
        sViewsWithIds.put(R.id.rv_next_movie, 30);
    }

    public PlayerActivityNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the root slot plus the 30 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private PlayerActivityNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order and the argument order differ. For example, btnEpisode is the first
        // argument but reads bindings[15], while main reads bindings[0]. Any table edit must
        // update the matching index here, or the wrong view is cast or a ClassCastException is
        // thrown.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (com.branovex.android.player.PlayerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        // main is the root, so its tag is cleared and this binding is stored on the root view.
        main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, so only bit 0 stays set until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the
            // constructor always ends with invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and reported as set, but nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps hasPendingBindings consistent with a concurrent
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
