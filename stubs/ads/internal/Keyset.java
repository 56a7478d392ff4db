// Stand-in for the crypto library's keyset: the stored bytes, left unread (no crypto here).
package ads.internal;

public final class Keyset {
    public final byte[] bytes;

    public Keyset(byte[] bytes) {
        this.bytes = bytes;
    }
}
