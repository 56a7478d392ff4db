package base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' base: the context, the preferences and the progress dialog that tasks run for a
 * screen (such as the GIF save task) reach through the activity.
 */
public class BaseActivity extends AppCompatActivity {
    public Context context;
    public PrefsStore prefs;
    public ProgressDialogHelper progressDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // These fields stay null until this runs, so subclasses may read them only after calling
        // super.onCreate.
        context = this;
        prefs = new PrefsStore(this);
        progressDialog = new ProgressDialogHelper(this);
    }
}
