// Stand-in for the ad SDK's background task.
package adutil;

public abstract class BackgroundTask {
    public abstract void runTask();
}
