// Stand-in for the ad SDK's feature flags: a flag holds its current value, off unless set.
package ads.internal;

public final class AdFlags {
    public static final AdFlags DEFAULT = new AdFlags(Boolean.FALSE);
    public volatile Object current;

    public AdFlags(Object current) {
        this.current = current;
    }

    public Object value() {
        return current;
    }
}
