// Stand-in for the media player's track format: its sample MIME type.
package adcore;

public final class MediaFormat {
    public final String sampleMimeType;

    public MediaFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
