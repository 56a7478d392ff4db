/*
 * Exercises the text and sticker screens under Robolectric with native graphics. It checks that
 * the text screen refuses empty text and hides the keyboard, that an edit-to-text-to-edit round
 * trip yields a styled, fitted text sticker, that picking a sticker decodes a bitmap and returns
 * OK, and that StrokeTextView paints both its stroke and fill colours. Activities are linked by
 * hand, by passing each started intent and result between them.
 */
package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.sticker.StickerView;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.text_view.StrokeTextView;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.text_view.TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stickers.TextSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextAndStickerTest {
    /**
     * Clicks a row directly without idling the looper; the row must already be laid out, because a
     * position with no bound holder gives null here.
     */
    static void tap(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void emptyTextIsRefusedAndATapBesideHidesTheKeyboard() {
        TextActivity activity = Robolectric.setupActivity(TextActivity.class);
        // Done with an empty edit text must show the toast and keep the screen open.
        activity.findViewById(R.id.done).performClick();
        assertEquals("Please Enter Something", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // The keyboard is shown and then focus is cleared, so the later click on the root must
        // hide the keyboard even though no view has focus.
        keyboard.showSoftInput(activity.editText, 0);
        activity.editText.clearFocus();
        assertNull(activity.getCurrentFocus());
        activity.findViewById(R.id.text_root).performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    // Job 3: styled text typed on the text screen lands on the edit screen as a text sticker
    // fitted to its box; this one is too long even at the minimum size, so it is cut.
    @Test
    public void styledTextBecomesFittedSticker() {
        // Width 1 and height 1 give the edit screen a 1:1 ratio.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("width", 1).putExtra("height", 1);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, start).setup().get();
        ArrayList<View> buttons = new ArrayList<>();
        // Collects the views whose text contains Text and clicks the first match.
        edit.getWindow().getDecorView().findViewsWithText(buttons, "Text", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        TextActivity text = Robolectric.buildActivity(TextActivity.class, request.intent).setup().get();
        // Twelve characters repeated 40 times gives 480 characters, more than the sticker box
        // holds even at the minimum text size.
        text.editText.setText("Hello there ".repeat(40));
        // Rows 2, 4 and 1 of the colour, stroke colour and font lists; the first two are expected
        // to give the 0xFF43A047 fill and 0xFFE53935 stroke asserted below.
        tap(text, R.id.color_list, 2);
        tap(text, R.id.stroke_color_list, 4);
        tap(text, R.id.font_list, 1);
        text.findViewById(R.id.done).performClick();
        assertTrue(text.isFinishing());
        // The text screen's result code and intent are handed to the edit screen, which simulates
        // the return from startActivityForResult.
        shadowOf(edit).receiveResult(request.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());

        TextSticker sticker = (TextSticker) ((StickerView) edit.findViewById(R.id.sticker_view)).currentSticker;
        assertEquals(0xFF43A047, sticker.textPaint.getColor());
        assertEquals(0xFFE53935, sticker.strokePaint.getColor());
        // The stroke width must match the static settings shared through TextActivity.
        assertEquals(TextActivity.settings.getStrokeWidth(), sticker.strokePaint.getStrokeWidth(), 0);
        assertSame(text.typeface, sticker.textPaint.getTypeface());
        // Text that does not fit is cut with a trailing ellipsis, U+2026, so that its laid-out
        // height stays within textRect.
        assertTrue(sticker.text.toString().endsWith("\u2026"));
        assertTrue(sticker.textLayout.getHeight() <= sticker.textRect.height());
    }

    // Job 4, picking side: the tapped sticker is decoded into selectedBitmap and the screen
    // closes with OK.
    @Test
    public void tappedStickerIsDecodedAndReturned() {
        // Position 2 is the third sticker in the list.
        StickerActivity activity = Robolectric.setupActivity(StickerActivity.class);
        tap(activity, R.id.sticker_list, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The triangle is the third sticker: green in its middle, clear in its top corner.
        assertEquals(Color.rgb(67, 160, 71), StickerActivity.selectedBitmap.getPixel(48, 60));
        assertEquals(0, StickerActivity.selectedBitmap.getPixel(2, 2));
    }

    // The preview really draws an outline of the stroke colour round the fill.
    @Test
    public void previewDrawsStrokeUnderFill() {
        // The view is created without an activity, measured exactly at 300x300, laid out, and then
        // drawn into a bitmap of the same size.
        StrokeTextView view = new StrokeTextView(RuntimeEnvironment.getApplication());
        view.setText("O");
        view.setTextSize(60);
        view.setColor(Color.BLUE);
        view.setStrokeColor(Color.RED);
        int size = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        view.measure(size, size);
        view.layout(0, 0, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Only pixels that exactly match RED or BLUE are counted, so blended edge pixels are left
        // out; more than 50 of each shows that both the outline and the fill were painted.
        int red = 0, blue = 0;
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                red += bitmap.getPixel(x, y) == Color.RED ? 1 : 0;
                blue += bitmap.getPixel(x, y) == Color.BLUE ? 1 : 0;
            }
        }
        assertTrue("stroke " + red + " fill " + blue, red > 50 && blue > 50);
    }
}
