// Stand-in for the ad SDK's app event listener that the dispatcher calls.
package ads.internal;

public interface AppEventTarget {
    void onAppEvent(String name, String data);
}
