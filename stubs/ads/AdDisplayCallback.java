// Stand-in for the ad SDK's full-screen display callback: hooks for an ad shown, dismissed or failed.
package ads;

public abstract class AdDisplayCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdShowError error) {
    }

    public void onAdShown() {
    }
}
