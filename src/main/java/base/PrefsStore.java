package base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Writes the app's shared preferences; callers put their values through editor and commit.
 */
public class PrefsStore {
    public SharedPreferences.Editor editor;

    public PrefsStore(Context context) {
        // One editor serves the whole object. Nothing is saved until a caller commits it.
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    }
}
