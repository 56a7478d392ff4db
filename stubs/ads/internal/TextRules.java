// Stand-in for the ad SDK's text rules: their shared pattern (white space here; the code only reads it).
package ads.internal;

import java.util.regex.Pattern;

public final class TextRules {
    public static final Pattern pattern = Pattern.compile("\\s+");
}
