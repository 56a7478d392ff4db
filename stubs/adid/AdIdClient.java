// Stand-in for the advertising id client. Play services are not here, so it fails as it does without them.
package adid;

import android.content.Context;

import java.io.IOException;

import availability.PlayServicesException;

public class AdIdClient {
    /**
     * Ignores its arguments, unlike the real client.
     */
    public AdIdClient(Context context, long timeoutMillis, boolean useCache, boolean useThread) {
    }

    public void start(boolean useThread) throws PlayServicesException, IOException {
        throw new PlayServicesException("Google Play services not available");
    }

    public static boolean isAdIdFakeForDebugLogging(Context context) throws PlayServicesException, IOException {
        throw new PlayServicesException("Google Play services not available");
    }
}
