// Stand-in for the ad SDK's request user data: keywords, gender code, birthday and restriction.
package ads.internal;

import java.util.List;

public final class UserInfo {
    public List<String> keywords;
    public int gender;
    public long birthdayMillis;
    public boolean restricted;
}
