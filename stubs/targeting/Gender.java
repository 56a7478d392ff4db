// Stand-in for the ad SDK's gender of a user.
package targeting;

public enum Gender {
    UNKNOWN,
    MALE,
    FEMALE
}
