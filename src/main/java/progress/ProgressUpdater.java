package progress;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.MainActivity;

import app.handlers.ConversionRunnable;

/**
 * Steps the conversion progress up by 10 on the main thread; the step that reaches 100 finishes
 * the conversion.
 */
public final class ProgressUpdater implements Runnable {
    public final MainActivity activity;

    public ProgressUpdater(MainActivity target) {
        this.activity = target;
    }

    @Override
    public final void run() {
        // The polling thread may post once more after 100 is reached; only one step finishes.
        if (activity.progress >= 100) {
            return;
        }
        // Math.min caps the value at 100 even when progress is not a multiple of 10; for example,
        // 95 steps to 100, not 105.
        activity.progress = Math.min(activity.progress + 10, 100);
        activity.progressIndicator.setProgress(activity.progress);
        if (activity.progress == 100) {
            // This runs right here, on the same thread, and only on the step that lands exactly on
            // 100.
            new ConversionRunnable(activity, 1).run();
        }
    }
}
