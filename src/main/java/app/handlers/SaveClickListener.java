/*
 * Save-button handler shared by three screens, chosen by the constructor that ran. Kind 0
 * delegates to EditActivity.back_start. Kind 1 either requests storage permissions or runs
 * MainActivity's pending action. Kind 2 returns a result from TextActivity when text has been
 * entered.
 */
package app.handlers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.EditActivity;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.MainActivity;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.text_view.TextActivity;

final public class SaveClickListener implements View.OnClickListener {
    final public int kind;
    final public Object target;

    public SaveClickListener(EditActivity activity) {
        target = activity;
        kind = 0;
    }

    public SaveClickListener(MainActivity activity) {
        target = activity;
        kind = 1;
    }
    public SaveClickListener(TextActivity activity) {
        target = activity;
        kind = 2;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((EditActivity)target).back_start(v);
                return;
            case 1:
                final MainActivity activity = (MainActivity)target;
                // When permissions are missing, only the request is made: pendingAction is left as
                // it was and nothing runs on this tap.
                if (activity.needsPermissions()) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                } else {
                    // The action code is stored on the activity before runPendingAction is called.
                    activity.pendingAction = 3;
                    activity.runPendingAction();
                }
                return;

            default:
                TextActivity textActivity = (TextActivity)target;
                // Both the shared settings text and the edit field must be non-empty; otherwise
                // the user gets a toast and the screen stays open.
                if (!TextActivity.settings.getText().toString().isEmpty() && !textActivity.editText.getText().toString().isEmpty()) {
                    String str = TextActivity.settings.getText().toString();
                    Intent result = new Intent();
                    // str was checked as non-empty just above, so this branch always puts true.
                    if (!str.isEmpty()) {
                        result.putExtra("text", true);
                    } else {
                        result.putExtra("text", false);
                    }
                    // The caller receives RESULT_OK with the boolean "text" extra, and the text
                    // itself stays in the static settings.
                    textActivity.setResult(Activity.RESULT_OK, result);
                    textActivity.finish();
                } else {
                    Toast.makeText(textActivity, "Please Enter Something", Toast.LENGTH_SHORT).show();
                }
        }
    }

}
