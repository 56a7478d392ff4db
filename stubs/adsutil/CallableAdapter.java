// Stand-in for the ad SDK's adapter of a unit of work to a Callable.
package adsutil;

import java.util.concurrent.Callable;

import ads.internal.WorkRunnable;

public final class CallableAdapter implements Callable<Object> {
    public final WorkRunnable runnable;

    public CallableAdapter(WorkRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public Object call() {
        runnable.run();
        return null;
    }
}
