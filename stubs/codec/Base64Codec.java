// Stand-in for the ad SDK's Base64: decodes with java.util.Base64 (URL-safe alphabet when asked).
package codec;

import java.util.Base64;

public final class Base64Codec {
    public static byte[] decode(String text, boolean urlSafe) {
        return (urlSafe ? Base64.getUrlDecoder() : Base64.getDecoder()).decode(text);
    }
}
