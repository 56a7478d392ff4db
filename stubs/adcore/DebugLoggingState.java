// Stand-in for the ad SDK's ad debug logging state, under its lock.
package adcore;

public final class DebugLoggingState {
    public static final Object lock = new Object();
    public static boolean initialized;
    public static boolean enabled;
}
