/*
 * Opens the multi-image picker from the bottom sheet once an aspect ratio exists. While either
 * ratio side is zero it refuses with a toast; otherwise it dismisses the sheet and shows an
 * ImagePickerSheet configured through an argument bundle.
 */
package app.handlers;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.MainActivity;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import picker.ImagePickerSheet;

public final class ImagePickerClickListener implements View.OnClickListener{
    public final MainActivity activity;
    public final BottomSheetDialog sheet;
    public ImagePickerClickListener(MainActivity target, BottomSheetDialog sheet) {
        this.activity=target;
        this.sheet=sheet;
    }
    @Override
    public final void onClick(View view) {
        // The sheet stays open on this path, so the user can pick a ratio and tap again.
        if (activity.ratioWidth == 0 || activity.ratioHeight == 0) {
            Toast.makeText(activity, "Please Select ratio", Toast.LENGTH_SHORT).show();
            return;
        }
        sheet.dismiss();
        Bundle bundle = new Bundle();
        String string = activity.getString(R.string.file_provider);
        bundle.putString("provider", string);
        bundle.putBoolean("showCameraButton", true);
        bundle.putBoolean("showCameraTile", false);
        bundle.putBoolean("multiSelect", true);
        // The selection must hold between 1 and 50 images.
        bundle.putInt("multiSelectMin", 1);
        bundle.putInt("multiSelectMax", 50);
        bundle.putBoolean("showGalleryButton", true);
        bundle.putBoolean("showGalleryTile", false);
        // These two entries carry dimension resource ids rather than resolved pixel sizes.
        bundle.putInt("peekHeight", R.dimen.peekHeight);
        bundle.putInt("columnCount", R.dimen.columnSize);
        FragmentManager fm = activity.getSupportFragmentManager();
        // Show the picker as a dialog fragment
        ImagePickerSheet pickerFragment = new ImagePickerSheet();
        pickerFragment.setArguments(bundle);
        // The picker is shown without a tag.
        pickerFragment.show(fm, null);
    }
}
