// Stand-in for the ad SDK's listener of a flag and its secondary flag.
package ads.internal;

public interface FlagListener {
    void applyFlag(boolean flag);

    void applySecondaryFlag(boolean flag);
}
