/*
 * Feeds the samples of an ExoPlayer text track to a SubtitleParserHelper on its own HandlerThread,
 * and keeps a SubtitlesView wired to that helper for drawing. onEnabled starts the thread and
 * helper and attaches them to the view; onDisabled detaches the view, disposes the helper and
 * stops the thread. While started, each render call updates the view to the current position and
 * reads at most one sample into a buffer dequeued from the helper. It enqueues that sample with
 * the track's base URL and reports the position to the helper. Style and component-view changes go
 * to whichever view is current.
 */
package com.branovex.sdk.subtitles;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerControllerPlugin;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.android.subtitles.SubtitlesStyleObserver;
import com.branovex.android.utils.ViewScanner;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;

import java.util.Collection;

class SubtitlesTrackRenderer extends BaseRenderer implements Handler.Callback, SubtitlesStyleObserver, PlayerControllerPlugin.ComponentViewListener {

    /**
     * Shared capabilities object; supportsFormat, getName and supportsMixedMimeTypeAdaptation all
     * delegate to it, matching what the plugin reports before any renderer exists.
     */
    public static RendererCapabilities RENDERER_CAPABILITIES = new SubtitlesRendererCapabilities();
    /**
     * Current subtitles view, possibly null; swapped through setView when the controller's
     * component views change.
     */
    private SubtitlesView view;

    @Override
    public final int supportsFormat(Format format) throws ExoPlaybackException {
        return RENDERER_CAPABILITIES.supportsFormat(format);
    }

    @Override
    public String getName() {
        return RENDERER_CAPABILITIES.getName();
    }

    @Override
    public int supportsMixedMimeTypeAdaptation() throws ExoPlaybackException {
        return RENDERER_CAPABILITIES.supportsMixedMimeTypeAdaptation();
    }

    private static final String TAG = "SubtitlesTrackRenderer";
    /**
     * Handler on the main looper with this class as callback; it is handed to each parser helper.
     */
    private final Handler textRendererHandler;
    private final PlayerController playerController;
    private final FormatHolder formatHolder;
    private boolean inputStreamEnded;
    private SubtitleParserHelper parserHelper;
    /**
     * Buffer dequeued from the helper and kept across render calls until a sample is read into it.
     */
    private SubtitleInputBuffer inputBuffer;
    /**
     * True between onEnabled and onDisabled; setView uses it to decide whether to move the helper
     * to a new view.
     */
    private boolean enabled;
    private HandlerThread parserThread;

    public SubtitlesTrackRenderer(SubtitlesView subtitlesView, Looper mainLooper, PlayerController playerController) {
        super(C.TRACK_TYPE_TEXT);
        this.view = subtitlesView;
        this.textRendererHandler = new Handler(mainLooper, this);
        this.playerController = playerController;
        formatHolder = new FormatHolder();

        enabled = false;
    }


