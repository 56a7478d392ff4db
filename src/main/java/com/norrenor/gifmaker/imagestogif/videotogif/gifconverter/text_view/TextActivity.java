/*
 * Lets the user type text and style it, and keeps the styled preview in the static settings view,
 * which EditActivity turns into a text sticker. Every edit copies the whole text into settings.
 * Three lists offer the text colour, the stroke colour and the font, and each hands its taps to a
 * listener. The root view and the done button pass their clicks to OptionClickListener and
 * SaveClickListener.
 */
package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.text_view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.R;

import app.handlers.ColorPickerAdapter;
import app.handlers.ColorPickerAdapter2;
import app.handlers.ColorSelectionListener;
import app.handlers.OptionClickListener;
import app.handlers.ListItemClickListener;
import app.handlers.SaveClickListener;

/** Text entry with a styled preview (settings) that EditActivity turns into a text sticker. */
public class TextActivity extends AppCompatActivity implements ColorPickerAdapter2.OnColorSelectedListener {
    /**
     * Static and assigned again on each onCreate, so it always points to the view of the latest
     * screen.
     */
    public static StrokeTextView settings;
    public EditText editText;
    public int strokeColor;
    public Typeface typeface;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_text);
        // Taps on the empty area of the screen go to OptionClickListener.
        findViewById(R.id.text_root).setOnClickListener(new OptionClickListener(this));
        settings = findViewById(R.id.preview_text);
        editText = findViewById(R.id.edit_text);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // The whole text is copied after every change, so the preview always matches the
                // field.
                settings.setText(text.toString());
            }
        });
        // ColorPickerAdapter2's listener only enables its taps; the colour goes to settings.
        ColorPickerAdapter2 colorAdapter = new ColorPickerAdapter2(this);
        // Assigned after construction, so the adapter has no listener until this line runs.
        colorAdapter.listener = this;
        ((RecyclerView) findViewById(R.id.color_list)).setAdapter(colorAdapter);
        ColorPickerAdapter strokeAdapter = new ColorPickerAdapter(this);
        // The stroke list's taps go to a ColorSelectionListener that holds this activity.
        strokeAdapter.listener = new ColorSelectionListener(this);
        ((RecyclerView) findViewById(R.id.stroke_color_list)).setAdapter(strokeAdapter);
        ((RecyclerView) findViewById(R.id.font_list)).setAdapter(new FontAdapter(this));
        // Done is handled by SaveClickListener, the same class that MainActivity uses for its
        // saved-GIFs button, here given this activity.
        findViewById(R.id.done).setOnClickListener(new SaveClickListener(this));
    }

    /** Lists the fonts under assets/fonts, each item written in its own font. */
    public static class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public TextActivity outer;
        public Context context;
        /**
         * Paths are relative to the assets folder, and each position indexes into this array.
         */
        public String[] fonts = {"fonts/DejaVuSans-ExtraLight.ttf", "fonts/DejaVuSansMono.ttf", "fonts/DejaVuSerif.ttf"};

        public FontAdapter(TextActivity outer) {
            this.outer = outer;
            this.context = outer;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(context);
            // setTextSize without a unit takes sp, while the padding on the next line is in raw
            // pixels.
            view.setTextSize(24);
            view.setPadding(16, 8, 16, 8);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            view.setText("Abc");
            // The font file is loaded again from assets on every bind, and createFromAsset throws
            // when the path is not found.
            view.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
            view.setOnClickListener(new ListItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // The row count follows the fonts array.
            return fonts.length;
        }
    }
}
