/*
 * Wraps many unrelated actions in a single `Runnable` type. Each public constructor stores its
 * target with a fixed kind, and `run()` switches on that kind and casts the target back. Most
 * kinds forward to one method on the target. A few kinds hold logic inline: keeping `SignalWorker`
 * updates from overlapping, lazily starting an `AdIdClient`, resolving a reflected method and then
 * releasing its latch, preparing an `ExtractorPeriod` once all track formats are known, and a
 * blocking loop that drains CSI events. Kind 29, and any value not listed in the switch, goes to
 * the default branch, which notifies an `AdListenerProxy`.
 */
package ads.overlay;

import android.content.Context;
import android.os.Binder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.appcompat.widget.e0_2;

import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.g2_2;
import com.google.android.gms.internal.ads.h2_2;
import com.google.android.gms.internal.ads.i0_2;
import com.google.android.gms.internal.ads.k2_2;
import com.google.android.gms.internal.ads.u1_2;

import adutil.AdLog;
import adutil.BackgroundTask;

import adinternal.AdServices;
import adid.AdIdClient;
import availability.PlayServicesException;
import media.MimeTypeChecks;
import support.Callback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import adcore.AdError;
import adcore.AdListenerProxy;
import adcore.AdSignalEnvironment;
import adcore.AdViewHolder;
import adcore.CompletionDispatcher;
import adcore.CompletionListener;
import adcore.CsiReportTarget;
import adcore.DecryptionException;
import adcore.DeferredAction;
import adcore.ExtractorPeriod;
import adcore.FixedTimeline;
import adcore.ListenerRegistry;
import adcore.LoadFailureDispatcher;
import adcore.LoadGate;
import adcore.MediaFormat;
import adcore.PendingUpdate;
import adcore.ProgressTracker;
import adcore.ReflectedMethod;
import adcore.RefreshScheduler;
import adcore.RegisteredListener;
import adcore.RemoteCallFlusher;
import adcore.ShowCallTracker;
import adcore.SignalWorker;
import adcore.SourceListener;
import adcore.StateNotifier;
import adcore.TrackSet;
import adcore.TrackSetArray;

public final class TaskRunnable implements Runnable {
  /**
   * Set through the private constructor by the public ones, which use 0–2 and 4–29; the casts in
   * `run()` throw `ClassCastException` if `kind` and `target` do not match.
   */
  public final int kind;
  public final Object target;

  /**
   * Calls `d()` on the ad view's `h2_2` and sets its `k` flag while holding that object's monitor,
   * so the two steps are not interleaved with other code that locks it.
   */
  private final void stopAndMark() {
    h2_2 webView = ((AdViewHolder) this.target).adView.webView;
    synchronized (webView) {
      webView.d();
      webView.k = true;
    }
  }

  /**
   * Logs the error, reports an `AdError` and then sets `timedOut`, all under the tracker's
   * monitor.
   */
  private final void onShowCallTimeout() {
    ShowCallTracker tracker = (ShowCallTracker) this.target;
    synchronized (tracker) {
      AdLog.logError("Timeout waiting for show call succeed to be called.");
      tracker.reportFailure(new AdError("Timeout for show call succeed."));
      tracker.timedOut = true;
    }
  }

