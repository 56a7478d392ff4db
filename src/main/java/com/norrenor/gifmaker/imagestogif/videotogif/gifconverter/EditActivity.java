/*
 * Shows an editing screen over the images in the application object's list. It cycles those images
 * as a preview, lets the user add text stickers, picture stickers and freehand drawing on top, and
 * then renders each image with that overlay into a bitmap that goes to a GIF save task. onCreate
 * inflates the layout, checks that every required child view exists, builds the binding and starts
 * a timer whose ticks run PreviewFrameRunnable on the UI thread. The View-taking handlers show or
 * hide tool panels or start picker screens, and onActivityResult turns each picker's result into a
 * sticker on the shared StickerView. back_start cancels the preview timer before it repaints and
 * captures each frame.
 */
package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.sticker.StickerView;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.text_view.TextActivity;
import com.divyanshu.colorseekbar.ColorSeekBar;
import com.divyanshu.draw.widget.DrawView;
import com.google.android.material.appbar.AppBarLayout;
import com.ritesh.ratiolayout.RatioRelativeLayout;

import app.handlers.ColorSelectionListener;
import app.handlers.GifSaveTask;
import app.handlers.OptionClickListener;
import app.handlers.PreviewFrameRunnable;
import app.handlers.SaveCallback;
import app.handlers.SaveClickListener;

import base.BaseActivity;
import databinding.EditLayoutBinding;
import stickers.BitmapSticker;
import stickers.TextSticker;
import colorpicker.ColorPickerDialog;
import views.ViewFinder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Its public fields are open to the helper objects that this class builds with itself as the
 * argument: PreviewFrameRunnable, the click and colour listeners, SaveCallback and GifSaveTask.
 */
public class EditActivity extends BaseActivity {
    public static final int NO_FLAG = 0;
    public EditLayoutBinding editBinding;

