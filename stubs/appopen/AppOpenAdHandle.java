// Stand-in for the ad SDK's app-open ad. No ad is ever loaded here: a load reports no ad, and only
// a test's own code may make one. Showing it runs the content callback as a real ad would.
package appopen;

import android.app.Activity;
import android.content.Context;

import adcallbacks.AdContentCallback;
import ads.AdLoadRequest;

public class AppOpenAdHandle {
    public AdContentCallback contentCallback;

    public static void load(Context context, AdLoadRequest request, LoadCallback callback) {
        callback.onAdFailedToLoad();
    }

    public void setContentCallback(AdContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onDismissed();
        }
    }

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(AppOpenAdHandle ad);

        public void onAdFailedToLoad() {
        }
    }
}
