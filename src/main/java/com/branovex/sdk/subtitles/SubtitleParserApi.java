/*
 * Wraps a subtitle parser helper built on the playback looper and player handler. The player feeds
 * it input buffers and the playback clock. A subtitles view gets the helper and its image pool to
 * draw from. disable tears this down and detaches the view.
 */
package com.branovex.sdk.subtitles;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;

public class SubtitleParserApi {

    private SubtitlesView mView;
    private SubtitleParserHelper parserHelper;

    public SubtitleParserApi(Looper mPlaybackLooper, Handler playerHandler) {
        this.parserHelper = new SubtitleParserHelper(mPlaybackLooper, playerHandler);
    }

    public void setViewParserHelper(SubtitlesView view) {
        mView = view;
        mView.setJNIHelper(parserHelper);
        mView.setImagePool(parserHelper.imagePool());
    }

    public void setFormat(Format format) {
        if (parserHelper != null) {
            parserHelper.setFormat(format);
        }
    }

    public SubtitleInputBuffer dequeueInputBuffer() {
        return parserHelper.dequeueInputBuffer();
    }

    public void enqueueInputBuffer(SubtitleInputBuffer inputBuffer, String trackId, boolean isLast) {
        parserHelper.enqueueInputBuffer(inputBuffer, trackId, isLast);
    }

    public void updatePlayerPosition(long clockUs) {
        parserHelper.updatePlayerPosition(clockUs);
    }

    public void disable() {
        parserHelper.flush();
        parserHelper.disposeWhenReady();
        if (mView != null) {
            mView.setJNIHelper(null);
            mView.setImagePool(null);

            mView.postInvalidate();
        }
        // After this, setFormat is the only method that tolerates the cleared helper; the others
        // use it without a check.
        parserHelper = null;
    }

}
