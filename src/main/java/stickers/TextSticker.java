package stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A text sticker: the text laid out in textRect, its outline (strokeLayout, drawn with
 * strokePaint) under the fill (textLayout, drawn with textPaint). The caller sets the text and
 * style, fits the size and builds both layouts; until then the empty default layouts are drawn.
 */
public class TextSticker extends Sticker {
    public CharSequence text = "";
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public float strokeWidth;
    public final Rect textRect;
    public float textSize;
    public float minTextSize;
    public float lineSpacingMultiplier = 1.0f;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public Layout.Alignment strokeAlignment = Layout.Alignment.ALIGN_CENTER;
    public StaticLayout textLayout;
    public StaticLayout strokeLayout;

    public TextSticker(Context context) {
        // The box and sizes are in dp and sp, so the sticker takes the same share of any screen.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, context.getResources().getDisplayMetrics());
        // On a screen with density 2 the box is 480 by 240 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, context.getResources().getDisplayMetrics());
        textRect = new Rect(0, 0, width, height);
        // The start size is 40sp and the shrink floor is 12sp; both follow the user's font scale.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, context.getResources().getDisplayMetrics());
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        strokePaint.setTextSize(textSize);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Both layouts wrap at the box width with the same spacing, so the outline and the fill
        // line up glyph for glyph.
        textLayout = new StaticLayout(text, textPaint, width, alignment, lineSpacingMultiplier, 0.0f, true);
        strokeLayout = new StaticLayout(text, strokePaint, width, strokeAlignment, lineSpacingMultiplier, 0.0f, true);
    }

    /**
     * The height of text laid out in the given width at the given size, as the sticker lays it
     * out; the caller shrinks the size until this fits the box.
     */
    public int fitLineCount(CharSequence text, int width, float size) {
        // The paint is a copy, so trying sizes never changes the size textPaint draws with.
        TextPaint paint = new TextPaint(textPaint);
        paint.setTextSize(size);
        // Uses the fill's alignment and spacing, so the result matches a textLayout built at this
        // size; the value is a height in pixels.
        return new StaticLayout(text, paint, width, alignment, lineSpacingMultiplier, 0.0f, true).getHeight();
    }

    @Override
    public int getWidth() {
        return textRect.width();
    }

    @Override
    public int getHeight() {
        return textRect.height();
    }

    /**
     * For example, a 240 px box holding a 100 px layout shifts the text down 70 px; a layout
     * taller than the box gets a negative shift and spills above it.
     */
    @Override
    public void drawContent(Canvas canvas) {
        // The text sits in the middle of the box's height.
        canvas.translate(0, (textRect.height() - textLayout.getHeight()) / 2f);
        // The outline is drawn first so the fill covers its inner half.
        strokeLayout.draw(canvas);
        textLayout.draw(canvas);
    }
}
