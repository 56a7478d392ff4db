// Stand-in for the message runtime's immutable bytes.
package ads.internal;

public final class ByteData {
    public final byte[] bytes;

    public ByteData(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
