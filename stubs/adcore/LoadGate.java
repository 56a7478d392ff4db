// Stand-in for the media player's loading condition.
package adcore;

public final class LoadGate {
    public boolean isOpen = true;
}
