// Stand-in for the ad SDK's ad event listener that passes events to an ad web view.
package ads.internal;

import com.google.android.gms.internal.ads.z1_2;

public final class AdEventBridge {
    public final z1_2 webView;

    public AdEventBridge(z1_2 webView) {
        this.webView = webView;
    }
}
