package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter;

import android.app.Application;
import android.net.Uri;

import java.util.ArrayList;

/** The application: holds the picked images that EditActivity animates. */
public class MyApp extends Application {
    /**
     * Filled by MainActivity.onImagesPicked. It lasts as long as the process, not any one
     * activity.
     */
    public ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Openads follows the activities itself, so it needs no field here.
        new Openads(this);
    }
}
