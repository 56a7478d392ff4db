// Stand-in for the ad SDK's show error: a code and a message.
package ads;

public class AdShowError {
    public final int code;
    public final String message;

    public AdShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
