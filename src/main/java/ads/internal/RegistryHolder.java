/*
 * Holds a map of extension entries and hands out two process-wide instances, each created lazily
 * with double-checked locking on a volatile field. The default instance falls back to the shared
 * EMPTY holder, whose map is immutable. The generated instance is produced by RegistryLoader.load.
 */
package ads.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RegistryHolder {

    public static volatile RegistryHolder defaultInstance;
    public static final RegistryHolder EMPTY;
    public static volatile RegistryHolder generatedInstance;
    public final Map<ExtensionKey, ExtensionInfo<?, ?>> extensionsByName;

    static {
        EMPTY = new RegistryHolder(true);
    }

    public RegistryHolder() {
        super();
        this.extensionsByName = new HashMap<>();
    }

    /**
     * The flag is ignored; a holder made this way gets an immutable empty map instead of a new
     * HashMap.
     */
    public RegistryHolder(boolean no_capable) {
        super();
        this.extensionsByName = Collections.emptyMap();
    }

    public static RegistryHolder getDefaultInstance() {
        RegistryHolder instance = RegistryHolder.defaultInstance;
        if(instance == null) {
            synchronized (RegistryHolder.class) {
                // Reading the field again under the lock keeps two threads that both saw null from
                // assigning twice.
                instance = RegistryHolder.defaultInstance;
                if(instance == null) {
                    instance = RegistryHolder.EMPTY;
                    RegistryHolder.defaultInstance = instance;
                }
            }
        }

        return instance;
    }

    public static RegistryHolder getGeneratedInstance() {
        RegistryHolder instance = RegistryHolder.generatedInstance;
        if(instance != null) {
            return instance;
        }

        synchronized (RegistryHolder.class) {
            instance = RegistryHolder.generatedInstance;
            if(instance != null) {
                return instance;
            }

            // If load throws, the field stays null and the next call tries again.
            instance = RegistryLoader.load(RegistryHolder.class);
            RegistryHolder.generatedInstance = instance;
            return instance;
        }
    }
}
