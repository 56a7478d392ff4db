/*
 * After an app-open ad is dismissed, clears the stored ad and the static showing flag, then
 * fetches a new ad.
 */
package app.handlers;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.Openads;

import adcallbacks.AdContentCallback;

public class OpenAdsCallback extends AdContentCallback{
    public final Openads ads;

    public OpenAdsCallback(Openads openads) {
        super();
        ads=openads;
    }
    @Override
    public void onDismissed() {
        ads.appOpenAd = null;
        Openads.isShowingAd = false;
        ads.fetchAd();
    }
}
