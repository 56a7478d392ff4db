// Stand-in for the ad SDK's ad debug logging state: whether debug logging is on, under its lock.
package ads.internal;

public final class AdDebugState {
    public static final Object lock = new Object();
    public static boolean enabled;
}
