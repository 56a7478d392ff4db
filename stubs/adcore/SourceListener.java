// Stand-in for the media player's source listener.
package adcore;

public interface SourceListener {
    void onSourceInfoRefreshed(FixedTimeline timeline, Object manifest);
}
