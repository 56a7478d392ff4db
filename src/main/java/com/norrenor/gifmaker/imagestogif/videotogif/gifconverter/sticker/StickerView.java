package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import stickers.Sticker;

/**
 * Holds the stickers on the frame and draws them in the order they were added. A touch on a
 * sticker makes it current (framed while editing) and dragging moves it.
 */
public class StickerView extends View {
    /**
     * Drawing follows list order, so the last sticker added is on top and is hit first.
     */
    public final ArrayList<Sticker> stickers = new ArrayList<>();
    public Sticker currentSticker;
    // The stickers are drawn only while drawing is on.
    public boolean drawing = true;
    /**
     * True after a touch lands on a sticker; only then is the current sticker's frame drawn.
     */
    public boolean editing;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The previous touch point, used to work out each move's step.
     */
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    /**
     * Adds the sticker in the middle of the view, shrunk to fit it when it is larger, and makes
     * it the current one. The tag names the kind of sticker; nothing here depends on it.
     */
    public void addSticker(Sticker sticker, String tag) {
        float scale = 1f;
        // Before layout the size is 0, so the sticker keeps its size and is centred on the
        // top-left corner. A 200x100 sticker in a 100x400 view gets scale 0.5 and offset (0, 175).
        if (getWidth() > 0 && getHeight() > 0) {
            scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
        }
        // setScale replaces any earlier matrix, then the translation is applied in view pixels.
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawing) {
            return;
        }
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (editing && currentSticker != null) {
            canvas.drawRect(currentSticker.getMappedBounds(), framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The topmost sticker under the finger, the last one added first.
                currentSticker = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        currentSticker = stickers.get(i);
                        break;
                    }
                }
                // A miss clears the current sticker and hides the frame.
                editing = currentSticker != null;
                invalidate();
                // A touch beside every sticker goes on to the views below.
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker != null) {
                    // Moves the sticker by the finger's step since the last event.
                    currentSticker.matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                break;
            default:
                break;
        }
        // Stored for every event, so the first move after a down is measured from the down point.
        lastX = x;
        lastY = y;
        // On a down, returning false gives up the rest of the gesture, so only a hit keeps
        // receiving moves.
        return currentSticker != null;
    }
}
