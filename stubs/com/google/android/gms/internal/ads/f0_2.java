// Stand-in for the ad SDK's minified instrumentation reporter setup: keeps the config given.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

import adcore.CsiConfig;

public class f0_2 {
    public static void a(AtomicReference<CsiConfig> target, CsiConfig config) {
        target.set(config);
    }
}
