// Stand-in for the media player's track group: its formats.
package adcore;

public final class TrackSet {
    public final MediaFormat[] formats;

    public TrackSet(MediaFormat[] formats) {
        this.formats = formats;
    }
}
