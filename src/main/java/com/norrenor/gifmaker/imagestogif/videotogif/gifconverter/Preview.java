/*
 * Shows the GIF at the absolute path given in the string extra "file", which MainActivity sets
 * after a video conversion.
 */
package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

/** Shows the GIF named by the extra "file". */
public class Preview extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview);
        GifImageView gif = findViewById(R.id.gif);
        // The extra must be present, because new File(null) throws a NullPointerException.
        gif.setImageURI(Uri.fromFile(new File(getIntent().getStringExtra("file"))));
    }
}
