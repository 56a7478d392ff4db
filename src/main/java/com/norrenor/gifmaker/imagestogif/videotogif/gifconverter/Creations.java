/*
 * Lists the files in the Downloads "GIF Maker" folder as a two-column grid of animated images,
 * newest first, and keeps an interstitial ad loaded. onCreate fills the adapter's path list once,
 * before the adapter is attached, so the grid shows the folder as it was when the screen was
 * created. Each bound cell gets a CreationClickListener built from the adapter and that cell's
 * holder. prepareForPreview drops the held ad and asks for another, so mInterstitialAd stays null
 * until that load reports back.
 */
package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import ads.AdLoadRequest;
import app.handlers.CreationClickListener;
import interstitial.InterstitialAdHandle;
import pl.droidsonroids.gif.GifImageView;

/** A grid of the saved GIFs; a tap opens Preview. */
public class Creations extends AppCompatActivity {
    /**
     * Null until a load succeeds; onAdLoaded is the only place that sets it to an ad.
     */
    public InterstitialAdHandle mInterstitialAd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_creations);
        // The folder GifSaveTask and the video conversion write to, newest first
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/GIF Maker/").listFiles();
        CreationsAdapter adapter = new CreationsAdapter(this);
        // listFiles returns null when the folder does not exist or cannot be read, so the grid
        // then stays empty instead of failing.
        if (files != null) {
            // Comparing b against a sorts by modification time in descending order: a file changed
            // at 2000 ms comes before one changed at 1000 ms, and Long.compare avoids the overflow
            // that subtracting two longs could cause.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                adapter.paths.add(file.getAbsolutePath());
            }
        }
        RecyclerView grid = findViewById(R.id.creationsGrid);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.setAdapter(adapter);
        loadInterstitial();
    }

    public void loadInterstitial() {
        InterstitialAdHandle.load(this, new AdLoadRequest(new AdLoadRequest.Builder()), new InterstitialAdHandle.LoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAdHandle ad) {
                mInterstitialAd = ad;
            }
        });
    }

    /** Drops the used ad and loads the next one before Preview opens. */
    public void prepareForPreview() {
        mInterstitialAd = null;
        loadInterstitial();
    }

    public static class CreationsAdapter extends RecyclerView.Adapter<CreationsAdapter.CreationViewHolder> {
        public Creations outer;
        /**
         * Absolute paths in grid order, so cell n shows paths.get(n).
         */
        public ArrayList<String> paths = new ArrayList<>();

        public CreationsAdapter(Creations creations) {
            outer = creations;
        }

        @Override
        public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CreationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creation, parent, false));
        }

        @Override
        public void onBindViewHolder(CreationViewHolder holder, int position) {
            holder.gif.setImageURI(Uri.fromFile(new File(paths.get(position))));
            // Set again on every bind, which replaces the listener left over from the holder's
            // earlier use.
            holder.itemView.setOnClickListener(new CreationClickListener(this, holder));
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }

        public class CreationViewHolder extends RecyclerView.ViewHolder {
            public GifImageView gif;

            public CreationViewHolder(View itemView) {
                super(itemView);
                gif = itemView.findViewById(R.id.gif);
            }
        }
    }
}
