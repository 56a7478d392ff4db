package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import interstitial.InterstitialAdHandle;

/** A grid of the saved GIFs; a tap opens Preview. */
public class Creations extends AppCompatActivity {
    public InterstitialAdHandle mInterstitialAd;

    public void prepareForPreview() {
    }

    public static abstract class CreationsAdapter extends RecyclerView.Adapter<CreationsAdapter.CreationViewHolder> {
        public Creations this$0;
        public ArrayList<String> paths = new ArrayList<>();

        public class CreationViewHolder extends RecyclerView.ViewHolder {
            public CreationViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
