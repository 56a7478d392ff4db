// Stand-in for the media player's MIME type checks: the top-level type.
package media;

public final class MimeTypeChecks {
    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }
}
