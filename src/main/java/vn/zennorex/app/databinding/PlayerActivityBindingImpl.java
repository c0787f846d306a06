/*
 * Binds the player activity layout, which has no variables and no binding expressions, so it only
 * maps the view tree into typed references. The static table gives each id-bearing view a slot
 * from 1 to 33, and mapBindings fills a 34-slot array with the root in slot 0. The private
 * constructor casts each slot to its view type and hands it to PlayerActivityDataBinding. The
 * dirty-flag bookkeeping has a single flag, and executeBindings only clears it.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class PlayerActivityBindingImpl extends PlayerActivityDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the indexes read in the private constructor; for
        // example R.id.playerView goes to slot 1, which is passed as the PlayerView argument.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.realtimeBlurView, 26);
        sViewsWithIds.put(R.id.llNextEpisode, 27);
        sViewsWithIds.put(R.id.ivCloseNextEpisode, 28);
        sViewsWithIds.put(R.id.tvDesNextEpisode, 29);
        sViewsWithIds.put(R.id.cmNextMovie, 30);
        sViewsWithIds.put(R.id.iv_close_nextmovie, 31);
        sViewsWithIds.put(R.id.tvclnextmovie, 32);
        sViewsWithIds.put(R.id.rv_next_movie, 33);
    }

    public PlayerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is one slot for the root plus the 33 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private PlayerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; each cast must match
        // the view class in that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (com.branovex.android.player.PlayerView) bindings[1]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (vn.zennorex.app.lite.customview.GlxTextViewBold) bindings[32]
            , (android.view.View) bindings[9]
            );
        // Clears the binding tag left on main; setRootTag then tags the root with this binding so
        // the binding can be looked up from the view.
        this.main.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 so hasPendingBindings reports true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so the value is ignored and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a pass only resets the flags, which makes hasPendingBindings false
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
