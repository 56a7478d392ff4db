/*
 * Encodes a list of bitmaps into one GIF file in the public Downloads folder, then hands over to
 * Preview. The outer object holds the frames, the host activity, the edit screen and the output
 * file. EncodeTask does the work as an AsyncTask. onPreExecute builds the activity's progress
 * dialog. doInBackground sizes the canvas with computeGifSize, writes every frame, stores a JSON
 * record of the path and triggers a media scan. onProgressUpdate shows a percentage. onPostExecute
 * either reports an error or replaces the edit screen with Preview.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.EditActivity;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.Preview;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.gson.Gson;
import com.waynejo.androidndkgif.GifEncoder;

import ads.AdLoadRequest;
import base.BaseActivity;
import base.PrefsStore;
import base.ProgressDialogHelper;
import model.GifRecord;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

public class GifSaveTask {
    public ArrayList<Bitmap> bitmaps;
    public SaveCallback editHolder;
    public BaseActivity activity;
    /**
     * Null until doInBackground names the file; onPostExecute reads it on the main thread
     * afterwards.
     */
    public File outputFile;

    public GifSaveTask(BaseActivity activity, ArrayList<Bitmap> bitmaps, SaveCallback editHolder) {
        this.activity = activity;
        this.editHolder = editHolder;
        this.bitmaps = bitmaps;
    }

    /**
     * Returns [height, width], each the largest across all frames and possibly taken from
     * different bitmaps. Frames of 400 wide by 300 high and 200 wide by 600 high give [600, 400].
     * An empty list throws at get(0) before any maximum is taken.
     */
    public ArrayList<Integer> computeGifSize() {
        ArrayList<Integer> heightList = new ArrayList<>(); //creating height list
        ArrayList<Integer> widthList = new ArrayList<>(); //creating width list
        for (int i = 0; i < bitmaps.size(); i++) { //assign height and width to the height list and width list
            Bitmap bit = bitmaps.get(i);
            heightList.add(bit.getHeight());
            widthList.add(bit.getWidth());
        }
        System.out.println("dhd ffg   " + heightList.get(0) + "   " + widthList.get(0));
        Integer largestHeight = Collections.max(heightList); //find largest height from the list
        Integer largestWidth = Collections.max(widthList); //find largest width from the list
        ArrayList<Integer> finalHW = new ArrayList<>(); //creating list for stroing final values of gif größe
        finalHW.add(largestHeight); //assigning largest height to final list
        finalHW.add(largestWidth); // assigning largest width to final list
        return finalHW;
    }

    /**
     * Inner class so it can use the outer task's frames, activity and outputFile. The Integer
     * arguments passed to execute are not read.
     */
    public class EncodeTask extends AsyncTask<Integer, Integer, String> {

        public EncodeTask() {

        }

        @Override
        public String doInBackground(Integer[] ints) {
            // Frames are written into a "GIF Maker" folder under the public Downloads directory,
            // which is created on first use.
            File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/GIF Maker/");

            if (!myDir.exists()) {
                myDir.mkdirs();
            }

            Calendar calendar = Calendar.getInstance();
            long time = calendar.getTimeInMillis();
            // The file name is the current time in milliseconds followed by VMG.gif.
            String fname = time + "VMG.gif";
            outputFile = new File(myDir, fname);

            // The JSON is built here, but it is stored only after every frame has been encoded.
            GifRecord record = new GifRecord(0, null);
            record.path = outputFile.getAbsolutePath();

            PrefsStore prefs = activity.prefs;
            // Throws before any file is written when the activity has no prefs.
            Objects.requireNonNull(prefs);
            String json = new Gson().toJson(record);

            GifEncoder gifEncoder = new GifEncoder();
            try {
                // Index 1 is the width and index 0 is the height, matching the order
                // computeGifSize returns.
                int width = computeGifSize().get(1);
                int height = computeGifSize().get(0);
                gifEncoder.init(width, height, outputFile.getAbsolutePath(), GifEncoder.EncodingType.ENCODING_TYPE_FAST);
                for (int i = 0; i < bitmaps.size(); i++) {
                    Bitmap bit = bitmaps.get(i);
                    // Progress is published before frame i is encoded, so 10 frames show 0, 10,
                    // ... 90 and never 100.
                    publishProgress(i);
                    // Every frame gets the same delay argument, so the GIF plays at a constant
                    // rate.
                    gifEncoder.encodeFrame(bit, 500);
                }
                // If init throws, the file could not be made: nothing is recorded or scanned, and
                // null keeps the edit screen open.
                gifEncoder.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }
            // The path is recorded and scanned once every frame is written.
            prefs.editor.putString("Picture", json);
            // Each save overwrites the single "Picture" entry, so only the newest record is kept.
            // commit writes synchronously here, on the background thread.
            prefs.editor.commit();

            // Asks the media scanner to index the new file so other apps can see it.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outputFile)));
            return "Task Completed.";
        }

        @Override
        public void onPostExecute(String result) {
            // The edit screen held by the SaveCallback is the one that shows the toast, or is
            // finished on success.
            EditActivity editActivity = editHolder.activity;
            if (result == null) {
                // The dialog is dismissed only on this error path. On success, the edit screen is
                // finished instead.
                activity.progressDialog.dialog.dismiss();
                Toast.makeText(editActivity, "Error", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(editActivity.context, Preview.class);
            intent.putExtra("file", outputFile.getAbsolutePath());
            // The edit screen finishes before Preview starts, so going back from Preview skips it.
            editActivity.finish();
            editActivity.startActivity(intent);
        }

        @Override
        public void onPreExecute() {
            ProgressDialogHelper progressDialog = activity.progressDialog;
            // A new Dialog is built on each run and replaces the helper's previous reference.
            progressDialog.dialog = new Dialog(progressDialog.context, android.R.style.DeviceDefault_Light_ButtonBar);
            progressDialog.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so the user cannot dismiss it while encoding runs.
            progressDialog.dialog.setCancelable(false);
            progressDialog.dialog.setContentView(R.layout.dialogue_progress);
            progressDialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView statusText = progressDialog.dialog.findViewById(R.id.txtStatus);
            GifImageView gifView = progressDialog.dialog.findViewById(R.id.gif);
            // Stored on the helper so onProgressUpdate can write the percentage into it.
            progressDialog.progressText = progressDialog.dialog.findViewById(R.id.txtProgress);
            AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
            AdLoadRequest adRequest = new AdLoadRequest(builder);
            // Both ad views load the same request object.
            BaseAdView adView = (AdView) progressDialog.dialog.findViewById(R.id.adView);
            BaseAdView adView1 = (AdView) progressDialog.dialog.findViewById(R.id.adView1);
            adView.loadAd(adRequest);
            adView1.loadAd(adRequest);
            progressDialog.dialog.show();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            try {
                // Integer division: frame 3 of 8 shows 3 * 100 / 8 = 37. Any failure here is
                // printed and skipped, so encoding continues.
                activity.progressDialog.progressText.setText("" + (values[0] * 100) / bitmaps.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
