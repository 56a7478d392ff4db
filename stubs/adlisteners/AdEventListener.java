// Stand-in for the ad SDK's ad listener: each event does nothing unless overridden.
package adlisteners;

import adcore.AdError;

public class AdEventListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(AdError error) {
    }

    public void onAdImpression() {
    }
}
