/*
 * Starts an export when a button is tapped: mode 0 queues pending action 1, any other mode queues
 * 2, and runPendingAction runs it straight away.
 */
package app.handlers;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.MainActivity;

public final class ExportModeClickListener implements View.OnClickListener{
    public final int mode;
    public final MainActivity activity;
    public ExportModeClickListener(MainActivity target,int mode) {
        this.mode=mode;
        this.activity=target;
    }
    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                // If permissions are still needed, storage read and write access is requested with
                // code 100 and the method returns with nothing queued, so the export does not
                // start from this tap.
                if(activity.needsPermissions()) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                    return;
                }
                activity.pendingAction=1;
                activity.runPendingAction();
                return;
            default:
                if(activity.needsPermissions()) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                    return;
                }
                activity.pendingAction=2;
                activity.runPendingAction();
        }
    }
}
