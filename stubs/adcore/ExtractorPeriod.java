// Stand-in for the media player's extractor period: the state its preparation reads and writes.
package adcore;

import android.util.SparseArray;

public class ExtractorPeriod {
    public boolean released;
    public boolean prepared;
    public SeekMap seekMap;
    public boolean sampleQueuesBuilt;
    public SparseArray<SampleQueue> sampleQueues = new SparseArray<>();
    public LoadGate loadGate = new LoadGate();
    public boolean[] trackIsAudioVideo;
    public boolean[] trackEnabledStates;
    public long durationUs;
    public TrackSetArray tracks;
    public boolean haveAudioVideoTracks;
    public SourceListener sourceListener;
    public Callback callback;

    public interface SeekMap {
        long getDurationUs();

        boolean isSeekable();
    }

    public interface SampleQueue {
        MediaFormat getUpstreamFormat();
    }

    public interface Callback {
        void onPrepared(ExtractorPeriod period);
    }
}
