// Stand-in for the ad SDK's app event listener.
package adevents;

public interface AppEventHandler {
    void handleAppEvent(String name, String data);
}
