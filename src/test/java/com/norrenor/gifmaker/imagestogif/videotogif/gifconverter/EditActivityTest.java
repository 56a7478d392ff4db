/*
 * Robolectric tests that drive EditActivity as a user would, with native graphics so views render
 * real pixels. Each test starts the screen on a red frame and a blue frame added to the
 * application's image list. It then clicks labelled buttons, sends touches and activity results,
 * and checks rendered pixels, started intents, dialogs, toasts and the written GIF. Helpers find
 * buttons by text, poll the main looper until a condition holds, and render views to bitmaps. The
 * last test builds text stickers through the text screen and checks how the text is fitted to its
 * box.
 */
package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.divyanshu.draw.widget.DrawView;
import com.google.gson.Gson;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.sticker.StickerView;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.text_view.StrokeTextView;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.text_view.TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

import model.GifRecord;
import stickers.TextSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    /**
     * Writes a square of one colour as a PNG in the app cache and returns its file URI, so the
     * screen can load it like a picked image.
     */
    static Uri png(int color, int size) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("frame", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Starts the edit screen on a red and a blue frame, as MainActivity hands them over. */
    static ActivityController<EditActivity> build(int width, int height) throws Exception {
        // The frames go into the application's image list before the activity starts, since the
        // intent carries only width and height.
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        app.imageUris.add(png(Color.RED, 40));
        app.imageUris.add(png(Color.BLUE, 40));
        // The width and height extras set the frame ratio; 2 by 1 is checked below as a frame
        // twice as wide as it is tall.
        Intent intent = new Intent(app, EditActivity.class).putExtra("width", width).putExtra("height", height);
        return Robolectric.buildActivity(EditActivity.class, intent).setup();
    }

    static EditActivity start(int width, int height) throws Exception {
        return build(width, height).get();
    }

    /**
     * Clicks the view whose text equals the label exactly, since findViewsWithText also returns
     * views that only contain it, then runs posted work; fails the test if no view matches.
     */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                assertTrue(view.performClick());
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no button " + text);
    }

    /**
     * Polls every 20 ms, idling the main looper between checks so posted work runs, and fails
     * after 20 seconds.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Draws the view at its laid-out size onto a fresh bitmap for pixel checks.
     */
    static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Sends one event of the given action, with the same down and event time, straight to the
     * view.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Colour of pixel (1, 1) of the frame the preview currently shows, or 0 when it shows nothing.
     */
    static int shown(EditActivity activity) {
        ImageView gifPlay = activity.editBinding.gifPlay;
        return gifPlay.getDrawable() == null ? 0 : ((BitmapDrawable) gifPlay.getDrawable()).getBitmap().getPixel(1, 1);
    }

    @Test
    public void previewCyclesTheFramesInTheChosenRatioUntilTheScreenIsGone() throws Exception {
        ActivityController<EditActivity> controller = build(2, 1);
        EditActivity activity = controller.get();
        View rel = activity.editBinding.rel;
        // The frame area keeps the 2:1 ratio to within one pixel of rounding.
        assertEquals(rel.getWidth(), 2 * rel.getHeight(), 1);
        until(() -> shown(activity) == Color.RED);
        until(() -> shown(activity) == Color.BLUE);
        // Waiting for red, then blue, then red again shows that the preview loops back to the
        // first frame.
        until(() -> shown(activity) == Color.RED);

        controller.destroy();
        // After destroy the preview is cleared; if frames kept changing, one would reappear during
        // the wait below.
        activity.editBinding.gifPlay.setImageDrawable(null);
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shown(activity));
    }

    @Test
    public void stickerAndGalleryImageLandOnTheFrame() throws Exception {
        EditActivity activity = start(1, 1);
        StickerView stickerView = activity.editBinding.stickerView;
        click(activity, "Sticker");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerActivity.class.getName(), started.getComponent().getClassName());
        Bitmap sticker = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.GREEN);
        StickerActivity.selectedBitmap = sticker;
        // The sticker screen hands its choice back through the static selectedBitmap, so that
        // field is set before the result arrives.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        int cx = stickerView.getWidth() / 2, cy = stickerView.getHeight() / 2;
        // A new sticker is expected to sit at the middle of the view.
        assertEquals(Color.GREEN, render(stickerView).getPixel(cx, cy));

        click(activity, "Image");
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, started.getAction());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(png(Color.YELLOW, 10)));
        assertEquals(2, stickerView.stickers.size());
        // The later image lies above the sticker, so the middle shows yellow.
        assertEquals(Color.YELLOW, render(stickerView).getPixel(cx, cy));

        // Dragging the image moves it off the middle, baring the sticker under it.
        touch(stickerView, MotionEvent.ACTION_DOWN, cx, cy);
        // A touch on a sticker starts editing it.
        assertTrue(stickerView.editing);
        touch(stickerView, MotionEvent.ACTION_MOVE, cx + 50, cy);
        assertEquals(Color.GREEN, render(stickerView).getPixel(cx, cy));
        // The image moved by exactly the drag distance.
        assertEquals(Color.YELLOW, render(stickerView).getPixel(cx + 50, cy));
        // A tap beside the frame ends editing.
        activity.editBinding.stickerLayout.performClick();
        assertNull(stickerView.currentSticker);
    }

    @Test
    public void drawsWithTheBarsColourOpacityAndStroke() throws Exception {
        EditActivity activity = start(1, 1);
        DrawView drawView = activity.editBinding.drawView;
        click(activity, "Draw");
        assertEquals(View.VISIBLE, drawView.getVisibility());
        click(activity, "Colour bar");
        View bar = activity.editBinding.colorSeekBar;
        assertTrue(bar.isShown());
        // Touching the left end of the bar picks the colour that the later pixel check expects,
        // red.
        touch(bar, MotionEvent.ACTION_DOWN, 0, 5);
        click(activity, "Draw");
        click(activity, "Opacity");
        activity.editBinding.seekBar.setProgress(128);
        click(activity, "Stroke");
        // Opening the stroke control hides the opacity bar.
        assertFalse(activity.editBinding.seekBar.isShown());
        activity.editBinding.strokeSeek.setProgress(20);
        int y = drawView.getHeight() / 2;
        touch(drawView, MotionEvent.ACTION_DOWN, 10, y);
        touch(drawView, MotionEvent.ACTION_MOVE, 60, y);
        touch(drawView, MotionEvent.ACTION_UP, 110, y);
        int pixel = render(drawView).getPixel(50, y);
        // OR-ing in full alpha compares the colour alone; the alpha is checked separately against
        // the opacity of 128.
        assertEquals(Color.RED, pixel | 0xFF000000);
        assertEquals(128, Color.alpha(pixel), 2);
        // Opacity goes into the paint colour, not into the view's alpha.
        assertEquals(1f, drawView.getAlpha(), 0);
        assertNotEquals(0, render(drawView).getPixel(50, y + 8));
        // At stroke 20 the line reaches 8 px from its middle but not 12.
        assertEquals(0, render(drawView).getPixel(50, y + 12));

        click(activity, "Undo");
        assertEquals(0, render(drawView).getPixel(50, y));
        click(activity, "Redo");
        assertNotEquals(0, render(drawView).getPixel(50, y));
        click(activity, "Erase");
        click(activity, "Redo");
        // Redo after Erase is expected to leave the line gone.
        assertEquals(0, render(drawView).getPixel(50, y));
    }

    @Test
    public void saveWritesTheFramesAsAnAnimatedGifAndOpensPreview() throws Exception {
        EditActivity activity = start(1, 1);
        click(activity, "Draw");
        StickerActivity.selectedBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        StickerActivity.selectedBitmap.eraseColor(Color.GREEN);
        // A result for request code 222 adds the green sticker, as the centre check on each frame
        // shows.
        activity.onActivityResult(222, Activity.RESULT_OK, null);
        DrawView drawView = activity.editBinding.drawView;
        touch(drawView, MotionEvent.ACTION_DOWN, 5, 30);
        touch(drawView, MotionEvent.ACTION_UP, 60, 30);

        activity.editBinding.txtSave.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Saving runs in the background; waiting for the preview screen to start waits for the
        // save to finish.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The dialog's progress text is expected to read 50 when the preview starts.
        assertEquals("50", ((TextView) dialog.findViewById(R.id.txtProgress)).getText().toString());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(Preview.class.getName(), preview.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        File gif = new File(preview.getStringExtra("file"));
        assertEquals("GIF Maker", gif.getParentFile().getName());
        assertEquals("Download", gif.getParentFile().getParentFile().getName());
        // The saved record is stored as JSON under the Picture key and points at the written file.
        String json = PreferenceManager.getDefaultSharedPreferences(activity).getString("Picture", null);
        assertEquals(gif.getAbsolutePath(), new Gson().fromJson(json, GifRecord.class).path);

        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(gif));
        // Both source frames become images of the animated GIF.
        assertEquals(2, reader.getNumImages(true));
        int[] frameColours = {Color.RED, Color.BLUE};
        for (int i = 0; i < 2; i++) {
            BufferedImage frame = reader.read(i);
            int centre = frame.getWidth() / 2;
            // Near the bottom each frame keeps its own colour, the centre shows the green sticker,
            // and (30, 30) shows the black drawn line.
            assertEquals(frameColours[i], frame.getRGB(centre, frame.getHeight() - 5));
            assertEquals(Color.GREEN, frame.getRGB(centre, centre));
            assertEquals(Color.BLACK, frame.getRGB(30, 30));
        }
    }

    @Test
    public void saveThatCannotWriteTheFileStaysOnTheEditScreen() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // A file where the "GIF Maker" folder belongs, so the GIF can't be made.
        assertTrue(new File(downloads, "GIF Maker").createNewFile());
        EditActivity activity = start(1, 1);
        activity.editBinding.txtSave.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog closing marks the end of the failed save.
        until(() -> !dialog.isShowing());
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void colourPickerOpensFromTheEditScreen() throws Exception {
        EditActivity activity = start(1, 1);
        click(activity, "Colours");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The swatches are the first child of the dialog's content view; clicking the first one is
        // expected to close the dialog.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        swatches.getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Adds a text sticker as the text screen hands it back. */
    static TextSticker text(String text) throws Exception {
        EditActivity activity = start(1, 1);
        // The text screen hands its settings back through the static TextActivity.settings, so
        // they are set before the result arrives.
        TextActivity.settings = new StrokeTextView(activity);
        TextActivity.settings.setText(text);
        TextActivity.settings.setColor(Color.BLUE);
        click(activity, "Text");
        Intent started = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("text", true));
        StickerView stickerView = activity.editBinding.stickerView;
        TextSticker sticker = (TextSticker) stickerView.currentSticker;
        // Whatever the text, the fitted layout must be no taller than the box and must show the
        // sticker's stored text.
        assertTrue(sticker.textLayout.getHeight() <= sticker.textRect.height());
        assertEquals(sticker.text.toString(), sticker.textLayout.getText().toString());
        return sticker;
    }

    @Test
    public void textFitsItsBoxShrunkThenCutAtTheMinimumSize() throws Exception {
        TextSticker fits = text("Hello");
        // Short text keeps the full starting size.
        assertEquals(fits.textSize, fits.textPaint.getTextSize(), 0);
        assertEquals("Hello", fits.text.toString());
        Bitmap drawn = Bitmap.createBitmap(fits.getWidth(), fits.getHeight(), Bitmap.Config.ARGB_8888);
        fits.drawContent(new Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        // At least one pixel of the drawn box is exactly the blue text colour.
        assertTrue(java.util.Arrays.stream(pixels).anyMatch(pixel -> pixel == Color.BLUE));

        String words = "word ".repeat(20);
        TextSticker shrunk = text(words);
        assertTrue(shrunk.textPaint.getTextSize() < shrunk.textSize);
        // Twenty words fit by shrinking to a size between the minimum and the starting size,
        // without any cut.
        assertTrue(shrunk.textPaint.getTextSize() > shrunk.minTextSize);
        assertEquals(words, shrunk.text.toString());

        TextSticker cut = text(words.repeat(20));
        assertEquals(cut.minTextSize, cut.textPaint.getTextSize(), 0);
        // Text too long even at the minimum size is cut and ends with an ellipsis character.
        assertTrue(cut.text.toString().endsWith("\u2026"));
        assertTrue(cut.text.length() < words.length() * 20);
    }
}
