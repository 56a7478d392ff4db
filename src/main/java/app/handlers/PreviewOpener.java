/*
 * Ad display callback that opens Preview for one file path once an interstitial is out of the way.
 * Dismissal and failure to show both run prepareForPreview and start Preview with the path under
 * "file". Showing the ad clears the activity's handle, so the next tap in CreationClickListener
 * opens Preview directly.
 */
package app.handlers;

import android.content.Intent;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.Creations;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.Preview;

import ads.AdDisplayCallback;
import ads.AdShowError;

public class PreviewOpener extends AdDisplayCallback {

    final public String path;
    final public Creations activity;

    public PreviewOpener(Creations creations, String path) {
        this.activity = creations;
        this.path = path;
    }

    @Override
    public void onAdDismissed() {
        activity.prepareForPreview();
        Intent intent = new Intent(activity, Preview.class);
        intent.putExtra("file", path);
        activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToShow(AdShowError error) {
        activity.prepareForPreview();
        Intent intent = new Intent(activity, Preview.class);
        intent.putExtra("file", path);
        activity.startActivity(intent);
    }

    @Override
    public void onAdShown() {
        activity.mInterstitialAd = null;
    }
}
