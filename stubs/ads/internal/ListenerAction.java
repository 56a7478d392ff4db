// Stand-in for the ad SDK's action applied to a listener.
package ads.internal;

public interface ListenerAction {
    void accept(Object listener);
}
