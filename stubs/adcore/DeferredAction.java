// Stand-in for the ad SDK's deferred action.
package adcore;

public interface DeferredAction {
    void execute();
}
