// Stand-in for the ad SDK's progress tracker.
package adcore;

public interface ProgressTracker {
    void tick();
}
