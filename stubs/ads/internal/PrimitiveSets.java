// Stand-in for the crypto library's primitive set builder: wraps the keyset, making no primitives.
package ads.internal;

import java.security.GeneralSecurityException;

public final class PrimitiveSets {
    public static PrimitiveSet buildFrom(Keyset keyset) throws GeneralSecurityException {
        return new PrimitiveSet(keyset);
    }
}
