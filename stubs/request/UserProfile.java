// Stand-in for the ad SDK's request user profile.
package request;

import java.util.Date;
import java.util.Set;

import targeting.Gender;

public final class UserProfile {
    public final Date birthday;
    public final Gender gender;
    public final Set<String> keywords;
    public final boolean transparencyEnabled;
    public final boolean restricted;

    public UserProfile(Date birthday, Gender gender, Set<String> keywords, boolean transparencyEnabled, boolean restricted) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.transparencyEnabled = transparencyEnabled;
        this.restricted = restricted;
    }
}
