// Stand-in for the ad SDK's executors: the default runs each task on the calling thread.
package ads.internal;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor DEFAULT = Runnable::run;
}
