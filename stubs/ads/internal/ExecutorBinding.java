// Stand-in for the ad SDK's listener and the executor it is called on.
package ads.internal;

import java.util.concurrent.Executor;

public final class ExecutorBinding<T> {
    public final T listener;
    public final Executor executor;

    public ExecutorBinding(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
