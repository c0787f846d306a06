/*
 * Defines the drawing surface that subtitle layout draws on: clipping, erasing, rectangles, lines
 * and text fragments measured with a FontContext, save and restore around transforms, plus
 * separate video and canvas dimension queries.
 */
package com.branovex.sdk.subtitles;

interface RendererContext {

    void clipRect(int x, int y, int x2, int y2);

    void drawRect(int x, int y, int x2, int y2, int regionBackgroundARGB, float borderThickness, boolean fill);

    int getVideoHeight();

    int getVideoWidth();

    void drawLine(int x, int y, int collectedHorizontalBlurringX, int lineY, int fontColor, float thickness);

    void save();

    void restore();

    void scale(float fontSizeToLinePixelsScale, float fontSizeToLinePixelsScale1);

    void translate(int x, int y);

    void drawTextFragment(float x, float y, String substring, FontContext fontContext);

    int getCanvasWidth();

    int getCanvasHeight();

    void eraseRect(int x, int y, int x2, int y2);
}
