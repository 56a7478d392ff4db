// Stand-in for the crypto library's registry: the key type entries registered so far, none at first.
package ads.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Registry {
    public static final Registry INSTANCE = new Registry();
    private final List<KeyTypeEntry> entries = new CopyOnWriteArrayList<>();

    public List<KeyTypeEntry> entries() {
        return entries;
    }
}
