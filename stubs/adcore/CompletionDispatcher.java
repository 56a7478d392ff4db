// Stand-in for the ad SDK's dispatcher of a completion to its listener.
package adcore;

public class CompletionDispatcher {
    public CompletionListener listener;
}
