// Stand-in for the ad SDK's task that sets a drawable as the overlay activity's window background.
package ads.overlay;

import android.graphics.drawable.Drawable;

public final class ApplyDrawableTask implements Runnable {
    public final AdOverlayTask task;
    public final Drawable drawable;

    public ApplyDrawableTask(AdOverlayTask task, Drawable drawable) {
        this.task = task;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        ((AdOverlayController) task.owner).activity.getWindow().setBackgroundDrawable(drawable);
    }
}
