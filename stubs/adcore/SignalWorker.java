// Stand-in for the ad SDK's signal worker: its lock, running flag, update and error reporter.
package adcore;

public class SignalWorker {
    public final Object lock = new Object();
    public boolean running;
    public Runnable update;
    public ErrorReporter errorReporter;

    public static void performUpdate(SignalWorker worker) {
        worker.update.run();
    }

    public interface ErrorReporter {
        void reportError(int code, long value, Exception error);
    }
}
