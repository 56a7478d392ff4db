// Stand-in for the media player's track groups.
package adcore;

public final class TrackSetArray {
    public final TrackSet[] trackSets;

    public TrackSetArray(TrackSet[] trackSets) {
        this.trackSets = trackSets;
    }
}
