/*
 * A `RelativeLayout` that passes touch events to a `DebugGestureDetector` set up with slot, ad
 * unit and test device IDs while `touchesBlocked` is false. `onInterceptTouchEvent` always returns
 * false, so children still receive every touch.
 */
package ads.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import adutil.DebugGestureDetector;

public final class TouchBlockingLayout extends RelativeLayout {
  public final DebugGestureDetector adController;
  public boolean touchesBlocked;

  public TouchBlockingLayout(Context context, String slotId, String adUnitId, String testDeviceId) {
    super(context);

    adController = new DebugGestureDetector(context);
    adController.slotId = slotId;

    adController.adUnitId = adUnitId;
    adController.testDeviceId = testDeviceId;
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    if (!touchesBlocked) {
      adController.handleTouchEvent(event);
    }
    return false;
  }
}
