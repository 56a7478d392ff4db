/*
 * Forwards dismissed and shown callbacks to an optional AdContentCallback, and turns
 * onAdMetadataChanged into onShowFailed with the parcel converted by toError. Impression and click
 * callbacks are dropped, and a null delegate silences every callback.
 */
package ads.internal;

public final class AdMetadataAdapter extends AdContentCallbackBase {
    public final adlisteners.AdContentCallback delegate;

    public AdMetadataAdapter(adlisteners.AdContentCallback delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void onImpression() {
    }

    @Override
    public final void onClicked() {
    }

    @Override
    public final void onDismissed() {
        adlisteners.AdContentCallback target = this.delegate;
        if(target != null) {
            target.onDismissed();
        }
    }

    @Override
    public final void onShown() {
        adlisteners.AdContentCallback target = this.delegate;
        if(target != null) {
            target.onShown();
        }
    }

    @Override
    public final void onAdMetadataChanged(AdErrorParcel error) {
        adlisteners.AdContentCallback target = this.delegate;
        if(target != null) {
            // As with the other callbacks, toError runs only when a delegate is set.
            target.onShowFailed(error.toError());
        }
    }
}
