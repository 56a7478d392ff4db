/*
 * Handles a tap on an entry in the creations list by opening Preview for that entry's file. When
 * the Creations activity holds an interstitial handle, a PreviewOpener for the path is registered
 * as its display callback before the ad is shown, so Preview opens once the ad is dismissed or
 * fails to show. Without a handle, Preview opens at once.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.Creations;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.Preview;

import interstitial.InterstitialAdHandle;

final public class CreationClickListener implements View.OnClickListener {
    final public Creations.CreationsAdapter.CreationViewHolder holder;
    final public Creations.CreationsAdapter adapter;

    public CreationClickListener(Creations.CreationsAdapter adapter, Creations.CreationsAdapter.CreationViewHolder holder ) {
        this.adapter = adapter;
        this.holder = holder;
    }

        @Override
        public final void onClick(View v) {

            // outer is the Creations activity that owns the adapter; it supplies the ad handle and
            // launches Preview.
            Creations creations = adapter.outer;
            // The position is read at click time, so the path matches the item currently bound.
            // During a list change the holder has none, and the tap is dropped.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            String path = adapter.paths.get(position);
            InterstitialAdHandle interstitialAd = creations.mInterstitialAd;
            // The callback must be in place before show, so that the dismissal or failure event
            // reaches the PreviewOpener.
            if (interstitialAd != null) {
                interstitialAd.setDisplayCallback(new PreviewOpener(adapter.outer, path));
            }
            if (interstitialAd != null) {
                interstitialAd.show(creations);
            } else {
                // Runs the same steps as PreviewOpener: prepareForPreview, then Preview started
                // with the path under "file".
                creations.prepareForPreview();

                Intent intent = new Intent(creations, Preview.class);
                intent.putExtra("file", path);
                creations.startActivity(intent);
            }
        }
}
