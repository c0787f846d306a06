/*
 * Hosts the subtitles view inside a transparent FrameLayout. bindToPlayerController creates a
 * SubtitlesView from the controller's context, adds it as a child and registers it under
 * SubtitlesPlugin.SUBTITLES_VIEW_ID; unbindFromPlayerController undoes those steps and drops both
 * references. Video dimensions are forwarded to the view only while bound.
 */
package com.branovex.sdk.subtitles;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.branovex.android.player.PlayerController;

public class SubtitleViewWrapper extends FrameLayout {

    private SubtitlesView view;
    private PlayerController playerController;

    public SubtitleViewWrapper(Context context) {
        super(context);
        init();
    }

    public SubtitleViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SubtitleViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SubtitleViewWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Set background to transparent
        this.setBackgroundColor(0);
    }


    /**
     * Each call creates a new SubtitlesView and overwrites the stored controller and view
     * references.
     */
    public void bindToPlayerController(PlayerController playerController) {
        this.playerController = playerController;
        view = new SubtitlesView(playerController.getContext());
        addView(view);
        playerController.setComponentView(SubtitlesPlugin.SUBTITLES_VIEW_ID, view);
    }

    /**
     * Requires a prior bind, since playerController is dereferenced without a null check.
     */
    public void unbindFromPlayerController() {
        removeView(view);
        playerController.unsetComponentView(SubtitlesPlugin.SUBTITLES_VIEW_ID);
        view = null;
        playerController = null;
    }

    public void setMeasuredVideoDimensions(int width, int height) {
        // Ignored while unbound, when the view is null.
        if (view != null)
            view.setMeasuredVideoDimensions(width, height);
    }

    public SubtitlesView getSubtitlesView() {
        // Null before binding and after unbinding.
        return view;
    }
}
