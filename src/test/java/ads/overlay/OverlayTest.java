/*
 * Robolectric tests that run TaskRunnable built around many kinds of target and check what each
 * run does. Stubs append tokens to a shared log, so one expected string checks both which callback
 * each wrapped target reached and the order of the runs. Later assertions check side effects on
 * views, the listener registry and flags. Other tests cover guards against overlapping or failing
 * work, one-time preparation of a media period, the overlay task's modes, and a touch-blocking
 * layout and web view holder.
 */
package ads.overlay;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.*;
import android.view.*;
import android.widget.FrameLayout;

import adcore.*;
import adinternal.AdServices;
import com.google.android.gms.internal.ads.*;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
  private final StringBuilder log = new StringBuilder();
  /**
   * Each test gets a started plain Activity to host the views it builds.
   */
  private final Activity activity = Robolectric.setupActivity(Activity.class);

  /**
   * Runs the runnables in argument order on the calling thread, so their log output follows that
   * order.
   */
  private void run(Runnable... runnables) {
    for (Runnable each : runnables) {
      each.run();
    }
  }

  @Test
  public void eachKindRuns() {
    // Two TaskRunnables share this reference; "once," appears a single time in the expected log,
    // so only one of the two runs may log it.
    AtomicReference<Runnable> once = new AtomicReference<>(() -> log.append("once,"));
    AdViewHolder holder = new AdViewHolder();
    holder.adView.webView = new h2_2() {
      public void d() { log.append("d,"); }
      public void c() { log.append("c,"); }
    };
    k2_2 k = new k2_2();
    k.g = holder.adView.webView;
    AdOverlayController overlay = new AdOverlayController() {
      public void runScheduledAction() { log.append("0,"); }
      public void finishClose(boolean closed) { log.append("close,"); }
    };
    overlay.container = new FrameLayout(activity);
    overlay.contentView = new View(activity);
    overlay.container.addView(overlay.contentView);
    a2_2 client = new a2_2();
    client.c = new a2_2.Host() {
      public void Y() { log.append("Y,"); }
      public AdOverlayController D() { return overlay; }
    };
    RemoteCallFlusher flusher = new RemoteCallFlusher();
    flusher.remote = () -> log.append("16,");
    // The listener is added to the shared registry so the test can check that running over it
    // leaves the registry empty.
    RegisteredListener listener = new RegisteredListener();
    AdServices.instance.listenerRegistry.listeners.add(listener);
    ShowCallTracker tracker = new ShowCallTracker();
    run(new TaskRunnable((com.google.android.gms.ads.internal.util.f_2) () -> log.append("2,")),
        new TaskRunnable((DeferredAction) () -> log.append("6,")),
        new TaskRunnable((PendingUpdate) () -> log.append("8,")),
        new TaskRunnable((StateNotifier) state -> log.append(state).append(",")),
        new TaskRunnable((ProgressTracker) () -> log.append("17,")),
        new TaskRunnable((RefreshScheduler) () -> log.append("19,")),
        new TaskRunnable((u1_2) (event, args) -> log.append(event).append(",")),
        new TaskRunnable((g2_2) () -> log.append("24,")),
        new TaskRunnable(new s_2() { public void d() { log.append("12,"); } }),
        new TaskRunnable(new c2_2() { public void h0() { log.append("23,"); } }),
        new TaskRunnable(new AdOverlayTask(activity)),
        new TaskRunnable(k), new TaskRunnable(holder), new TaskRunnable(holder, null),
        new TaskRunnable(once), new TaskRunnable(once), new TaskRunnable(listener),
        new TaskRunnable(tracker), new TaskRunnable(overlay), new TaskRunnable(client),
        new TaskRunnable(flusher), new TaskRunnable(new RemoteCallFlusher()));
    // The expected sequence follows the argument order above; targets that log nothing, such as
    // the last RemoteCallFlusher with no remote, add no token.
    assertEquals("2,6,8,3,17,19,surfaceDestroyed,24,12,23,d,c,d,once,0,Y,close,16,", log.toString());
    // Running the overlay target is expected to detach its content view from the container.
    assertNull(overlay.contentView.getParent());
    assertTrue(holder.adView.webView.k && tracker.timedOut);
    assertTrue(AdServices.instance.listenerRegistry.listeners.isEmpty());
    assertTrue(DebugLoggingState.initialized);
  }

  @Test
  public void guardsAndRemoteFailures() {
    SignalWorker worker = new SignalWorker();
    // The first run's update throws, and the error reporter is expected to record that failure in
    // the log.
    worker.update = () -> { throw new IllegalStateException(); };
    worker.errorReporter = (code, value, error) -> log.append(code).append(value);
    new TaskRunnable(worker).run();
    // With running already set, the second run must not call update, so "overlap" never appears in
    // the log.
    worker.running = true;
    worker.update = () -> log.append("overlap");
    new TaskRunnable(worker).run();
    ReflectedMethod reflected = new ReflectedMethod();
    reflected.environment = new AdSignalEnvironment();
    // Even when no method is found, the ready latch must be counted down.
    new TaskRunnable(reflected).run();
    assertNull(reflected.method);
    assertEquals(0, reflected.readyLatch.getCount());
    LoadFailureDispatcher failure = new LoadFailureDispatcher();
    failure.listener = code -> { throw new RemoteException(); };
    CompletionDispatcher completion = new CompletionDispatcher();
    completion.listener = results -> { throw new RemoteException(); };
    e0_2 reporter = new e0_2() {
      public void b(Map<String, String> params, CsiReportTarget target) {
        log.append(params);
        // Only one merged map, {a=1, b=2}, appears in the expected log, combining the shared
        // parameter with the second entry's own.
        Thread.currentThread().interrupt();
      }
    };
    reporter.b.put("a", "1");
    reporter.a.add(new i0_2(new CsiReportTarget(""), null));
    reporter.a.add(new i0_2(new CsiReportTarget("u"), Map.of("b", "2")));
    run(new TaskRunnable(failure), new TaskRunnable(completion), new TaskRunnable(reporter),
        new TaskRunnable((AdListenerProxy) () -> { throw new RemoteException(); }));
    assertEquals("2023-1{a=1, b=2}", log.toString());
    // Four errors logged with a throwable under the Ads tag are expected from the failing runs.
    assertEquals(4, ShadowLog.getLogsForTag("Ads").stream().filter(each -> each.throwable != null).count());
  }

  @Test
  public void periodPreparesOnce() {
    ExtractorPeriod period = new ExtractorPeriod();
    period.seekMap = new ExtractorPeriod.SeekMap() {
      public long getDurationUs() { return 9; }
      public boolean isSeekable() { return true; }
    };
    // Marks the queues built; on the first run queue 1 still has no format.
    period.sampleQueuesBuilt = true;
    period.sampleQueues.put(0, () -> new MediaFormat("video/avc"));
    period.sampleQueues.put(1, () -> null);
    period.sourceListener = (timeline, manifest) -> log.append(timeline.durationUs);
    period.callback = prepared -> log.append("prepared");
    // Three runs over the period leave a single "9prepared" in the log, so preparation happens
    // once however often the period is run.
    new TaskRunnable(period).run();
    period.sampleQueues.put(1, () -> new MediaFormat("text/vtt"));
    run(new TaskRunnable(period), new TaskRunnable(period));
    assertEquals("9prepared", log.toString());
    // Only the video/avc track counts as audio or video; text/vtt does not.
    assertArrayEquals(new boolean[] {true, false}, period.trackIsAudioVideo);
    assertTrue(period.haveAudioVideoTracks && !period.loadGate.isOpen);
  }

  @Test
  public void overlayTaskModes() {
    AdOverlayController overlay = new AdOverlayController();
    overlay.activity = activity;
    overlay.adInfo.overlayParams.bitmapIndex = 1;
    ((Map<Integer, Bitmap>) AdServices.instance.bitmapCache.d).put(1, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
    new AdOverlayTask(overlay).runTask();
    // Runs posted main-thread work before the window background is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
    n1_2 settings = new n1_2();
    settings.e = "e";
    settings.f = new CsiConfig("x", "c");
    new AdOverlayTask(settings).runTask();
    assertEquals("ec", settings.g.get().b + settings.g.get().c);
  }

  @Test
  public void touchLayoutAndWebViewHolder() throws Exception {
    TouchBlockingLayout layout = new TouchBlockingLayout(activity, "s", "u", "t");
    MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
    assertFalse(layout.onInterceptTouchEvent(down));
    layout.touchesBlocked = true;
    // With touches blocked the layout still does not intercept, but the ad controller counts one
    // event.
    assertFalse(layout.onInterceptTouchEvent(down));
    assertEquals(1, layout.adController.eventCount);
    z1_2 web = new z1_2(activity);
    // A web view without a parent is expected to be refused with OverlayException.
    assertThrows(OverlayException.class, () -> new WebViewOverlayHolder(web));
    FrameLayout parent = new FrameLayout(activity);
    parent.addView(new View(activity));
    parent.addView(web);
    WebViewOverlayHolder holder = new WebViewOverlayHolder(web);
    // The holder records the web view's index, 1 after the plain view, and detaches it from the
    // parent.
    assertEquals(1, holder.childIndex);
    assertNull(web.getParent());
    assertTrue(web.inOverlay);
  }
}
