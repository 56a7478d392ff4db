// Stand-in for the ad SDK's status; the code reads only the order of its values.
package targeting;

public enum Status {
    FIRST,
    SECOND,
    THIRD,
    FOURTH
}
