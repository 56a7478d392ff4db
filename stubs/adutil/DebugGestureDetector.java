// Stand-in for the ad SDK's debug gesture detector: counts the touch events it is fed.
package adutil;

import android.content.Context;
import android.view.MotionEvent;

public class DebugGestureDetector {
    public String slotId;
    public String adUnitId;
    public String testDeviceId;
    public int eventCount;

    public DebugGestureDetector(Context context) {
    }

    public void handleTouchEvent(MotionEvent event) {
        eventCount++;
    }
}
