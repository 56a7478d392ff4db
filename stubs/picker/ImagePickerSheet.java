// Stand-in for the image picker library's bottom sheet: a Gallery button opens the system gallery,
// and the images picked there (multiSelectMin to multiSelectMax of them) go to the host activity.
package picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerSheet extends BottomSheetDialogFragment {
    /** The host activity implements this to receive the picked images. */
    public interface OnImagesPickedListener {
        void onImagesPicked(List<Uri> uris);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // peekHeight is a dimension resource id
        dialog.getBehavior().setPeekHeight(getResources().getDimensionPixelSize(requireArguments().getInt("peekHeight")));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button gallery = new Button(requireContext());
        gallery.setText("Gallery");
        gallery.setOnClickListener(view -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, requireArguments().getBoolean("multiSelect")), 1));
        return gallery;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = requireArguments().getInt("multiSelectMax");
        if (uris.size() > max) {
            uris = uris.subList(0, max);
        }
        if (uris.size() >= requireArguments().getInt("multiSelectMin")) {
            ((OnImagesPickedListener) requireActivity()).onImagesPicked(uris);
            dismiss();
        }
    }
}