    @Override
    protected void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) throws ExoPlaybackException {
        // parserHelper is null before onEnabled and after onDisabled, so a format arriving then is
        // not passed on; only the first format in the array is used.
        SubtitleParserHelper cachedParser = this.parserHelper;
        if(cachedParser != null) {
            cachedParser.setFormat(formats[0]);
        }
    }


    @Override
    protected void onEnabled(boolean joining, boolean mayRenderStartOfStream) throws ExoPlaybackException {
        super.onEnabled(joining, mayRenderStartOfStream);

        // A new thread and helper are made on every enable, since onDisabled quits the thread and
        // drops the helper.
        parserThread = new HandlerThread("textParser");
        parserThread.start();
        SubtitleParserHelper cachedParser = parserHelper = new SubtitleParserHelper(parserThread.getLooper(), textRendererHandler);
        enabled = true;

        // The view receives the helper and its image pool so it can draw the parsed output.
        if(this.view != null) {
            this.view.setJNIHelper(cachedParser);
            this.view.setImagePool(cachedParser.imagePool());
        }
    }

    private void setView(SubtitlesView subtitlesView) {
        if(this.view == subtitlesView) {
            return;
        }
        // While enabled, the old view is detached and invalidated so it stops showing stale
        // subtitles, and the new one gets the live helper; while disabled only the reference
        // changes, and onEnabled attaches the view later.
        if (this.enabled) {
            if(this.view != null) {
                this.view.setJNIHelper(null);
                this.view.setImagePool(null);
                this.view.postInvalidate();
            }
            this.view = subtitlesView;
            if(this.view != null) {
                this.view.setJNIHelper(parserHelper);
                this.view.setImagePool(parserHelper.imagePool());
            }
        } else {
            this.view = subtitlesView;
        }
    }

    @Override
    protected void onDisabled() {
        // The view is detached before the helper is disposed, so it no longer holds the helper or
        // its image pool.
        if(this.view != null) {
            this.view.setJNIHelper(null);
            this.view.setImagePool(null);
            this.view.postInvalidate();
        }
        this.enabled = false;


        parserHelper.disposeWhenReady();
        parserHelper = null;
        inputBuffer = null;
        // quitSafely lets the thread handle messages already due before it stops.
        parserThread.quitSafely();
        parserThread = null;

        super.onDisabled();
    }

    @Override
    protected void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {
        // After a position reset the helper is flushed and the held buffer dropped, so the next
        // render dequeues a fresh one.
        inputStreamEnded = false;
        SubtitleParserHelper parser  = parserHelper;
        if(parser != null) {
            parser.flush();
            inputBuffer = null;
        }
    }

    @Override
    public boolean isEnded() {
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {

        // Nothing is drawn or read unless the renderer is in the started state.
        boolean textRenderer = getState() == Renderer.STATE_STARTED;
        if(!textRenderer) {
            return;
        }

        SubtitlesView subtitlesView = view;
        if(subtitlesView != null) {
            subtitlesView.update(positionUs);
        } else {
            Log.w(TAG, "No SubtitlesView set to render");
        }

        if (!inputStreamEnded) {
            SubtitleParserHelper subtitleParser = parserHelper;
            FormatHolder formatHolder;
            // Reuses a buffer kept from an earlier call; dequeue may return null, and then this
            // call reads nothing.
            if(inputBuffer == null) {
                this.inputBuffer = parserHelper.dequeueInputBuffer();
            }
            if (inputBuffer != null) {
                inputBuffer.clear();
            }
            // Only a readSource result of -4 counts as a sample read; any other result keeps the
            // buffer for the next call.
            if (inputBuffer != null
                    && readSource(formatHolder = this.formatHolder, inputBuffer, 0) == -4) {
                // An end-of-stream buffer stops further reads but is still enqueued below, so the
                // helper receives it.
                if (inputBuffer.isEndOfStream()) {
                    inputStreamEnded = true;
                } else {

                    // Other buffers take the format's subsample offset and are flipped for reading
                    // before being enqueued.
                    inputBuffer.subsampleOffsetUs = formatHolder.format.subsampleOffsetUs;
                    inputBuffer.flip();
                }
                {
                    // The base URL is the track URL up to its last slash, e.g. media/en/track.vtt
                    // gives media/en; a missing track or URL leaves the empty default.
                    SubtitleTrack subtitleTrack = playerController.getSubtitleTrack();
                    String baseUrl = "";
                    if(subtitleTrack != null) {
                        baseUrl = subtitleTrack.getUrl();
                        if(baseUrl != null) {
                            baseUrl = baseUrl.substring(0, baseUrl.lastIndexOf("/"));
                        }
                    }
                    if(baseUrl == null) {
                        baseUrl = "";
                    }
                    subtitleParser.enqueueInputBuffer(inputBuffer, baseUrl, true);
                }
                // The enqueued buffer is handed to the helper, so the next read dequeues a new
                // one.
                this.inputBuffer = null;
            }
            // Update the playback position.
            subtitleParser.updatePlayerPosition(positionUs);
        }

    }


    @Override
    public void onStyleChange(SubtitlesStyle subtitleStyle) {
        // Forwarded to the current view only; with no view the style is not kept here.
        SubtitlesView cmp = this.view;
        if(cmp != null) {
            cmp.onStyleChange(subtitleStyle);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages posted to the main-thread handler are not consumed here.
        return false;
    }


    @Override
    public void onComponentViewsChanged(PlayerController playerController) {
        // Looks the subtitles view up again by id whenever the controller's component views
        // change, and moves the helper to it.
        setView((SubtitlesView) playerController.getComponentView(R.id.presto_branovex_subtitles_view));
    }

    @Override
    public Collection<Pair<Integer, View>> scanComponentViews(ViewGroup parent) {
        // Finds views under parent that have the subtitles view id and class, each paired with its
        // id.
        return ViewScanner.scanComponentView(parent, R.id.presto_branovex_subtitles_view, SubtitlesView.class);
    }
}
