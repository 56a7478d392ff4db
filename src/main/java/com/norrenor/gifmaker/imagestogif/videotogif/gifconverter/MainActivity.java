/*
 * Runs the start screen, where each button stores a number in pendingAction and the handler
 * classes then call runPendingAction. runPendingAction shows a loaded interstitial first and runs
 * performPendingAction only after the ad is dismissed; with no ad loaded it runs the action at
 * once. For images, the ratio sheet leads to the image picker, and onImagesPicked puts the picked
 * URIs into MyApp and starts EditActivity with the chosen ratio. For video, the picked file comes
 * back through onActivityResult, and convertVideo copies it to the cache, shows a loading dialog
 * and posts an FfmpegExecuteRunnable that writes a GIF to outputPath.
 */
package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import ads.AdDisplayCallback;
import ads.AdLoadRequest;
import app.handlers.AspectRatioClickListener;
import app.handlers.ExportModeClickListener;
import app.handlers.FfmpegExecuteRunnable;
import app.handlers.ImagePickerClickListener;
import app.handlers.ListItemClickListener;
import app.handlers.SaveClickListener;
import interstitial.InterstitialAdHandle;
import picker.ImagePickerSheet;

/** The start screen: images to GIF, video to GIF, saved GIFs and more apps. */
public class MainActivity extends AppCompatActivity implements ImagePickerSheet.OnImagesPickedListener {
    /**
     * The request code that onActivityResult checks for to recognise the video pick.
     */
    public static final int PICK_VIDEO = 2;
    /**
     * Set through setRatio and sent to EditActivity as the "width" and "height" extras; both are 0
     * until setRatio runs.
     */
    public int ratioWidth;
    public int ratioHeight;
    /**
     * Read by performPendingAction, where the values 1 to 4 pick an action and any other value
     * does nothing.
     */
    public int pendingAction;
    // Stepped on the main thread and polled by ConversionRunnable's thread
    public volatile int progress;
    /**
     * Bound to the main looper, so the runnables posted to it run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Dialog loadingDialog;
    public ProgressBar progressIndicator;
    /**
     * The path of the GIF being written; case 4 reads it to open Preview.
     */
    public String outputPath;
    public InterstitialAdHandle mInterstitialAd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        findViewById(R.id.imagesToGif).setOnClickListener(new ExportModeClickListener(this, 0));
        findViewById(R.id.videoToGif).setOnClickListener(new ExportModeClickListener(this, 1));
        findViewById(R.id.savedGifs).setOnClickListener(new SaveClickListener(this));
        RecyclerView moreApps = findViewById(R.id.moreApps);
        moreApps.setLayoutManager(new LinearLayoutManager(this));
        moreApps.setAdapter(new MoreAppsAdapter(this));
        loadInterstitial();
    }

    public void loadInterstitial() {
        InterstitialAdHandle.load(this, new AdLoadRequest(new AdLoadRequest.Builder()), new InterstitialAdHandle.LoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAdHandle ad) {
                mInterstitialAd = ad;
            }
        });
    }

    public void setRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
    }

    /** True while storage access is not granted. */
    public boolean needsPermissions() {
        // Both permissions must be granted, so a missing write or a missing read permission makes
        // this true.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /** A loaded interstitial goes first, so the preview waits for its dismissal. */
    public boolean shouldDeferPreview() {
        return mInterstitialAd != null;
    }

    public void runPendingAction() {
        // With no ad loaded, nothing waits and the action runs now.
        if (mInterstitialAd == null) {
            performPendingAction();
            return;
        }
        // The callback is set before show, so the action runs only once the ad is dismissed.
        mInterstitialAd.setDisplayCallback(new AdDisplayCallback() {
            @Override
            public void onAdDismissed() {
                // The used ad is cleared before the next load starts, so shouldDeferPreview
                // returns false until the new ad arrives.
                mInterstitialAd = null;
                loadInterstitial();
                performPendingAction();
            }
        });
        mInterstitialAd.show(this);
    }

    /** 1: ratio sheet, 2: pick a video to convert, 3: saved GIFs, 4: Preview of outputPath. */
    public void performPendingAction() {
        switch (pendingAction) {
            case 1:
                // Each AspectRatioClickListener gets the option that was tapped, the other two
                // options and an index: 0 for portrait, 1 for landscape and 2 for square.
                BottomSheetDialog sheet = new BottomSheetDialog(this);
                sheet.setContentView(R.layout.ratio_sheet);
                LinearLayout portrait = sheet.findViewById(R.id.ratioPortrait);
                LinearLayout landscape = sheet.findViewById(R.id.ratioLandscape);
                LinearLayout square = sheet.findViewById(R.id.ratioSquare);
                portrait.setOnClickListener(new AspectRatioClickListener(this, portrait, landscape, square, 0));
                landscape.setOnClickListener(new AspectRatioClickListener(this, landscape, portrait, square, 1));
                square.setOnClickListener(new AspectRatioClickListener(this, square, portrait, landscape, 2));
                sheet.findViewById(R.id.next).setOnClickListener(new ImagePickerClickListener(this, sheet));
                sheet.show();
                return;
            case 2:
                // The result comes back to onActivityResult under PICK_VIDEO.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), PICK_VIDEO);
                return;
            case 3:
                startActivity(new Intent(this, Creations.class));
                return;
            case 4:
                // This is the last case, so it needs no return to stop it falling through.
                startActivity(new Intent(this, Preview.class).putExtra("file", outputPath));
        }
    }

    @Override
    public void onImagesPicked(List<Uri> uris) {
        MyApp app = (MyApp) getApplication();
        // The list is cleared before the add, so it holds only this pick; it lives on the
        // application, where EditActivity can reach it.
        app.imageUris.clear();
        app.imageUris.addAll(uris);
        startActivity(new Intent(this, EditActivity.class).putExtra("width", ratioWidth).putExtra("height", ratioHeight));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or a missing intent ends here, and no conversion starts.
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK && intent != null) {
            convertVideo(intent.getData());
        }
    }

    /** Copies the video into the cache and converts it into a new GIF in the "GIF Maker" folder. */
    public void convertVideo(Uri uri) {
        // The cache file has a fixed name and REPLACE_EXISTING overwrites it, so every conversion
        // reuses the same file.
        File video = new File(getCacheDir(), "video");
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Files.copy(in, video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
            // When the copy fails, no dialog is shown and outputPath keeps its previous value.
            return;
        }
        File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/GIF Maker/");
        // mkdirs returns false when the folder already exists; the result is ignored.
        myDir.mkdirs();
        // The name starts with the current time in milliseconds, so a time of 12345 gives
        // "12345VMG.gif".
        outputPath = new File(myDir, System.currentTimeMillis() + "VMG.gif").getAbsolutePath();
        // Reset before the task starts, so the progress of a previous run is not read again.
        progress = 0;
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        progressIndicator = loadingDialog.findViewById(R.id.progressIndicator);
        loadingDialog.show();
        // The ffmpeg arguments mean: -y overwrites the output, -i names the input, and -vf samples
        // 10 frames a second and scales to 320 px wide, with -1 keeping the aspect ratio. Because
        // the runnable is posted, it runs after convertVideo has returned and the dialog is
        // showing.
        handler.post(new FfmpegExecuteRunnable(this, new String[]{"-y", "-i", video.getAbsolutePath(), "-vf", "fps=10,scale=320:-1", outputPath}));
    }

    public static class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public MainActivity outer;
        public Intent intent;

        public MoreAppsAdapter(MainActivity outer) {
            this.outer = outer;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass is created.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_app, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("App " + (position + 1));
            // The listener gets the adapter and the row's position, so position 0, shown as "App
            // 1", passes 0.
            holder.itemView.setOnClickListener(new ListItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // Always five rows, whatever the data.
            return 5;
        }
    }
}
