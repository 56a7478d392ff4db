// Stand-in for the ad SDK's default request handler.
package ads.internal;

public class DefaultRequestHandler implements RequestHandler {
}
