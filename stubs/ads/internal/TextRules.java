// Stand-in for the ad SDK's text rules: their shared pattern, which splits on white space.
package ads.internal;

import java.util.regex.Pattern;

public final class TextRules {
    public static final Pattern pattern = Pattern.compile("\\s+");
}
