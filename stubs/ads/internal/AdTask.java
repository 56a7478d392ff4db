// Stand-in for the ad SDK's task: a java.util.concurrent FutureTask.
package ads.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class AdTask<O> extends FutureTask<O> {
    public AdTask(Callable<O> callable) {
        super(callable);
    }
}
