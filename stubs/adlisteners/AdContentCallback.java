// Stand-in for the ad SDK's full screen content callback: each event does nothing unless overridden.
package adlisteners;

import adcore.AdError;

public class AdContentCallback {
    public void onDismissed() {
    }

    public void onShown() {
    }

    public void onShowFailed(AdError error) {
    }
}
