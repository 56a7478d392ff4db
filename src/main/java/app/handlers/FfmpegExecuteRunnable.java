/*
 * Runs one FFmpeg command synchronously through Config.ffmpegExecute, with execution id 0 and the
 * given arguments, then acts on the return code.
 */
package app.handlers;

import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.MainActivity;

import engine.FfmpegEngine;

public final class FfmpegExecuteRunnable implements Runnable{
    public final MainActivity activity;
    public final String[] arguments;
    public FfmpegExecuteRunnable(MainActivity target, String[] arguments) {
        this.activity=target;
        this.arguments=arguments;
    }
    @Override
    public final void run() {
        // Touches the engine class so it is initialized before the run
        int engineState = FfmpegEngine.state;
        int returnCode = Config.ffmpegExecute(0L, arguments);
        // Code 0 is success: the indicator turns determinate and a ConversionRunnable in mode 0
        // polls progress on a new thread. Code 255 shows Cancelled, and any other code shows
        // Error.
        if (returnCode == 0) {
            activity.progressIndicator.setIndeterminate(false);
            new Thread(new ConversionRunnable(activity,0)).start();
        } else {
            if (returnCode == 255) {
                Toast.makeText(activity, "Cancelled", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
