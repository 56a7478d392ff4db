package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter;

import android.app.Application;
import android.net.Uri;

import java.util.ArrayList;

/** The application: holds the picked images that EditActivity animates. */
public class MyApp extends Application {
    public ArrayList<Uri> imageUris = new ArrayList<>();
}
