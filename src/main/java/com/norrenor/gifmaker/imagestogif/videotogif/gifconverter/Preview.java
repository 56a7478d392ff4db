package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the GIF named by the extra "file". */
public class Preview extends AppCompatActivity {
}
