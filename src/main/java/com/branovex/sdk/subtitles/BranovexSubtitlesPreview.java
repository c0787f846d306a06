/*
 * Provides a live preview of subtitle styling. The preview text is wrapped in a one-cue WebVTT
 * document, parsed by a SubtitleParserHelper and handed to a SubtitlesView that is created on
 * first request and rendered at time zero. Until that view exists, setText only stores the text,
 * and the model is built when the view first gets a size.
 */
package com.branovex.sdk.subtitles;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.branovex.android.subtitles.SubtitlesPreview;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.utils.Log;

class BranovexSubtitlesPreview implements SubtitlesPreview {
    private static final String TAG = "SubtitlesPreview";
    private SubtitlesView view;
    private String text;


    @Override
    public View getView(Context context) {
        // The view is created once per preview, using the Context of the first call.
        if (view == null) {
            (view = new SubtitlesView(context) {
                @Override
                protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                    super.onSizeChanged(w, h, oldw, oldh);
                    // The view's own size becomes the video size, then the model is rebuilt so cue
                    // layout follows the new dimensions.
                    setMeasuredVideoDimensions(w, h);
                    updateModel();
                    view.invalidate();
                }
            }).setImagePool(new ImagePool());
        }
        return view;
    }

    @Override
    public void setText(String text) {
        this.text = text;

        if (view != null) {
            updateModel();
            view.invalidate();
        }
    }

    private void updateModel() {
        if (view == null) {
            return;
        }
        try {
            SubtitleParserHelper helper = new SubtitleParserHelper(Looper.getMainLooper(), null);
            // WebVTT parser
            helper.setType(0);
            // Add basic header
            String data = "WEBVTT\n\n1\n00:00:00.000 --> 00:00:1.000\n" + text + "\n";
            // The single cue starts at zero, so update(0) below falls inside it and shows the
            // text.
            helper.parseString(data, "", 0);
            view.setJNIHelper(helper);
            view.update(0);
        } catch (Exception e) {
            // On a parse failure the error is only logged, and the view keeps whatever helper it
            // had before.
            Log.e(TAG, "Error while parsing subtitle:" + e.getMessage(), e);
        }
    }

    @Override
    public void onStyleChange(SubtitlesStyle style) {
        // Style changes that arrive before getView are not stored, so they have no effect on a
        // view created later.
        if (view != null) {
            view.onStyleChange(style);
            view.invalidate();
        }
    }
}
