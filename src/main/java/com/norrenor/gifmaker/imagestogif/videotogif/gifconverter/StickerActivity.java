package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

/** A grid of sticker images; the tapped one is decoded into selectedBitmap. */
public class StickerActivity extends AppCompatActivity {
    public static Bitmap selectedBitmap;

    public static abstract class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public StickerActivity outer;
        public int[] stickerIds;
    }
}
