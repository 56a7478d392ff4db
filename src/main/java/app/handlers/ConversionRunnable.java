/*
 * Does one of two follow-up steps after a conversion, chosen by mode. Mode 0 polls
 * activity.progress every 150 ms and posts a ProgressUpdater to the activity handler on each tick
 * until progress reaches 100. The default mode dismisses the loading dialog, then either defers to
 * pending action 4 or opens Preview with the output path and finishes.
 */
package app.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.MainActivity;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.Preview;

import progress.ProgressUpdater;

public final class ConversionRunnable implements Runnable{
    public final int mode;
    public final MainActivity activity;
    public ConversionRunnable(MainActivity target,int mode) {
        this.mode=mode;
        this.activity=target;
    }
    @Override
    public final void run() {
        switch (mode){
            case 0:
                while (activity.progress < 100) {
                    try {
                        Thread.sleep(150);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed, and the loop keeps polling until progress
                        // reaches 100.
                        e.printStackTrace();
                    }
                    activity.handler.post(new ProgressUpdater(activity));
                }
                return;
            default:
                activity.loadingDialog.dismiss();
                if (activity.shouldDeferPreview()) {
                    activity.pendingAction = 4;
                    activity.runPendingAction();
                } else {
                    activity.startActivity(new Intent(activity, Preview.class).putExtra("file", activity.outputPath));
                    Toast.makeText(activity, "Gif Created Successfully", Toast.LENGTH_LONG).show();
                    activity.finish();
                }
        }
    }
}
