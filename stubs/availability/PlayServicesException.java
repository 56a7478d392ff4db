// Stand-in for Play services' not-available exception.
package availability;

public final class PlayServicesException extends Exception {
    public PlayServicesException(String message) {
        super(message);
    }
}
