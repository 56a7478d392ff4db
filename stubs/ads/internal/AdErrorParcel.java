// Stand-in for the ad SDK's parcelled error: its message, turned into the error listeners get.
package ads.internal;

import adcore.AdError;

public final class AdErrorParcel {
    public final String message;

    public AdErrorParcel(String message) {
        this.message = message;
    }

    public AdError toLoadError() {
        return new AdError(message);
    }

    public AdError toError() {
        return new AdError(message);
    }
}
