// Stand-in for the ad SDK's keyset and task helpers: parse wraps the bytes in a Keyset, launch runs
// a task on its own named thread.
package ads.internal;

import java.security.GeneralSecurityException;

public final class Keysets {
    public static Keyset parse(byte[] bytes) throws GeneralSecurityException {
        return new Keyset(bytes);
    }

    public static void launch(AdTask<?> task, String name) {
        new Thread(task, name).start();
    }
}
