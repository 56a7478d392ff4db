// Stand-in for the ad SDK's pending update.
package adcore;

public interface PendingUpdate {
    void apply();
}
