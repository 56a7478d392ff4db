// Stand-in for the ad SDK's overlay: activity, ad info, container and content (its actions do nothing here unless overridden).
package ads.overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import adinternal.OverlayParams;

public class AdOverlayController {
    public Activity activity;
    public final AdInfo adInfo = new AdInfo();
    public ViewGroup container;
    public View contentView;

    public void runScheduledAction() {
    }

    public void finishClose(boolean closed) {
    }

    public static class AdInfo {
        public final OverlayParams overlayParams = new OverlayParams();
    }
}
