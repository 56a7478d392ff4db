// Stand-in for the ad SDK's settings message: only its default instance is used.
package ads.internal;

public final class SettingsMessage {
    private static final SettingsMessage DEFAULT = new SettingsMessage();

    public static SettingsMessage defaultInstance() {
        return DEFAULT;
    }
}
