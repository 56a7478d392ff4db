/*
 * Wraps a bitmap as a sticker whose box is the bitmap's own pixel size; Sticker.draw applies the
 * matrix before drawContent paints the bitmap at the origin.
 */
package stickers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A picture sticker: a picked sticker image or an image from the gallery.
 */
public class BitmapSticker extends Sticker {
    public final Bitmap bitmap;
    /**
     * Filtering smooths the bitmap when the matrix scales or rotates it.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public BitmapSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void drawContent(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }
}
