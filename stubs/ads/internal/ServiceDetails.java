// Stand-in for the ad SDK's ServiceDetails message: only the type is used.
package ads.internal;

public final class ServiceDetails {
}
