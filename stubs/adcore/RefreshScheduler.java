// Stand-in for the ad SDK's refresh scheduler.
package adcore;

public interface RefreshScheduler {
    void refresh();
}
