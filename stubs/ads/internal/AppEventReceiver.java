// Stand-in for the ad SDK's app event listener interface.
package ads.internal;

public interface AppEventReceiver {
    void onAppEvent(String name, String data);
}
