// Stand-in for the ad SDK's ServiceEntry message: only the type is used.
package ads.internal;

public final class ServiceEntry {
}
