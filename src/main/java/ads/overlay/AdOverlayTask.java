/*
 * Runs one of three jobs, chosen by the `mode` that the constructor sets, and casts `owner` back
 * to the type that constructor took. Mode 0 looks up a cached bitmap for the overlay, turns it
 * into a background drawable and posts an `ApplyDrawableTask` to the `g_2.i` handler. Mode 1 asks
 * `AdIdClient` whether the advertising ID is fake for debug logging and records the answer in
 * `DebugLoggingState` under its lock. Mode 2 builds a `CsiConfig` from its `n1_2` owner and passes
 * it to `f0_2.a` while holding that owner's `a` lock.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.e0_2;

import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.internal.ads.n1_2;

import adid.AdIdClient;
import adinternal.AdServices;
import adinternal.OverlayParams;
import adutil.AdLog;
import adutil.BackgroundTask;
import adutil.DrawableFactory;
import availability.PlayServicesException;

import java.io.IOException;
import java.util.Map;

import adcore.CsiConfig;
import adcore.DebugLoggingState;

public final class AdOverlayTask extends BackgroundTask {
  /**
   * Holds 0, 1 or 2, fixed by the constructor; `runTask` relies on it to know the runtime type of
   * `owner`.
   */
  public final int mode;
  public final Object owner;

  public AdOverlayTask(Context instance) {
    super();
    this.mode = 1;
    this.owner = instance;
  }

  @Override
  public final void runTask() {
    switch(this.mode) {
      case 0:
	{
	  AdServices adServices = AdServices.instance;
	  e0_2 bitmapCache = adServices.bitmapCache;
	  // The bitmap is keyed by the overlay's `bitmapIndex` in the map held in `bitmapCache.d`;
	  // with no entry, nothing is drawn and the task just returns.
	  Integer bitmapIndex = ((AdOverlayController)this.owner).adInfo.overlayParams.bitmapIndex;
	  Bitmap bitmap = (Bitmap) ((Map) bitmapCache.d).get(bitmapIndex);
	  if (bitmap != null) {
	    DrawableFactory drawableFactory = adServices.drawableFactory;
	    AdOverlayController overlay = (AdOverlayController)this.owner;
	    Activity activity = overlay.activity;
	    OverlayParams params = overlay.adInfo.overlayParams;
	    Drawable drawable = drawableFactory.createBackgroundDrawable(activity, bitmap, params.blurBackground, params.blurRadius);
	    com.google.android.gms.ads.internal.util.g_2.i.post(new ApplyDrawableTask(this, drawable));
	  }
	}
	return;
      case 1:
	// Starts at false, so a failed lookup below disables debug logging instead of leaving it
	// unset.
	boolean fake = false;

	try {
	  fake = AdIdClient.isAdIdFakeForDebugLogging((Context)this.owner);
	} catch (PlayServicesException | IllegalStateException | IOException e) {
	  AdLog.logDebug("Fail to get isAdIdFakeForDebugLogging", e);
	}

	// Both fields are written inside one block on `DebugLoggingState.lock`, so the flag marking
	// the state as initialized and its value change together.
	synchronized (DebugLoggingState.lock) {
	  DebugLoggingState.initialized = true;
	  DebugLoggingState.enabled = fake;
	}

	AdLog.logInfo("Update ad debug logging enablement as " + fake);
	return;
      default:
	// This is mode 2, set only by the `n1_2` constructor.
	n1_2 instance = (n1_2)this.owner;
	CsiConfig config = new CsiConfig(instance.e, instance.f.c);
	synchronized (((n1_2)this.owner).a) {
	  try {
	    f0_2 csiReporter = AdServices.instance.csiReporter;
	    f0_2.a(((n1_2)this.owner).g, config);
	  } catch (IllegalArgumentException e) {
	    AdLog.logWarning("Cannot config CSI reporter.", e);
	  }
	}
	return;
    }
  }

  public AdOverlayTask(AdOverlayController instance) {
    super();
    this.mode = 0;
    this.owner = instance;
  }

  public AdOverlayTask(n1_2 instance) {
    super();
    this.mode = 2;
    this.owner = instance;
  }
}
