/*
 * Drives the main screen end to end under Robolectric: the ratio sheet and gallery pick that lead
 * to the edit screen, video conversion through ffmpeg to a saved GIF and its preview, the
 * saved-GIF list, the more-apps store links, the storage permission request, and interstitial and
 * app-open ad gating. Each test builds a fresh activity with start. The helpers click and then
 * drain the main looper, so posted work and started activities are in place before any assert.
 * next takes the next started-activity intent off the shadow's queue, so each call consumes one
 * intent.
 */
package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import app.handlers.ConversionRunnable;
import appopen.AppOpenAdHandle;
import interstitial.InterstitialAdHandle;

// Real pixels: ImageView decodes the GIFs through ImageDecoder
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainFlowTest {
    /**
     * The activity under test, replaced by every call to start.
     */
    MainActivity main;

    /**
     * When granted is true, both storage permissions are granted on the application shadow before
     * setupActivity, so any check made while the activity is created already sees them; when false
     * they stay ungranted.
     */
    void start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        }
        main = Robolectric.setupActivity(MainActivity.class);
    }

    void click(View view) {
        view.performClick();
        // Runs the tasks the click queued on the main looper, such as dialog shows and activity
        // starts, so the caller can assert on their effects.
        shadowOf(getMainLooper()).idle();
    }

    Intent next() {
        // Gives null when no activity was started since the last call.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Clicks the video button, then answers the intent it started with RESULT_OK and a file URI,
     * the way a video picker would; idling afterwards lets the result handling run.
     */
    void pickVideo(File video) {
        click(main.findViewById(R.id.videoToGif));
        shadowOf(main).receiveResult(next(), RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsTheActionsAndGoesOnWithoutAds() {
        start(true);
        assertTrue(main.getApplication() instanceof MyApp);
        assertEquals("Images to GIF", ((Button) main.findViewById(R.id.imagesToGif)).getText().toString());
        assertEquals("Video to GIF", ((Button) main.findViewById(R.id.videoToGif)).getText().toString());
        assertEquals("Saved GIFs", ((Button) main.findViewById(R.id.savedGifs)).getText().toString());
        // The interstitial field is null after setup, so actions run at once; the ad tests set a
        // handle themselves to change this.
        assertNull(main.mInterstitialAd);
    }

    @Test
    public void imagesToGifNeedsARatioThenOpensEditWithThePickedImages() {
        start(true);
        click(main.findViewById(R.id.imagesToGif));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Pressing next before any ratio is chosen must show a toast and leave the sheet open.
        click(sheet.findViewById(R.id.next));
        assertEquals("Please Select ratio", ShadowToast.getTextOfLatestToast());
        View landscape = sheet.findViewById(R.id.ratioLandscape);
        click(landscape);
        // The chosen ratio tile has its background recoloured to this opaque colour.
        assertEquals(0xFFFFC107, ((GradientDrawable) landscape.getBackground()).getColor().getDefaultColor());
        click(sheet.findViewById(R.id.next));
        assertFalse(sheet.isShowing());
        // Clicking the first fragment's view starts the gallery intent that is answered below.
        click(main.getSupportFragmentManager().getFragments().get(0).getView());
        Intent gallery = next();
        // Two URIs in one ClipData imitate a multi-select; the activity is expected to keep both
        // on MyApp and to pass landscape on to the edit screen as width 16 and height 9.
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://media/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://media/2")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(main).receiveResult(gallery, RESULT_OK, picked);
        Intent edit = next();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(16, edit.getIntExtra("width", 0));
        assertEquals(9, edit.getIntExtra("height", 0));
        assertEquals(2, ((MyApp) main.getApplication()).imageUris.size());
    }

    @Test
    public void videoToGifSaysErrorWhenFfmpegFailsAndOtherwiseMakesTheGifThenPreview() throws Exception {
        start(true);
        // A text file that ffmpeg cannot parse makes the conversion fail, which must show the
        // Error toast.
        File bad = new File(main.getCacheDir(), "bad.avi");
        Files.write(bad.toPath(), "not a video".getBytes());
        pickVideo(bad);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        File video = new File(main.getCacheDir(), "in.avi");
        // Needs an ffmpeg binary on the PATH of the test machine; it writes a one-second 64x48
        // test pattern at 5 fps, and exit code 0 shows the clip was made.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=5", "-t", "1", video.getPath()).start().waitFor());
        pickVideo(video);
        assertTrue(main.loadingDialog.isShowing());
        Intent preview;
        // The conversion finishes off the main thread, so the loop checks for the preview intent
        // every 50 ms for up to 20 seconds, idling the looper each time so the posted completion
        // can run.
        long end = System.currentTimeMillis() + 20000;
        while ((preview = next()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(main.outputPath, preview.getStringExtra("file"));
        assertEquals(100, main.progressIndicator.getProgress());
        assertEquals("GIF Maker", new File(main.outputPath).getParentFile().getName());
        // The first six bytes of a GIF file are its GIF89a header, so this shows a real GIF was
        // written into a folder named GIF Maker.
        assertEquals("GIF89a", new String(Files.readAllBytes(new File(main.outputPath).toPath()), 0, 6));
        assertTrue(main.isFinishing());
        // Building Preview from the same intent checks that the saved file decodes into a drawable
        // under native graphics.
        Preview shown = Robolectric.buildActivity(Preview.class, preview).setup().get();
        assertNotNull(((ImageView) shown.findViewById(R.id.gif)).getDrawable());
    }

    @Test
    public void savedGifsListsNewestFirstAndATapOpensPreviewAfterAnyAd() throws Exception {
        // The files are created before the activity starts. Their modified times of 1000000 and
        // 2000000 ms decide the order, so the list must show the newer file first.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GIF Maker");
        dir.mkdirs();
        File older = new File(dir, "1VMG.gif");
        File newer = new File(dir, "2VMG.gif");
        older.createNewFile();
        newer.createNewFile();
        older.setLastModified(1000000);
        newer.setLastModified(2000000);
        start(true);
        click(main.findViewById(R.id.savedGifs));
        Creations creations = Robolectric.buildActivity(Creations.class, next()).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView grid = creations.findViewById(R.id.creationsGrid);
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()), ((Creations.CreationsAdapter) grid.getAdapter()).paths);
        click(grid.getChildAt(0));
        assertEquals(newer.getAbsolutePath(), shadowOf(creations).getNextStartedActivity().getStringExtra("file"));
        // With an ad handle set, the tap must still start the preview for the tapped file and
        // leave the handle cleared afterwards.
        creations.mInterstitialAd = new InterstitialAdHandle();
        click(grid.getChildAt(1));
        assertEquals(older.getAbsolutePath(), shadowOf(creations).getNextStartedActivity().getStringExtra("file"));
        assertNull(creations.mInterstitialAd);
    }

    @Test
    public void moreAppsOpenTheirStorePages() {
        start(true);
        RecyclerView apps = main.findViewById(R.id.moreApps);
        HashSet<String> pages = new HashSet<>();
        // Each of the first five rows must open a Play Store details page; a set of size 5 shows
        // that all five pages differ.
        for (int i = 0; i < 5; i++) {
            click(apps.getChildAt(i));
            Intent store = next();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
            pages.add(store.getDataString());
        }
        assertEquals(5, pages.size());
    }

    @Test
    public void withoutStoragePermissionEachActionAsksWithCode100() {
        // Each action gets a fresh activity without permissions. A click must request permission
        // with code 100, leave pendingAction at 0 and show no dialog.
        for (int id : new int[]{R.id.imagesToGif, R.id.videoToGif, R.id.savedGifs}) {
            start(false);
            click(main.findViewById(id));
            assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
            assertEquals(0, main.pendingAction);
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void aLoadedAdIsShownFirstAndTheActionRunsOnDismissal() {
        start(true);
        // With a handle set, the savedGifs click is expected to start Creations after the ad and
        // to clear the handle, all within one click and looper drain.
        main.mInterstitialAd = new InterstitialAdHandle();
        click(main.findViewById(R.id.savedGifs));
        assertEquals(Creations.class.getName(), next().getComponent().getClassName());
        assertNull(main.mInterstitialAd);
        // A finished conversion waits for a loaded ad before its preview
        main.mInterstitialAd = new InterstitialAdHandle();
        main.loadingDialog = new Dialog(main);
        main.outputPath = "out.gif";
        // Running the runnable directly on the test thread makes its work synchronous, so next
        // sees the preview intent without polling.
        new ConversionRunnable(main, 1).run();
        assertEquals("out.gif", next().getStringExtra("file"));
        // A new Openads starts with no app-open ad. After a handle is set, starting any activity
        // is expected to use it up and leave isShowingAd false.
        Openads openads = new Openads(main.getApplication());
        assertNull(openads.appOpenAd);
        openads.appOpenAd = new AppOpenAdHandle();
        Robolectric.buildActivity(Creations.class).setup();
        assertNull(openads.appOpenAd);
        assertFalse(Openads.isShowingAd);
    }
}
