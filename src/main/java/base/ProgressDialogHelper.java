package base;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Holds a progress dialog and its percent text; the task that shows the dialog fills both in.
 */
public class ProgressDialogHelper {
    public Context context;
    public Dialog dialog;
    public TextView progressText;

    /**
     * Only the context is kept here. The dialog and its text stay null until a task sets them.
     */
    public ProgressDialogHelper(Context context) {
        this.context = context;
    }
}