  @Override
  public final void run() {
    switch(this.kind) {
      case 0:
	((AdOverlayController)target).runScheduledAction();
	break;
      case 1:
	{
	  BackgroundTask task = (BackgroundTask)target;
	  task.runTask();
	}
	break;
      case 2:
	((com.google.android.gms.ads.internal.util.f_2)target).g();
	break;
      case 4:
	{
	  SignalWorker worker = (SignalWorker)target;
	  // The `running` flag is checked and set under `worker.lock`, so a run that starts while
	  // another is in progress returns at once instead of calling `performUpdate` concurrently.
	  synchronized (worker.lock) {
	    if (worker.running) {
	      return;
	    }
	    worker.running = true;
	  }
	  try {
	    SignalWorker.performUpdate(worker);
	  } catch (Exception e) {
	    // An exception from the update is reported with code 2023 and -1 rather than thrown, so
	    // the flag below is still cleared and later runs are not locked out.
	    worker.errorReporter.reportError(2023, -1L, e);
	  }
	  synchronized (worker.lock) {
	    worker.running = false;
	  }
	}
	break;
      case 5:
	{
	  AdSignalEnvironment environment = (AdSignalEnvironment)target;
	  try {
	    // The client is created only while none exists and only when ad IDs are enabled; after a
	    // start failure `adIdClient` stays null, so a later run of this kind tries again.
	    if (environment.adIdClient == null && environment.adIdEnabled) {
	      Context context = environment.context;
	      AdIdClient client = new AdIdClient(context, 30000L, false, false);
	      client.start(true);
	      environment.adIdClient = client;
	    }
	  } catch (PlayServicesException | IOException e) {
	    environment.adIdClient = null;
	  }
	}
	break;
      case 6:
	((DeferredAction)target).execute();
	break;
      case 7:
	{
	  ReflectedMethod reflected = (ReflectedMethod)target;
	  try {
	    AdSignalEnvironment environment = reflected.environment;
	    // The class name and the method name are both decrypted with the environment key; `method`
	    // is set only if the class loads and the method is found.
	    Class<?> loadedClass = environment.classLoader.loadClass(reflected.decrypt(environment.key, reflected.encryptedClassName));
	    if (loadedClass != null) {
	      reflected.method = loadedClass.getMethod(reflected.decrypt(reflected.environment.key, reflected.encryptedMethodName), reflected.parameterTypes);
	    }
	  } catch (DecryptionException | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException | NullPointerException e) {
	    // A failed lookup leaves the method unset.
	  } finally {
	    // This runs in `finally`, so waiters on `readyLatch` are released even when the lookup
	    // failed, and they cannot assume `method` is set.
	    reflected.readyLatch.countDown();
	  }
	}
	break;
      case 8:
	((PendingUpdate)target).apply();
	break;
      case 9:
	// Nothing to run for this target.
	break;
      case 10:
	{
	  ExtractorPeriod period = (ExtractorPeriod)target;
	  // Runs at most once per period. It does nothing if the period is released, already prepared,
	  // has no seek map or has not built its sample queues. It also returns early while any queue
	  // lacks an upstream format, leaving preparation to a later run.
	  if (!period.released && !period.prepared && period.seekMap != null && period.sampleQueuesBuilt) {
	    int size = period.sampleQueues.size();
	    for (int i = 0; i < size; i++) {
	      if (period.sampleQueues.valueAt(i).getUpstreamFormat() == null) {
		return;
	      }
	    }
	    LoadGate gate = period.loadGate;
	    synchronized (gate) {
	      gate.isOpen = false;
	    }
	    // Builds one `TrackSet` per sample queue, each holding only that queue's format, in queue
	    // order.
	    TrackSet[] trackSets = new TrackSet[size];
	    period.trackIsAudioVideo = new boolean[size];
	    period.trackEnabledStates = new boolean[size];
	    period.durationUs = period.seekMap.getDurationUs();
	    for (int i = 0; i < size; i++) {
	      MediaFormat format = period.sampleQueues.valueAt(i).getUpstreamFormat();
	      MediaFormat[] formats = {format};
	      trackSets[i] = new TrackSet(formats);
	      String mimeType = format.sampleMimeType;
	      boolean isAudioVideo;
	      // A track counts as audio/video when its MIME type passes either check.
	      // `haveAudioVideoTracks` ORs the result over all tracks: a text track followed by a
	      // video track gives false, then true.
	      if (!MimeTypeChecks.isVideo(mimeType) && !MimeTypeChecks.isAudio(mimeType)) {
		isAudioVideo = false;
	      } else {
		isAudioVideo = true;
	      }
	      period.trackIsAudioVideo[i] = isAudioVideo;
	      period.haveAudioVideoTracks = isAudioVideo | period.haveAudioVideoTracks;
	    }
	    period.tracks = new TrackSetArray(trackSets);
	    // `prepared` is set before the listener and callback run, so a reentrant run of this kind
	    // during those calls stops at the guard above.
	    period.prepared = true;
	    SourceListener listener = period.sourceListener;
	    long durationUs = period.durationUs;
	    period.seekMap.isSeekable();
	    // The timeline's duration is the seek map duration captured in `durationUs` a few lines
	    // earlier.
	    listener.onSourceInfoRefreshed(new FixedTimeline(durationUs), null);
	    period.callback.onPrepared(period);
	  }
	}
	break;
      case 11:
	((StateNotifier)target).notifyState(3);
	break;
      case 12:
	com.google.android.gms.internal.ads.s_2.d((com.google.android.gms.internal.ads.s_2)target);
	break;
      case 13:
	{
	  LoadFailureDispatcher dispatcher = (LoadFailureDispatcher)target;
	  if (dispatcher.listener != null) {
	    try {
	      dispatcher.listener.onAdFailedToLoad(1);
	    } catch (RemoteException e) {
	      AdLog.logWarning("Could not notify onAdFailedToLoad event.", e);
	    }
	  }
	}
	break;
      case 14:
	{
	  CompletionListener listener = ((CompletionDispatcher)target).listener;
	  if (listener != null) {
	    try {
	      listener.onComplete(Collections.emptyList());
	    } catch (RemoteException e) {
	      AdLog.logWarning("Could not notify onComplete event.", e);
	    }
	  }
	}
	break;
      case 15:
	{
	  com.google.android.gms.internal.ads.e0_2 reporter = (com.google.android.gms.internal.ads.e0_2)target;
	  // There is no `break` after this case, but the loop is left only through the `return` on
	  // interrupt. `take()` blocks until an event arrives, and events whose target URL is empty
	  // are dropped.
	  while (true) {
	    i0_2 event;
	    CsiReportTarget reportTarget;
	    try {
	      event = reporter.a.take();
	      reportTarget = event.b();
	    } catch (InterruptedException e) {
	      AdLog.logWarning("CsiReporter:reporter interrupted", e);
	      return;
	    }
	    if (!TextUtils.isEmpty(reportTarget.url)) {
	      LinkedHashMap<String, String> baseParams = reporter.b;
	      Map<String, String> eventParams;
	      // The event's parameter map is read while holding `event.c`.
	      synchronized (event.c) {
		AdServices.instance.clock.now();
		eventParams = event.b;
	      }
	      // `reporter.a` combines the base parameters in `reporter.b` with the event's parameters,
	      // and the result is sent with the event's target through `reporter.b`.
	      reporter.b(reporter.a(baseParams, eventParams), reportTarget);
	    }
	  }
	}
      case 16:
	{
	  RemoteCallFlusher flusher = (RemoteCallFlusher)target;
	  // Does nothing when there is no remote. After the release, `flushPendingCommands` pushes
	  // this thread's queued binder commands to the driver rather than waiting for its next
	  // transaction.
	  if (flusher.remote != null) {
	    flusher.remote.release();
	    Binder.flushPendingCommands();
	  }
	}
	break;
      case 17:
	((ProgressTracker)target).tick();
	break;
      case 18:
	((k2_2)target).g.d();
	break;
      case 19:
	((RefreshScheduler)target).refresh();
	break;
      case 20:
	{
	  String[] args = new String[0];
	  ((u1_2)target).c("surfaceDestroyed", args);
	}
	break;
      case 21:
	{
	  ListenerRegistry registry = AdServices.instance.listenerRegistry;
	  // Removes this target from the shared registry in `AdServices.instance`.
	  registry.listeners.remove((RegisteredListener)target);
	}
	break;
      case 22:
	{
	  a2_2 client = (a2_2)target;
	  // After `c.Y()`, an overlay returned by `c.D()`, if there is one, has its content view
	  // removed from its container before `finishClose(true)` runs.
	  client.c.Y();
	  AdOverlayController overlay = client.c.D();
	  if (overlay != null) {
	    overlay.container.removeView(overlay.contentView);
	    overlay.finishClose(true);
	  }
	}
	break;
      case 23:
	c2_2.h0((c2_2)target);
	break;
      case 24:
	((g2_2)target).b();
	break;
      case 25:
	((AdViewHolder)target).adView.webView.c();
	break;
      case 26:
	stopAndMark();
	break;
      case 27:
	{
	  // `getAndSet(null)` takes and clears the pending `Runnable` in one atomic step, so tasks
	  // sharing the same reference run it at most once between refills.
	  Runnable pending = (Runnable) ((AtomicReference)target).getAndSet(null);
	  if (pending != null) {
	    pending.run();
	  }
	}
	break;
      case 28:
	onShowCallTimeout();
	break;
      // Kind 29; a `RemoteException` from the listener is logged and not rethrown.
      default:
	try {
	  ((AdListenerProxy)target).notifyListener();
	} catch (RemoteException e) {
	  AdLog.logRemoteFailure("#007 Could not call remote method.", e);
	}
	break;
    }
  }

