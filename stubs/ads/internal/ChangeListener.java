// Stand-in for the ad SDK's change listener.
package ads.internal;

public interface ChangeListener {
    void onChanged(boolean value);
}
