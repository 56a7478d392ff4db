// Stand-in for the ad SDK's instrumentation reporter settings: the two values it is made from.
package adcore;

public final class CsiConfig {
    public final String b;
    public final String c;

    public CsiConfig(String b, String c) {
        this.b = b;
        this.c = c;
    }
}