  private TaskRunnable(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  public TaskRunnable(AdOverlayController target) {
    this(target, 0);
  }

  /**
   * Runs the task's `runTask` directly on whichever thread executes this runnable.
   */
  public TaskRunnable(BackgroundTask target) {
    this(target, 1);
  }

  public TaskRunnable(com.google.android.gms.ads.internal.util.f_2 target) {
    this(target, 2);
  }

  public TaskRunnable(SignalWorker target) {
    this(target, 4);
  }

  public TaskRunnable(AdSignalEnvironment target) {
    this(target, 5);
  }

  public TaskRunnable(DeferredAction target) {
    this(target, 6);
  }

  public TaskRunnable(ReflectedMethod target) {
    this(target, 7);
  }

  public TaskRunnable(PendingUpdate target) {
    this(target, 8);
  }

  public TaskRunnable(e0_2 target) {
    this(target, 9);
  }

  public TaskRunnable(ExtractorPeriod target) {
    this(target, 10);
  }

  public TaskRunnable(StateNotifier target) {
    this(target, 11);
  }

  public TaskRunnable(com.google.android.gms.internal.ads.s_2 target) {
    this(target, 12);
  }

  public TaskRunnable(LoadFailureDispatcher target) {
    this(target, 13);
  }

  public TaskRunnable(CompletionDispatcher target) {
    this(target, 14);
  }

  public TaskRunnable(com.google.android.gms.internal.ads.e0_2 target) {
    this(target, 15);
  }

  public TaskRunnable(RemoteCallFlusher target) {
    this(target, 16);
  }

  public TaskRunnable(ProgressTracker target) {
    this(target, 17);
  }

  public TaskRunnable(k2_2 target) {
    this(target, 18);
  }

  public TaskRunnable(RefreshScheduler target) {
    this(target, 19);
  }

  public TaskRunnable(u1_2 target) {
    this(target, 20);
  }

  public TaskRunnable(RegisteredListener target) {
    this(target, 21);
  }

  public TaskRunnable(a2_2 target) {
    this(target, 22);
  }

  public TaskRunnable(c2_2 target) {
    this(target, 23);
  }

  public TaskRunnable(g2_2 target) {
    this(target, 24);
  }

  public TaskRunnable(AdViewHolder target) {
    this(target, 25);
  }

  /**
   * Selects kind 26, which runs `stopAndMark`, instead of kind 25, which the one-argument
   * `AdViewHolder` constructor selects.
   */
  public TaskRunnable(AdViewHolder target, Callback callback) {
    this(target, 26);
  }

  public TaskRunnable(AtomicReference target) {
    this(target, 27);
  }

  public TaskRunnable(ShowCallTracker target) {
    this(target, 28);
  }

  public TaskRunnable(AdListenerProxy target) {
    this(target, 29);
  }

}
