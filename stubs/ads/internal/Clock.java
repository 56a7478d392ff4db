// Stand-in for the ad SDK's clock.
package ads.internal;

public interface Clock {
    long now();
}
