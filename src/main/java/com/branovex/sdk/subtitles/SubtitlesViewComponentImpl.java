/*
 * Supplies the hooks that the single-view component base needs: a view id, a newly built wrapper,
 * and how to attach that wrapper to a player view.
 */
package com.branovex.sdk.subtitles;

import android.view.ViewGroup;

import com.branovex.android.player.PlayerView;
import com.branovex.android.player.PlayerViewPlugin;

/**
 * The subtitles layer of a PlayerView: a SubtitleViewWrapper over the video, whose SubtitlesView
 * is the component view the subtitle renderer draws into.
 */
class SubtitlesViewComponentImpl extends PlayerViewPlugin.SingleViewPlayerViewComponent<SubtitleViewWrapper> {
    /**
     * Consulted only when attaching; this class binds a wrapper to the controller only at that
     * moment.
     */
    private final SubtitlesPlugin subtitlesPlugin;

    SubtitlesViewComponentImpl(SubtitlesPlugin subtitlesPlugin) {
        this.subtitlesPlugin = subtitlesPlugin;
    }

    @Override
    protected int getViewId() {
        return R.id.presto_branovex_subtitles_view;
    }

    @Override
    protected SubtitleViewWrapper createView(PlayerView playerView) {
        return new SubtitleViewWrapper(playerView.getContext());
    }

    @Override
    protected void attachView(PlayerView playerView, SubtitleViewWrapper componentView) {
        // addView without an index appends the wrapper, so it is drawn above children added
        // earlier and fills the player view.
        playerView.addView(componentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (subtitlesPlugin.isEnabled()) {
            componentView.bindToPlayerController(playerView.getPlayerController());
        }
    }
}
