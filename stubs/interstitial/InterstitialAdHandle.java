// Stand-in for the ad SDK's interstitial ad. No ad is ever loaded here: a load reports no ad, and
// only a test's own code may make one. Showing it runs the display callback as a real ad would.
package interstitial;

import android.app.Activity;

import ads.AdDisplayCallback;

public class InterstitialAdHandle {
    public AdDisplayCallback displayCallback;

    public void setDisplayCallback(AdDisplayCallback callback) {
        displayCallback = callback;
    }

    public void show(Activity activity) {
        if (displayCallback != null) {
            displayCallback.onAdShown();
            displayCallback.onAdDismissed();
        }
    }
}
