// Stand-in for the ad SDK's params message: only its default instance is used.
package ads.internal;

public final class ParamsMessage {
    private static final ParamsMessage DEFAULT = new ParamsMessage();

    public static ParamsMessage defaultInstance() {
        return DEFAULT;
    }
}
