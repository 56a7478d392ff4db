/*
 * One click handler shared by two screens, chosen by the constructor that ran. Kind 0 clears the
 * sticker on EditActivity, and kind 1 hides the soft keyboard in TextActivity. target is kept as
 * Object and cast back in onClick according to kind.
 */
package app.handlers;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.EditActivity;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.text_view.TextActivity;

final public class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OptionClickListener(EditActivity activity) {
        target = activity;
        kind = 0;
    }

    public OptionClickListener(TextActivity target) {
        this.target = target;
        kind = 1;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 and 1 are ever assigned, so the default branch is the TextActivity case.
        switch (kind) {
            case 0:
                ((EditActivity)target).clearSticker();
                break;
            default:
                TextActivity activity = (TextActivity)target;
                // The window's token, as a focused view's would be, is there even when nothing has
                // focus.
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
