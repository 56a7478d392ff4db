// Stand-in for the ad SDK's failed decryption.
package adcore;

public final class DecryptionException extends Exception {
    public DecryptionException(String message) {
        super(message);
    }
}
