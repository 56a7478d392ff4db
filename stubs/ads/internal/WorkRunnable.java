// Stand-in for the ad SDK's unit of work.
package ads.internal;

public interface WorkRunnable {
    void run();
}
