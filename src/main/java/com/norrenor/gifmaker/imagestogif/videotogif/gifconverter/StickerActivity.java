/*
 * Shows four sticker drawables as a list; a tap hands the adapter and the row's position to
 * ListItemClickListener. selectedBitmap is static, so it can be read without an instance of this
 * activity and outlives the activity.
 */
package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ListItemClickListener;

/** A grid of sticker images; the tapped one is decoded into selectedBitmap. */
public class StickerActivity extends AppCompatActivity {
    /**
     * Static, so its value stays after this activity is finished.
     */
    public static Bitmap selectedBitmap;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sticker);
        ((RecyclerView) findViewById(R.id.sticker_list)).setAdapter(new StickerAdapter(this));
    }

    public static class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public StickerActivity outer;
        /**
         * The array order fixes each sticker's position: a tap on row 0 means the circle.
         */
        public int[] stickerIds = {R.drawable.sticker_circle, R.drawable.sticker_square, R.drawable.sticker_triangle, R.drawable.sticker_diamond};

        public StickerAdapter(StickerActivity outer) {
            this.outer = outer;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(outer);
            // The row height is 96 dp turned into pixels, so a density of 2 gives 192 px.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (96 * outer.getResources().getDisplayMetrics().density)));
            // This padding is in raw pixels, not dp.
            view.setPadding(16, 16, 16, 16);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageResource(stickerIds[position]);
            holder.itemView.setOnClickListener(new ListItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // The row count follows the array, so adding an id adds a row.
            return stickerIds.length;
        }
    }
}
