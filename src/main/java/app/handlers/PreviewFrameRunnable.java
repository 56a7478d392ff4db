package app.handlers;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.EditActivity;

/**
 * One tick of the edit screen's preview: shows the next picked image in gifPlay, going back to
 * the first after the last. Runs on the UI thread.
 */
public final class PreviewFrameRunnable implements Runnable {
    public final EditActivity activity;

    public PreviewFrameRunnable(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A tick posted just before leaving may run after the list was cleared.
        if (activity.imageUris.isEmpty()) {
            return;
        }
        // frameIndex points one past the frame just shown, so it wraps here. With 3 images, the
        // ticks show 0, 1, 2, 0, 1 and so on.
        if (activity.frameIndex >= activity.imageUris.size()) {
            activity.frameIndex = 0;
        }
        activity.editBinding.gifPlay.setImageURI(activity.imageUris.get(activity.frameIndex));
        activity.frameIndex++;
    }
}
