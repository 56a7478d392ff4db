// Stand-in for the ad SDK's shared services.
package adinternal;

import java.util.HashMap;

import androidx.appcompat.widget.e0_2;

import com.google.android.gms.internal.ads.f0_2;

import adcore.ListenerRegistry;
import ads.internal.Clock;
import adutil.DrawableFactory;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final e0_2 bitmapCache = new e0_2(new HashMap<Integer, Object>(), null);
    public final DrawableFactory drawableFactory = new DrawableFactory();
    public final f0_2 csiReporter = new f0_2();
    public final Clock clock = System::currentTimeMillis;
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
}
