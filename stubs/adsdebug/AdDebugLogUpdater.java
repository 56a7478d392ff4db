// Stand-in for the ad SDK's ad debug logging updater: asks the ad id client, which fails here, so logging stays off.
package adsdebug;

import android.content.Context;

import java.io.IOException;

import adid.AdIdClient;
import ads.internal.AdDebugState;
import ads.internal.AdTask;
import availability.PlayServicesException;

public final class AdDebugLogUpdater {
    public final Context context;

    public AdDebugLogUpdater(Context context) {
        this.context = context;
    }

    public AdTask<Boolean> build() {
        return new AdTask<>(() -> {
            boolean fake = false;
            try {
                fake = AdIdClient.isAdIdFakeForDebugLogging(context);
            } catch (PlayServicesException | IOException ignored) {
            }
            synchronized (AdDebugState.lock) {
                AdDebugState.enabled = fake;
            }
            return fake;
        });
    }
}
