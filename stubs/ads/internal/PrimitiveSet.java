// Stand-in for the crypto library's primitive set: the keyset it was built from.
package ads.internal;

public final class PrimitiveSet {
    public final Keyset keyset;

    public PrimitiveSet(Keyset keyset) {
        this.keyset = keyset;
    }
}
