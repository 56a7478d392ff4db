// Stand-in for the ad SDK's ad debug logging updater: its task is the project's own update of the
// debug logging state (AdOverlayTask for a Context).
package adsdebug;

import android.content.Context;

import ads.internal.AdTask;
import ads.overlay.AdOverlayTask;

public final class AdDebugLogUpdater {
    public final Context context;

    public AdDebugLogUpdater(Context context) {
        this.context = context;
    }

    public AdTask<Void> build() {
        return new AdTask<>(() -> {
            new AdOverlayTask(context).runTask();
            return null;
        });
    }
}
