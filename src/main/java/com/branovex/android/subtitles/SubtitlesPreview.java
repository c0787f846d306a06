/*
 * Extends the style observer with the view that shows the preview and the text it displays.
 */
package com.branovex.android.subtitles;

import android.content.Context;
import android.view.View;

/** A view showing sample text in the current subtitle style. */
public interface SubtitlesPreview extends SubtitlesStyleObserver {
    View getView(Context context);

    void setText(String text);
}
