// Stand-in for the ad SDK's interstitial ad. No ad is ever loaded here: a load reports no ad, and
// only a test's own code may make one. Showing it runs the display callback as a real ad would.
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdDisplayCallback;
import ads.AdLoadRequest;

public class InterstitialAdHandle {
    public AdDisplayCallback displayCallback;

    public static void load(Context context, AdLoadRequest request, LoadCallback callback) {
        callback.onAdFailedToLoad();
    }

    public void setDisplayCallback(AdDisplayCallback callback) {
        displayCallback = callback;
    }

    public void show(Activity activity) {
        if (displayCallback != null) {
            displayCallback.onAdShown();
            displayCallback.onAdDismissed();
        }
    }

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(InterstitialAdHandle ad);

        public void onAdFailedToLoad() {
        }
    }
}
