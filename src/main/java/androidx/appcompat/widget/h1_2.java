package androidx.appcompat.widget;

import android.widget.ImageView;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.EditActivity;

/**
 * One tick of the edit screen's preview: shows the next picked image in gifPlay, going back to
 * the first after the last. Runs on the UI thread.
 */
public final class h1_2 implements Runnable {
    public final EditActivity activity;

    public h1_2(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A tick posted just before leaving may run after the list was cleared.
        if (activity.imageUris.isEmpty()) {
            return;
        }
        if (activity.unusedCounter >= activity.imageUris.size()) {
            activity.unusedCounter = 0;
        }
        ((ImageView) activity.editBinding.gifPlay).setImageURI(activity.imageUris.get(activity.unusedCounter));
        activity.unusedCounter++;
    }
}
