// Stand-in for the ad SDK's holder of a remote to release.
package adcore;

public class RemoteCallFlusher {
    public Remote remote;

    public interface Remote {
        void release();
    }
}