    /**
     * This points to the same list object as app.imageUris after onCreate, so clearing it in
     * onBackPressed also empties the application's list.
     */
    public ArrayList<Uri> imageUris;
    public int frameIndex = 0;
    public Timer timer;
    public MyApp app;
    /**
     * Both values come from the launching intent's "width" and "height" extras and default to -1
     * when an extra is absent. They serve only as the aspect ratio of the rel layout.
     */
    public int canvasWidth = 0, canvasHeight = 0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 2222 is the text editor's request code. The text style is read from
        // the static TextActivity.settings, not from the result intent, so it must be filled in
        // before the result comes back.
        if (requestCode == 2222 && resultCode == RESULT_OK && intent != null) {
            Bundle extras = intent.getExtras();
            // A successful text result with no extras bundle throws here, and no sticker is added.
            Objects.requireNonNull(extras);
            if (extras.getBoolean("text", false)) {
                TextSticker textSticker = new TextSticker(this);
                textSticker.text = TextActivity.settings.getText();
                // A shader on the edited paint takes precedence, and a shadow is copied only when
                // there is no shader and the shadow radius is nonzero. With a gradient and a
                // shadow both set, only the gradient reaches the sticker.
                if (TextActivity.settings.getPaint().getShader() != null) {
                    Shader shader = TextActivity.settings.getPaint().getShader();
                    textSticker.textPaint.setShader(shader);
                } else if (TextActivity.settings.getShadowRadius() != 0.0f) {
                    int shadowColor = TextActivity.settings.getShadowColor();
                    float shadowDx = TextActivity.settings.getShadowDx();
                    float shadowDy = TextActivity.settings.getShadowDy();
                    float shadowRadius = TextActivity.settings.getShadowRadius();
                    textSticker.textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
                }
                float strokeWidth = TextActivity.settings.getStrokeWidth();

                System.out.println("sjkCj   "+strokeWidth);
                // The width goes into both the sticker's own field and its stroke paint, so that
                // anything reading either one sees the same value.
                textSticker.strokeWidth = strokeWidth;
                textSticker.strokePaint.setStrokeWidth(strokeWidth);
                int strokeColor = TextActivity.settings.getStrokeColor();

                textSticker.strokePaint.setColor(strokeColor);
                int color = TextActivity.settings.getColor();

                textSticker.textPaint.setColor(color);

                Typeface typeface = TextActivity.settings.getTypeface();

                textSticker.textPaint.setTypeface(typeface);
                textSticker.strokePaint.setTypeface(typeface);
                this.editBinding.stickerView.drawing = true;
                this.editBinding.stickerView.postInvalidate();
                // The alpha is set on the whole StickerView, so it changes how every sticker
                // already on the view looks, not only the new one.
                this.editBinding.stickerView.setAlpha(TextActivity.settings.getAlpha());
                int height = textSticker.textRect.height();
                int width = textSticker.textRect.width();
                CharSequence charSequence = textSticker.text;
                // Fitting and truncation run only for non-empty text in a box of positive size.
                // Otherwise the sticker is added with whatever size and layouts TextSticker sets
                // up for itself.
                if (charSequence != null && charSequence.length() > 0 && height > 0 && width > 0) {
                    float size = textSticker.textSize;
                    if (size > 0.0f) {
                        // Shrink the text size in steps of 2 until it fits the box or reaches the minimum
                        int textHeight = textSticker.fitLineCount(charSequence, width, size);
                        while (textHeight > height) {
                            float minSize = textSticker.minTextSize;
                            if (size <= minSize) {
                                break;
                            }
                            size = Math.max(size - 2.0f, minSize);
                            textHeight = textSticker.fitLineCount(charSequence, width, size);
                        }
                        // The exact float comparison works because Math.max returns minTextSize
                        // itself once the size would go below it.
                        if (size == textSticker.minTextSize && textHeight > height) {
                            // Still too tall at the minimum size: cut the text and end it with an ellipsis
                            TextPaint textPaint = new TextPaint(textSticker.textPaint);
                            textPaint.setTextSize(size);
                            // This measuring layout uses includepad false, while the two final
                            // layouts below use true, so the cut point is found without the extra
                            // top and bottom padding.
                            StaticLayout staticLayout = new StaticLayout(charSequence, textPaint, width, Layout.Alignment.ALIGN_NORMAL, textSticker.lineSpacingMultiplier, 0.0f, false);
                            if (staticLayout.getLineCount() > 0) {
                                int lineForVertical = staticLayout.getLineForVertical(height) - 1;
                                if (lineForVertical >= 0) {
                                    int lineStart = staticLayout.getLineStart(lineForVertical);
                                    int lineEnd = staticLayout.getLineEnd(lineForVertical);
                                    float lineWidth = staticLayout.getLineWidth(lineForVertical);
                                    float measureText = textPaint.measureText("\u2026");
                                    // Shortens the line one char at a time until it plus the
                                    // ellipsis fits the width; measures the substring that is kept.
                                    // Each pass makes the line shorter, so on a line of ordinary
                                    // width it ends with room for the ellipsis.
                                    while (width < lineWidth + measureText) {
                                        lineEnd--;
                                        lineWidth = textPaint.measureText(charSequence.subSequence(lineStart, lineEnd).toString());
                                    }
                                    // Everything from the start of the text through the shortened
                                    // line is kept, and all later lines are dropped.
                                    textSticker.text = charSequence.subSequence(0, lineEnd) + "\u2026";
                                }
                            }
                        }
                        // The fill and stroke paints get the same size so that the outline lines
                        // up with the fill glyphs.
                        textSticker.textPaint.setTextSize(size);
                        textSticker.strokePaint.setTextSize(size);

                        System.out.println("qhaajj 11111     text   "+textSticker.text+"   textPaint  "+textSticker.textPaint+"   textRect.width()  "+ textSticker.textRect.width()+"  alignment    "+textSticker.alignment+"     lineSpacingMultiplier  "+textSticker.lineSpacingMultiplier+"   lineSpacingExtra  "+0.0f);
                        // The fill and outline layouts use the same text, width and line spacing,
                        // but each has its own alignment field. They must be rebuilt whenever the
                        // text or size changes, as happens here after fitting.
                        textSticker.textLayout = new StaticLayout(textSticker.text, textSticker.textPaint, textSticker.textRect.width(), textSticker.alignment, textSticker.lineSpacingMultiplier, 0.0f, true);

                        System.out.println("qhaajj 222222     text   "+textSticker.text+"   strokepaint  "+textSticker.strokePaint+"   textRect.width()  "+ textSticker.textRect.width()+"  alignment2    "+textSticker.strokeAlignment+"     lineSpacingMultiplier  "+textSticker.lineSpacingMultiplier+"   lineSpacingExtra  "+0.0f);
                        textSticker.strokeLayout = new StaticLayout(textSticker.text, textSticker.strokePaint, textSticker.textRect.width(), textSticker.strokeAlignment, textSticker.lineSpacingMultiplier, 0.0f, true);
                    }
                }
                // The sticker is added under the tag "text". Setting editing to false afterwards
                // leaves the view out of editing mode once the new sticker is in.
                this.editBinding.stickerView.addSticker(textSticker, "text");
                this.editBinding.stickerView.editing = false;
                this.editBinding.stickerView.invalidate();
            }
        }
        if (requestCode == 222 && resultCode == RESULT_OK) {

            // The bitmap is passed through a static field of StickerActivity rather than through
            // the result intent, so that field must be set before the picker returns RESULT_OK.
            addBitmapSticker(StickerActivity.selectedBitmap);


        }
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            // The picked image arrives as the intent's data URI. The try-with-resources closes the
            // stream after decoding, even when decodeStream throws.
            try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
                addBitmapSticker(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == 1) {

            try {
                File file = null ;
                addBitmapSticker(decodeFile(file));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onBackPressed() {


        // Cancelling first stops further preview ticks before the activity leaves. Timer.cancel
        // has no effect on later calls, so the second cancel in onDestroy is harmless.
        timer.cancel();
        imageUris.clear();
        getOnBackPressedDispatcher().onBackPressed();

    }

    @Override
    public void onDestroy() {
        // A screen gone by rotation or finish must not be kept and posted to by its timer.
        timer.cancel();
        super.onDestroy();
    }

    @Override // base.BaseActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        app= (MyApp)getApplication();

        View inflate = getLayoutInflater().inflate(R.layout.activity_edit,null,false);
        // missingId is set to each view's ID just before that view is looked up. If a lookup
        // returns null, control falls out of the nested ifs and the exception at the end names
        // exactly the view that was not found.
        int missingId = R.id.bottom_layout;
        LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.bottom_layout);
        if (bottomLayout != null) {
            missingId = R.id.color_apply;
            RelativeLayout colorApply = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.color_apply);
            if (colorApply != null) {
                missingId = R.id.color_lay;
                LinearLayout colorLay = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.color_lay);
                if (colorLay != null) {
                    missingId = R.id.color_seek_bar;
                    ColorSeekBar colorSeekBar = (ColorSeekBar) ViewFinder.findChildViewById(inflate, R.id.color_seek_bar);
                    if (colorSeekBar != null) {
                        missingId = R.id.draw_view;
                        DrawView drawView = (DrawView) ViewFinder.findChildViewById(inflate, R.id.draw_view);
                        if (drawView != null) {
                            missingId = R.id.drawlay;
                            LinearLayout drawLay = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.drawlay);
                            if (drawLay != null) {
                                missingId = R.id.gifPlay;
                                ImageView gifPlay = (ImageView) ViewFinder.findChildViewById(inflate, R.id.gifPlay);
                                if (gifPlay != null) {
                                    missingId = R.id.rel;
                                    RatioRelativeLayout rel = (RatioRelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rel);
                                    if (rel != null) {
                                        missingId = R.id.seek_bar;
                                        SeekBar opacitySeek = (SeekBar) ViewFinder.findChildViewById(inflate, R.id.seek_bar);
                                        if (opacitySeek != null) {
                                            missingId = R.id.stickerLayout;
                                            RelativeLayout stickerLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.stickerLayout);
                                            if (stickerLayout != null) {
                                                missingId = R.id.sticker_view;
                                                StickerView stickerView = (StickerView) ViewFinder.findChildViewById(inflate, R.id.sticker_view);
                                                if (stickerView != null) {
                                                    missingId = R.id.stroke_seek;
                                                    SeekBar strokeSeek = (SeekBar) ViewFinder.findChildViewById(inflate, R.id.stroke_seek);
                                                    if (strokeSeek != null) {
                                                        missingId = R.id.toolbar;
                                                        AppBarLayout toolbar = (AppBarLayout) ViewFinder.findChildViewById(inflate, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            missingId = R.id.txt_save;
                                                            CardView txtSave = (CardView) ViewFinder.findChildViewById(inflate, R.id.txt_save);
                                                            if (txtSave != null) {
                                                                // The root of activity_edit must be a
                                                                // RelativeLayout, or this cast throws a
                                                                // ClassCastException.
                                                                RelativeLayout root = (RelativeLayout) inflate;
                                                                this.editBinding = new EditLayoutBinding(root, bottomLayout, colorApply, colorLay, colorSeekBar, drawView, drawLay, gifPlay, rel, opacitySeek, stickerLayout, stickerView, strokeSeek, toolbar, txtSave);
                                                                setContentView(root);
                                                                imageUris= app.imageUris;
                                                                System.out.println("ajs ab  "+imageUris);
                                                                canvasWidth=getIntent().getIntExtra("width",-1);
                                                                canvasHeight=getIntent().getIntExtra("height",-1);
                                                                timer = new Timer();
                                                                // Fires at once and then every 600 ms. Each tick is
                                                                // posted to the UI thread because views may only be
                                                                // touched there. The timer is cancelled in
                                                                // onBackPressed, back_start and onDestroy.
                                                                timer.schedule(new TimerTask() {
                                                                    @Override
                                                                    public void run() {
                                                                        runOnUiThread(new PreviewFrameRunnable(EditActivity.this));
                                                                    }
                                                                }, 0, 600);

                                                                // The save and option listeners receive this
                                                                // activity, and the save path goes through the same
                                                                // public fields.
                                                                editBinding.txtSave.setOnClickListener(new SaveClickListener(this));


                                                                editBinding.stickerLayout.setOnClickListener(new OptionClickListener(this));


                                                                editBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                                    @Override
                                                                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                                        // The opacity bar's progress is passed straight to
                                                                        // the draw view's alpha, so the bar's maximum in the
                                                                        // layout sets the alpha range.
                                                                        editBinding.drawView.setAlpha(progress);
                                                                    }

                                                                    @Override
                                                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                                                    }

                                                                    @Override
                                                                    public void onStopTrackingTouch(SeekBar seekBar) {

                                                                    }
                                                                });

                                                                editBinding.strokeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                                    @Override
                                                                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                                        // The stroke bar's progress value becomes the brush
                                                                        // width directly.
                                                                        editBinding.drawView.setStrokeWidth(progress);

                                                                    }

                                                                    @Override
                                                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                                                    }

                                                                    @Override
                                                                    public void onStopTrackingTouch(SeekBar seekBar) {

                                                                    }
                                                                });

                                                                editBinding.colorSeekBar.setOnColorChangeListener(new ColorSelectionListener(this));


                                                                AnimationUtils.loadAnimation(this, R.anim.slide_down);
                                                                AnimationUtils.loadAnimation(this, R.anim.slide_up);

                                                                // With both extras missing the ratio is -1 by -1.
                                                                // invalidate and requestLayout are both called so
                                                                // that the new ratio is measured and drawn, not just
                                                                // stored.
                                                                RatioRelativeLayout ratioLayout = editBinding.rel;
                                                                ratioLayout.ratioWidth = canvasWidth;
                                                                ratioLayout.ratioHeight = canvasHeight;
                                                                ratioLayout.invalidate();
                                                                ratioLayout.requestLayout();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:id/name" form, so the message shows which view
        // is missing. The activity never gets content in this case.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(concat);
    }

    /**
     * The sticker selection is cleared first so that no selection frame is drawn into the captured
     * images. The timer is stopped so that preview ticks cannot change gifPlay while frames are
     * being captured.
     */
    public void back_start(View view) {

        clearSticker();
        timer.cancel();
        ArrayList<Bitmap> bitmapList = new ArrayList<Bitmap>();

            for (int j = 0; j < imageUris.size(); j++) {

                // Each URI is loaded into gifPlay in turn, and the whole rel layout, with the
                // image, stickers and drawing, is then drawn into one bitmap per image.
                editBinding.gifPlay.setImageURI(imageUris.get(j));

                RelativeLayout relativeLayout = this.editBinding.rel;
                // rel must already be laid out, because createBitmap throws for a width or height
                // of zero. At 1080 by 1080 in ARGB_8888, each frame takes about 4.7 MB, and every
                // frame stays in bitmapList until the encoder is handed the list.
                Bitmap bitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                // The background, or white when there is none, is painted before the layout, so
                // transparent parts of the frame come out white instead of clear.
                Drawable bgDrawable = relativeLayout.getBackground();
                if (bgDrawable != null) {
                    bgDrawable.draw(canvas);
                } else {
                    canvas.drawColor(Color.WHITE);
                }
                relativeLayout.draw(canvas);
                bitmapList.add(bitmap);

            }


            SaveCallback callback = new SaveCallback(this);
            GifSaveTask saveTask = new GifSaveTask(this,bitmapList,callback);
            // EncodeTask is an inner class, so it is created through this GifSaveTask instance.
            // SaveCallback receives the activity so that it can act once encoding finishes.
            saveTask.new EncodeTask().execute();

    }

    /**
     * Leaves editing mode and drops the current sticker, so that no selection is drawn until a
     * sticker is picked again.
     */
    public void clearSticker() {
        this.editBinding.stickerView.editing = false;
        this.editBinding.stickerView.invalidate();
        this.editBinding.stickerView.currentSticker = null;
    }

    public void color_picker(View view) {
        // The dialog opens with colour 0 as its starting value.
        int color=0;
        ColorPickerDialog dialog = new ColorPickerDialog(this, color, new ColorPickerDialog.ColorPickedListener() {

            @Override
            public void onColorPicked(int hexVal) {

            }
        });
        dialog.dialog.show();
    }

    /**
     * Picture stickers use the tag "stickerSymbol", while text stickers use "text". Editing is
     * switched off both before and after the add, so the view is redrawn without a selection.
     */
    public void addBitmapSticker(Bitmap bitmap) {
        this.editBinding.stickerView.editing = false;
        this.editBinding.stickerView.invalidate();
        BitmapSticker bitmapSticker = new BitmapSticker(bitmap);

        this.editBinding.stickerView.addSticker(bitmapSticker, "stickerSymbol");
        this.editBinding.stickerView.editing = false;
        this.editBinding.stickerView.invalidate();
    }

    /**
     * Two passes: the first reads only the bounds, and the second decodes with a power-of-two
     * sample size. The file is opened twice, and each stream is closed after its pass.
     */
    public static Bitmap decodeFile(File file) throws IOException {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // allocated. If the bounds cannot be read they stay -1, -1/2 is 0, and the sample size
        // stays 1.
        try (FileInputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, options);
        }

        // Double the sample size while either side is still 200 px or more
        int sampleSize = 1;
        int width = options.outWidth;
        int height = options.outHeight;
        // For example, a 1000 by 600 image halves to 500 by 300, then 250 by 150, then 125 by 75.
        // The next halves would be 62 and 37, both under 100, so the loop stops with sampleSize 8
        // and the image decodes at about 125 by 75.
        while (true) {
            if (width / 2 < 100 && height / 2 < 100) {
                break;
            }
            width /= 2;
            height /= 2;
            sampleSize *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // The value is always a power of two, which is the only kind of sample size BitmapFactory
        // honours exactly.
        decodeOptions.inSampleSize = sampleSize;
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, decodeOptions);
        }
    }

