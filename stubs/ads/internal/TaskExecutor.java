// Stand-in for the ad SDK's task executor: submits to a java.util.concurrent executor.
package ads.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class TaskExecutor {
    public final ExecutorService executor;

    public TaskExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public <O> Future<O> submit(Callable<O> callable) {
        return executor.submit(callable);
    }
}
