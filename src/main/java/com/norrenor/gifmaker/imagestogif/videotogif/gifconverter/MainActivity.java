package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

/** The start screen: images to GIF, video to GIF, saved GIFs and more apps. */
public class MainActivity extends AppCompatActivity {
    public int ratioWidth;
    public int ratioHeight;
    public int pendingAction;
    public int progress;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Dialog loadingDialog;
    public ProgressBar progressIndicator;
    public String outputPath;

    public void setRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
    }

    public boolean needsPermissions() {
        return false;
    }

    public boolean shouldDeferPreview() {
        return false;
    }

    public void runPendingAction() {
    }

    public static abstract class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public MainActivity outer;
        public Intent intent;
    }
}
