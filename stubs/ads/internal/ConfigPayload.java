// Stand-in for the ad SDK's config payload message: only its default instance is used.
package ads.internal;

public final class ConfigPayload {
    private static final ConfigPayload DEFAULT = new ConfigPayload();

    public static ConfigPayload defaultInstance() {
        return DEFAULT;
    }
}
