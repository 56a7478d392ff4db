// Stand-in for the ad SDK's service type enum: only its value check is named, as a marker.
package ads.internal;

public final class ServiceTypes {
    public static final Object VERIFIER = new Object();
}
