package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.text_view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

/** Text entry with a styled preview (settings) that EditActivity turns into a text sticker. */
public class TextActivity extends AppCompatActivity {
    public static StrokeTextView settings;
    public EditText editText;
    public int strokeColor;
    public Typeface typeface;

    public static abstract class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public TextActivity outer;
        public Context context;
        public String[] fonts;
    }
}
