/*
 * Manages app-open ads: it registers for the lifecycle callbacks of every activity and starts
 * loading an ad as soon as it is built. Each time an activity starts, a loaded ad is shown unless
 * one is already showing; with no ad loaded, a new load is requested instead. The ad's content
 * callback is an OpenAdsCallback that is given this manager.
 */
package com.norrenor.gifmaker.imagestogif.videotogif.gifconverter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.handlers.OpenAdsCallback;
import appopen.AppOpenAdHandle;
import ads.AdLoadRequest;

/** The app-open ad manager: shows a loaded ad when an activity starts, and loads the next one. */
public class Openads implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it is shared by every instance; it is set to true here just before show.
     */
    public static boolean isShowingAd = false;
    public AppOpenAdHandle appOpenAd;
    public final Application app;

    public Openads(Application app) {
        this.app = app;
        // Registered before the first load, so activity starts are tracked while that load is
        // still running.
        app.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        AppOpenAdHandle.load(app, new AdLoadRequest(new AdLoadRequest.Builder()), new AppOpenAdHandle.LoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAdHandle ad) {
                appOpenAd = ad;
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Without a loaded ad the activity goes on and the next ad is asked for.
        if (appOpenAd == null) {
            // The load finishes later, so the activity that is starting now gets no ad.
            fetchAd();
        } else if (!isShowingAd) {
            // Set before show, so the callback is in place when the ad appears.
            appOpenAd.setContentCallback(new OpenAdsCallback(this));
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }

    /**
     * This and the other empty callbacks are required by the interface, and nothing here uses
     * them.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
