// Stand-in for the ad SDK's ad event listener that a factory binds to an executor.
package ads.internal;

public interface AdEventSink {
}
