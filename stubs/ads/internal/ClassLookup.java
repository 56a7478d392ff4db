// Stand-in for the ad SDK's lookup of a method by encrypted class and method names. Nothing is
// decrypted here, so a lookup finds nothing.
package ads.internal;

import java.lang.reflect.Method;

public class ClassLookup {
    public Method findMethod(String encryptedClassName, String encryptedMethodName) {
        return null;
    }
}
