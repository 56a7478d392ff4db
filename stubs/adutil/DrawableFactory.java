// Stand-in for the ad SDK's drawable factory: the bitmap as a drawable (blur is not drawn here).
package adutil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DrawableFactory {
    public Drawable createBackgroundDrawable(Activity activity, Bitmap bitmap, boolean blur, float radius) {
        return new BitmapDrawable(activity.getResources(), bitmap);
    }
}
