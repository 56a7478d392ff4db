// Stand-in for the ad SDK's holder of an ad view and its web view.
package adcore;

import com.google.android.gms.internal.ads.h2_2;

public class AdViewHolder {
    public final AdWebViewHost adView = new AdWebViewHost();

    public static class AdWebViewHost {
        public h2_2 webView;
    }
}
