// Stand-in for the ad SDK's tracker of a show call: its failure and time-out.
package adcore;

public class ShowCallTracker {
    public AdError failure;
    public boolean timedOut;

    public void reportFailure(AdError error) {
        failure = error;
    }
}
