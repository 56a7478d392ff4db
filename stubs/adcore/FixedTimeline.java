// Stand-in for the media player's timeline of one fixed duration.
package adcore;

public final class FixedTimeline {
    public final long durationUs;

    public FixedTimeline(long durationUs) {
        this.durationUs = durationUs;
    }
}
