/*
 * Wraps each incoming app event name and data in an AppEventCall of kind 1 and passes it to the
 * inherited T while holding the instance lock.
 */
package ads.internal;

import java.util.Set;

public final class EventDispatcher extends com.google.android.gms.internal.ads.o2_2<AppEventTarget>
        implements com.google.android.gms.internal.ads.n0_2 {
    public EventDispatcher(Set<ExecutorBinding<AppEventTarget>> listeners) {
        super(listeners);
    }

    @Override
    public final synchronized void J(String name, String data) {
        this.T(new AppEventCall(name, data, 1));
    }
}
