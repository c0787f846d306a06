/*
 * An EditText that skips its own text drawing, since onDraw never calls the superclass, and
 * instead paints a row of underlined boxes with one character centred in each. Its size comes from
 * onMeasure, using the box count, box size and gap. Layout attributes read in the constructor
 * override the dp defaults. Every text change reaches the listener's onOtpChange and triggers a
 * redraw, while onOtpCompleted fires when the text grows to exactly itemCount characters. The size
 * setters request a new layout, and the colour setter only a redraw.
 */
package vn.zennorex.app.customview.otp;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import vn.zennorex.app.R;

/**
 * A code field drawn as a row of boxes, one character in each, with a line under every box:
 * itemCount boxes of itemWidth x itemHeight pixels, itemSpacing apart (app:otp_itemCount and
 * app:otp_itemSize set the count and the box size).
 */
public class OtpView extends AppCompatEditText {

    /**
     * Pixels per dp. The defaults below are dp values turned into pixels, so at density 2 a box is
     * 96 px and the gap 16 px.
     */
    private final float density = getResources().getDisplayMetrics().density;
    private int itemCount = 4;
    private int itemWidth = (int) (48 * density);
    private int itemHeight = (int) (48 * density);
    private int itemSpacing = (int) (8 * density);
    private ColorStateList lineColors = ColorStateList.valueOf(Color.GRAY);
    private OnOtpCompletionListener completionListener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glyphPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public OtpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout gives the code's length (6 for passwords) and a box size that fits the row.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OtpView);
        itemCount = array.getInt(R.styleable.OtpView_otp_itemCount, itemCount);
        // Boxes are square: one size sets both width and height, defaulting to the 48 dp width.
        itemWidth = itemHeight = array.getDimensionPixelSize(R.styleable.OtpView_otp_itemSize, itemWidth);
        array.recycle();
        linePaint.setStrokeWidth(2 * density);
        glyphPaint.setTextAlign(Paint.Align.CENTER);
        // Only a plain text input type becomes numeric; any other type set in the layout is kept.
        if (getInputType() == InputType.TYPE_CLASS_TEXT) setInputType(InputType.TYPE_CLASS_NUMBER);
        // The drawn lines stand in for the default background and cursor.
        setCursorVisible(false);
        setBackground(null);
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int count) {
        itemCount = count;
        requestLayout();
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(int width) {
        itemWidth = width;
        requestLayout();
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int height) {
        itemHeight = height;
        requestLayout();
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public void setItemSpacing(int spacing) {
        itemSpacing = spacing;
        requestLayout();
    }

    public void setLineColor(int color) {
        setLineColor(ColorStateList.valueOf(color));
    }

    public void setLineColor(ColorStateList colors) {
        lineColors = colors;
        invalidate();
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor sets the text before this class's fields exist.
        if (linePaint == null) return;
        if (completionListener != null && text != null) {
            completionListener.onOtpChange(text.toString());
            // With 4 boxes, typing the fourth character fires this. Deleting back from 5
            // characters to 4 does not, since the text shrank.
            if (text.length() == itemCount && lengthAfter > lengthBefore) {
                completionListener.onOtpCompleted(text.toString());
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Four 48 dp boxes 8 dp apart at density 2 give 4 * 96 + 3 * 16 = 432 px plus padding;
        // resolveSize then applies the parent's limits.
        int width = getPaddingLeft() + getPaddingRight() + itemCount * itemWidth + (itemCount - 1) * itemSpacing;
        int height = getPaddingTop() + getPaddingBottom() + itemHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // The line colour follows the view's drawable state, such as focused, and falls back to
        // the list's default colour.
        linePaint.setColor(lineColors.getColorForState(getDrawableState(), lineColors.getDefaultColor()));
        glyphPaint.setColor(getCurrentTextColor());
        glyphPaint.setTextSize(getTextSize());
        glyphPaint.setTypeface(getTypeface());
        String content = getText() == null ? "" : getText().toString();
        float bottom = getPaddingTop() + itemHeight;
        // Only the first itemCount characters are drawn; any beyond that have no box.
        for (int i = 0; i < itemCount; i++) {
            float left = getPaddingLeft() + i * (itemWidth + itemSpacing);
            canvas.drawLine(left, bottom, left + itemWidth, bottom, linePaint);
            if (i < content.length()) {
                // A password transformation swaps every character for one fixed mask glyph.
                String glyph = getTransformationMethod() instanceof PasswordTransformationMethod ? "\u2022" : String.valueOf(content.charAt(i));
                // ascent is negative, so subtracting half of descent + ascent centres the glyph's
                // height on the box's middle.
                float baseline = getPaddingTop() + itemHeight / 2f - (glyphPaint.descent() + glyphPaint.ascent()) / 2;
                canvas.drawText(glyph, left + itemWidth / 2f, baseline, glyphPaint);
            }
        }
    }
}
