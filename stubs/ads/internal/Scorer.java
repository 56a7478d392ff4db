// Stand-in for the ad SDK's scorer of an item.
package ads.internal;

public interface Scorer {
    int score(Object item);
}
