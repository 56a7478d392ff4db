/*
 * Holds the EditActivity that GifSaveTask finishes, or shows an error on, after encoding.
 */
package app.handlers;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.EditActivity;

final public class SaveCallback {

    final public EditActivity activity;

    public SaveCallback(EditActivity activity) {
        this.activity = activity;
    }
}
