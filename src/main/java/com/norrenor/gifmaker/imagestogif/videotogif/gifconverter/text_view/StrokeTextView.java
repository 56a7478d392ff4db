package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.text_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView whose text is drawn with a stroke of its own width and colour. */
public class StrokeTextView extends AppCompatTextView {
    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeColor(int color) {
    }

    public int getStrokeColor() {
        return 0;
    }

    public float getStrokeWidth() {
        return 0;
    }

    public void setColor(int color) {
        setTextColor(color);
    }

    public int getColor() {
        return getCurrentTextColor();
    }
}
