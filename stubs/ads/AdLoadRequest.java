// Stand-in for the ad SDK's load request and its builder: carries nothing.
package ads;

public class AdLoadRequest {
    public AdLoadRequest(Builder builder) {
    }

    public static class Builder {
    }
}
