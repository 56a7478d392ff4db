// Stand-in for the ad SDK's callback marker that picks a constructor.
package support;

public interface Callback {
}
