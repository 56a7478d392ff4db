// Stand-in for the crypto library's key manager registry. No key manager is registered here, so a
// lookup throws, as the library does for an unknown catalogue.
package ads.internal;

import java.security.GeneralSecurityException;

public final class KeyManagerRegistry {
    public static KeyManager<?> getKeyManager(String catalogueName) throws GeneralSecurityException {
        throw new GeneralSecurityException("No key manager for catalogue " + catalogueName);
    }

    public static void checkFipsCompatible(Object keyFactory) {
    }

    public static void registerTemplate(Class<?> keyClass, Object keyTemplate) {
    }
}
