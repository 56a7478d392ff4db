// Stand-in for the ad SDK's options message: only its default instance is used.
package ads.internal;

public final class OptionsMessage {
    private static final OptionsMessage DEFAULT = new OptionsMessage();

    public static OptionsMessage defaultInstance() {
        return DEFAULT;
    }
}
