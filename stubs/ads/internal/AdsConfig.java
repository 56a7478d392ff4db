// Stand-in for the ad SDK's stored settings: a key to value store, empty until something is put in.
package ads.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdsConfig {
    public static final AdsConfig settings = new AdsConfig();
    public final Map<String, String> store = new ConcurrentHashMap<>();
}
