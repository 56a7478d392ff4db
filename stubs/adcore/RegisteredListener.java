// Stand-in for the ad SDK's registered listener.
package adcore;

public class RegisteredListener {
}
