// Stand-in for the ad SDK's log: writes to android.util.Log.
package adsutil;

public final class Log {
    private static final String TAG = "Ads";

    public static void error(String message, Throwable error) {
        android.util.Log.e(TAG, message, error);
    }

    public static void info(String message) {
        android.util.Log.i(TAG, message);
    }
}
