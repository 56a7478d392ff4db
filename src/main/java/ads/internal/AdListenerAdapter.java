/*
 * Relays ad lifecycle callbacks from the base listener type to an optional AdEventListener,
 * checking for null on every call so a missing listener just drops the event. Click, close, load,
 * open and impression pass straight through. A load failure is converted with toLoadError before
 * it is passed on. Left-application and the integer failure code are ignored.
 */
package ads.internal;

public final class AdListenerAdapter extends AdListenerBase {
    public final adlisteners.AdEventListener listener;

    public AdListenerAdapter(adlisteners.AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        adlisteners.AdEventListener target = this.listener;
        if(target != null) {
            target.onAdClicked();
        }

    }

    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public final void onAdClosed() {
        adlisteners.AdEventListener target = this.listener;
        if(target != null) {
            target.onAdClosed();
        }

    }

    @Override
    public final void onAdLoaded() {
        adlisteners.AdEventListener target = this.listener;
        if(target != null) {
            target.onAdLoaded();
        }

    }

    @Override
    public final void onAdOpened() {
        adlisteners.AdEventListener target = this.listener;
        if(target != null) {
            target.onAdOpened();
        }

    }

    @Override
    public final void onAdFailedToLoad(AdErrorParcel error) {
        adlisteners.AdEventListener target = this.listener;
        if(target != null) {
            // The error is converted only when a listener exists, so with no listener the parcel
            // is never touched.
            target.onAdFailedToLoad(error.toLoadError());
        }

    }

    @Override
    public final void onAdLoadFailedCode(int code) {
    }

    @Override
    public final void onAdImpression() {
        adlisteners.AdEventListener target = this.listener;
        if(target != null) {
            target.onAdImpression();
        }

    }
}
