// Stand-in for the ad SDK's error: its message.
package adcore;

public final class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
