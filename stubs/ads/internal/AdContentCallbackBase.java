// Stand-in for the ad SDK's remote full screen content callback: the events a shown ad reports.
package ads.internal;

public abstract class AdContentCallbackBase {
    public abstract void onImpression();

    public abstract void onClicked();

    public abstract void onDismissed();

    public abstract void onShown();

    public abstract void onAdMetadataChanged(AdErrorParcel error);
}
