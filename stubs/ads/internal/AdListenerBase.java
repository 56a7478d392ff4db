// Stand-in for the ad SDK's remote ad listener: the events an ad reports.
package ads.internal;

public abstract class AdListenerBase {
    public abstract void onAdClicked();

    public abstract void onAdLeftApplication();

    public abstract void onAdClosed();

    public abstract void onAdLoaded();

    public abstract void onAdOpened();

    public abstract void onAdFailedToLoad(AdErrorParcel error);

    public abstract void onAdLoadFailedCode(int code);

    public abstract void onAdImpression();
}
