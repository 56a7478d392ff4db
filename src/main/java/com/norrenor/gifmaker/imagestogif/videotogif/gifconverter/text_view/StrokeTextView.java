package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.text_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView whose text is drawn with a stroke of its own width and colour. */
public class StrokeTextView extends AppCompatTextView {
    /**
     * Defaults to 0, which is fully transparent, until a colour is set.
     */
    public int strokeColor;
    // Nothing changes the width, so the outline is a fixed 3dp, in pixels as the sticker reads it.
    public float strokeWidth;

    public StrokeTextView(Context context) {
        super(context);
        strokeWidth = 3 * getResources().getDisplayMetrics().density;
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 3 * getResources().getDisplayMetrics().density;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setColor(int color) {
        // Changes only the fill colour; the stroke keeps its own colour.
        setTextColor(color);
    }

    public int getColor() {
        return getCurrentTextColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            // The stroke is drawn from the same layout and paint first, so the fill drawn by the
            // TextView covers its inner half and only the outline shows.
            TextPaint paint = getPaint();
            canvas.save();
            // The layout draws from its own origin, so the padding is added to line the stroke up
            // with the fill.
            canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            layout.draw(canvas);
            // super.onDraw draws with this same paint, so the style must be set back to FILL.
            // TextView applies the text colour itself.
            paint.setStyle(Paint.Style.FILL);
            canvas.restore();
        }
        super.onDraw(canvas);
    }
}
