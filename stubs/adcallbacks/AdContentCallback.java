// Stand-in for the ad SDK's full-screen content callback (app-open ads): a hook for dismissal.
package adcallbacks;

public abstract class AdContentCallback {
    public void onDismissed() {
    }
}
