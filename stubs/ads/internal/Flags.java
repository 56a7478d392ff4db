// Stand-in for the ad SDK's setting names: the key under which a keyset is stored.
package ads.internal;

public final class Flags {
    public static final String KEYSET_FLAG = "keyset";
}
