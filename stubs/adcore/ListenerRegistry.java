// Stand-in for the ad SDK's set of registered listeners.
package adcore;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ListenerRegistry {
    public final Set<RegisteredListener> listeners = ConcurrentHashMap.newKeySet();
}
