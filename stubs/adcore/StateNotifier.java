// Stand-in for the ad SDK's state notifier.
package adcore;

public interface StateNotifier {
    void notifyState(int state);
}
