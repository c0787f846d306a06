// Stand-in for RealtimeBlurView (com.github.mmin18:realtimeblurview is not served by any registry
// reachable here): draws the library's default translucent overlay over what lies behind it,
// without the blur.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    private static final int DEFAULT_OVERLAY_COLOR = 0xAAFFFFFF;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(DEFAULT_OVERLAY_COLOR);
    }
}