    public void add_photo(View view) {
        // Every open tool panel is hidden before the sticker picker starts.
        if (this.editBinding.colorLay.getVisibility() == View.VISIBLE) {
            this.editBinding.colorLay.setVisibility(View.GONE);
        }
        if (this.editBinding.drawLay.getVisibility() == View.VISIBLE) {
            this.editBinding.drawLay.setVisibility(View.GONE);
        }
        if (this.editBinding.strokeSeek.getVisibility() == View.VISIBLE) {
            this.editBinding.strokeSeek.setVisibility(View.GONE);
        }
        if (this.editBinding.seekBar.getVisibility() == View.VISIBLE) {
            this.editBinding.seekBar.setVisibility(View.GONE);
        }
        // The picker's result comes back under code 222 and is read from StickerActivity's static
        // bitmap.
        startActivityForResult(new Intent(this, StickerActivity.class), 222);
    }

    /**
     * Hides the same four panels as add_photo before opening the text editor. Its result is
     * matched on code 2222 in onActivityResult.
     */
    public void add_text(View view) {
        if (this.editBinding.colorLay.getVisibility() == View.VISIBLE) {
            this.editBinding.colorLay.setVisibility(View.GONE);
        }
        if (this.editBinding.drawLay.getVisibility() == View.VISIBLE) {
            this.editBinding.drawLay.setVisibility(View.GONE);
        }
        if (this.editBinding.strokeSeek.getVisibility() == View.VISIBLE) {
            this.editBinding.strokeSeek.setVisibility(View.GONE);
        }
        if (this.editBinding.seekBar.getVisibility() == View.VISIBLE) {
            this.editBinding.seekBar.setVisibility(View.GONE);
        }
        startActivityForResult(new Intent(this, TextActivity.class), 2222);
    }

