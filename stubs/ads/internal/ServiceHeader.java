// Stand-in for the ad SDK's ServiceHeader message: only the type is used.
package ads.internal;

public final class ServiceHeader {
}
