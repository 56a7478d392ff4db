// Stand-in for the ad SDK's method found by encrypted names. Nothing is decrypted here: a decrypt throws.
package adcore;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public class ReflectedMethod {
    public AdSignalEnvironment environment;
    public String encryptedClassName;
    public String encryptedMethodName;
    public Class<?>[] parameterTypes;
    public volatile Method method;
    public final CountDownLatch readyLatch = new CountDownLatch(1);

    public String decrypt(byte[] key, String encrypted) throws DecryptionException, java.io.UnsupportedEncodingException {
        throw new DecryptionException("Nothing is decrypted here");
    }
}