    public void addimage(View view) {
        // The system picker returns the chosen image as a content URI in the result intent's data,
        // handled under code 9999.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 9999);
    }

    /**
     * Unlike the other panel handlers, this one sets each visibility every time instead of
     * checking it first, so the colour panel always ends up open with its seek bar visible.
     */
    public void color(View view) {
        this.editBinding.drawLay.setVisibility(View.GONE);
        this.editBinding.seekBar.setVisibility(View.GONE);
        this.editBinding.strokeSeek.setVisibility(View.GONE);
        this.editBinding.colorLay.setVisibility(View.VISIBLE);
        this.editBinding.colorSeekBar.setVisibility(View.VISIBLE);
    }

    /**
     * The colour panel is hidden only when the draw panel was closed. The draw view is made
     * visible here, and no handler in this class hides it again.
     */
    public void draw(View view) {
        if (this.editBinding.drawLay.getVisibility() == View.GONE) {
            this.editBinding.drawLay.setVisibility(View.VISIBLE);
            this.editBinding.colorLay.setVisibility(View.GONE);
        }
        if (this.editBinding.drawView.getVisibility() == View.GONE) {
            this.editBinding.drawView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches from the draw panel to the colour panel only when the colour panel was hidden. Both
     * seek bars are hidden in either case.
     */
    public void draw_filter(View view) {
        if (this.editBinding.colorLay.getVisibility() == View.GONE) {
            this.editBinding.drawLay.setVisibility(View.GONE);
            this.editBinding.colorLay.setVisibility(View.VISIBLE);
        }
        if (this.editBinding.strokeSeek.getVisibility() == View.VISIBLE) {
            this.editBinding.strokeSeek.setVisibility(View.GONE);
        }
        if (this.editBinding.seekBar.getVisibility() == View.VISIBLE) {
            this.editBinding.seekBar.setVisibility(View.GONE);
        }
    }

    public void erase(View view) {
        // Only the freehand drawing is cleared; stickers on the StickerView stay as they are.
        this.editBinding.drawView.clearCanvas();
    }

    /**
     * If the opacity bar is visible it is hidden. Otherwise it is shown and the stroke bar is
     * hidden, so the two bars are never shown together by this handler, and a second tap closes
     * the opacity bar.
     */
    public void opacity(View view) {
        SeekBar seekBar;
        if (this.editBinding.seekBar.getVisibility() == View.VISIBLE) {
            seekBar = this.editBinding.seekBar;
        } else {
            this.editBinding.seekBar.setVisibility(View.VISIBLE);
            seekBar = this.editBinding.strokeSeek;
        }
        seekBar.setVisibility(View.GONE);
    }

    public void redo(View view) {
        // Undo and redo history is kept by DrawView itself, and these handlers only pass the
        // request on to it.
        this.editBinding.drawView.redo();
    }

    /**
     * This mirrors opacity: a visible stroke bar is hidden, and otherwise the stroke bar is shown
     * and the opacity bar is hidden.
     */
    public void stroke(View view) {
        SeekBar seekBar;
        if (this.editBinding.strokeSeek.getVisibility() == View.VISIBLE) {
            seekBar = this.editBinding.strokeSeek;
        } else {
            this.editBinding.strokeSeek.setVisibility(View.VISIBLE);
            seekBar = this.editBinding.seekBar;
        }
        seekBar.setVisibility(View.GONE);
    }

    public void undo(View view) {
        this.editBinding.drawView.undo();
    }

}
